package cn.taldetra.widget.slidedetails;

public final class R {
	public static final class attr {
		public static final int simpleAlertDialogStyle=0x7f010147;
		public static final int sadListItemTextStyle=0x7f01014b;
		public static final int sadTitleTextStyle=0x7f010148;
		public static final int sadMessageTextStyle=0x7f010149;
		public static final int sadButtonTextStyle=0x7f01014a;
		public static final int sadTitleSeparatorBackground=0x7f01014d;
		public static final int sadTitleSeparatorHeight=0x7f01014e;
		public static final int sadListSelectorBackground=0x7f01014c;
		public static final int sadListChoiceIndicatorSingle=0x7f01014f;
		public static final int sadButtonTopDividerBackground=0x7f010150;
		public static final int sadButtonVerticalDividerBackground=0x7f010151;
		public static final int sadBackgroundFull=0x7f010152;
		public static final int sadBackgroundTop=0x7f010153;
		public static final int sadBackgroundMiddle=0x7f010154;
		public static final int sadBackgroundBottom=0x7f010155;

		public static final int duration=0x7f010157;

		public static final int percent=0x7f010156;

		public static final int default_panel=0x7f010158;

	}
	public static final class color {
		/** 

@color/sad__black
*/
		public static final int sad__black=0x7f0c0147;
		/** 

@color/sad__white
*/
		public static final int sad__white=0x7f0c014b;
		/** 

@color/sad__holo_blue
*/
		public static final int sad__holo_blue=0x7f0c0148;
		/** 

@color/sad__holo_dark_divider
*/
		public static final int sad__holo_dark_divider=0x7f0c0149;
		/** 

@color/sad__holo_light_divider
*/
		public static final int sad__holo_light_divider=0x7f0c014a;
	}
	public static final class drawable {
		/** 

@drawable/sad__btn_radio_holo_dark
*/
		public static final int sad__btn_radio_holo_dark=0x7f0201be;
		/** 

@drawable/sad__btn_radio_holo_light
*/
		public static final int sad__btn_radio_holo_light=0x7f0201bf;
		/** 

@drawable/sad__btn_radio_off_disabled_focused_holo_dark
*/
		public static final int sad__btn_radio_off_disabled_focused_holo_dark=0x7f0201c0;
		/** 

@drawable/sad__btn_radio_off_disabled_focused_holo_light
*/
		public static final int sad__btn_radio_off_disabled_focused_holo_light=0x7f0201c1;
		/** 

@drawable/sad__btn_radio_off_disabled_holo_dark
*/
		public static final int sad__btn_radio_off_disabled_holo_dark=0x7f0201c2;
		/** 

@drawable/sad__btn_radio_off_disabled_holo_light
*/
		public static final int sad__btn_radio_off_disabled_holo_light=0x7f0201c3;
		/** 

@drawable/sad__btn_radio_off_focused_holo_dark
*/
		public static final int sad__btn_radio_off_focused_holo_dark=0x7f0201c4;
		/** 

@drawable/sad__btn_radio_off_focused_holo_light
*/
		public static final int sad__btn_radio_off_focused_holo_light=0x7f0201c5;
		/** 

@drawable/sad__btn_radio_off_holo_dark
*/
		public static final int sad__btn_radio_off_holo_dark=0x7f0201c6;
		/** 

@drawable/sad__btn_radio_off_holo_light
*/
		public static final int sad__btn_radio_off_holo_light=0x7f0201c7;
		/** 

@drawable/sad__btn_radio_off_pressed_holo_dark
*/
		public static final int sad__btn_radio_off_pressed_holo_dark=0x7f0201c8;
		/** 

@drawable/sad__btn_radio_off_pressed_holo_light
*/
		public static final int sad__btn_radio_off_pressed_holo_light=0x7f0201c9;
		/** 

@drawable/sad__btn_radio_on_disabled_focused_holo_dark
*/
		public static final int sad__btn_radio_on_disabled_focused_holo_dark=0x7f0201ca;
		/** 

@drawable/sad__btn_radio_on_disabled_focused_holo_light
*/
		public static final int sad__btn_radio_on_disabled_focused_holo_light=0x7f0201cb;
		/** 

@drawable/sad__btn_radio_on_disabled_holo_dark
*/
		public static final int sad__btn_radio_on_disabled_holo_dark=0x7f0201cc;
		/** 

@drawable/sad__btn_radio_on_disabled_holo_light
*/
		public static final int sad__btn_radio_on_disabled_holo_light=0x7f0201cd;
		/** 

@drawable/sad__btn_radio_on_focused_holo_dark
*/
		public static final int sad__btn_radio_on_focused_holo_dark=0x7f0201ce;
		/** 

@drawable/sad__btn_radio_on_focused_holo_light
*/
		public static final int sad__btn_radio_on_focused_holo_light=0x7f0201cf;
		/** 

@drawable/sad__btn_radio_on_holo_dark
*/
		public static final int sad__btn_radio_on_holo_dark=0x7f0201d0;
		/** 

@drawable/sad__btn_radio_on_holo_light
*/
		public static final int sad__btn_radio_on_holo_light=0x7f0201d1;
		/** 

@drawable/sad__btn_radio_on_pressed_holo_dark
*/
		public static final int sad__btn_radio_on_pressed_holo_dark=0x7f0201d2;
		/** 

@drawable/sad__btn_radio_on_pressed_holo_light
*/
		public static final int sad__btn_radio_on_pressed_holo_light=0x7f0201d3;
		/** 

@drawable/sad__dialog_bottom_holo_dark
*/
		public static final int sad__dialog_bottom_holo_dark=0x7f0201d4;
		/** 

@drawable/sad__dialog_bottom_holo_light
*/
		public static final int sad__dialog_bottom_holo_light=0x7f0201d5;
		/** 

@drawable/sad__dialog_full_holo_dark
*/
		public static final int sad__dialog_full_holo_dark=0x7f0201d6;
		/** 

@drawable/sad__dialog_full_holo_light
*/
		public static final int sad__dialog_full_holo_light=0x7f0201d7;
		/** 

@drawable/sad__dialog_middle_holo_dark
*/
		public static final int sad__dialog_middle_holo_dark=0x7f0201d8;
		/** 

@drawable/sad__dialog_middle_holo_light
*/
		public static final int sad__dialog_middle_holo_light=0x7f0201d9;
		/** 

@drawable/sad__dialog_top_holo_dark
*/
		public static final int sad__dialog_top_holo_dark=0x7f0201da;
		/** 

@drawable/sad__dialog_top_holo_light
*/
		public static final int sad__dialog_top_holo_light=0x7f0201db;
		/** 

@drawable/sad__list_focused_holo
*/
		public static final int sad__list_focused_holo=0x7f0201dc;
		/** 

@drawable/sad__list_longpressed_holo
*/
		public static final int sad__list_longpressed_holo=0x7f0201dd;
		/** 

@drawable/sad__list_longpressed_holo_dark
*/
		public static final int sad__list_longpressed_holo_dark=0x7f0201de;
		/** 

@drawable/sad__list_longpressed_holo_light
*/
		public static final int sad__list_longpressed_holo_light=0x7f0201df;
		/** 

@drawable/sad__list_pressed_holo_dark
*/
		public static final int sad__list_pressed_holo_dark=0x7f0201e0;
		/** 

@drawable/sad__list_pressed_holo_light
*/
		public static final int sad__list_pressed_holo_light=0x7f0201e1;
		/** 

@drawable/sad__list_pressed_jb_holo
*/
		public static final int sad__list_pressed_jb_holo=0x7f0201e2;
		/** 

@drawable/sad__list_selector_background_transition_holo_dark
*/
		public static final int sad__list_selector_background_transition_holo_dark=0x7f0201e3;
		/** 

@drawable/sad__list_selector_background_transition_holo_light
*/
		public static final int sad__list_selector_background_transition_holo_light=0x7f0201e4;
		/** 

@drawable/sad__list_selector_background_transition_jb_holo_dark
*/
		public static final int sad__list_selector_background_transition_jb_holo_dark=0x7f0201e5;
		/** 

@drawable/sad__list_selector_background_transition_jb_holo_light
*/
		public static final int sad__list_selector_background_transition_jb_holo_light=0x7f0201e6;
		/** 

@drawable/sad__list_selector_disabled_holo_dark
*/
		public static final int sad__list_selector_disabled_holo_dark=0x7f0201e7;
		/** 

@drawable/sad__list_selector_disabled_holo_light
*/
		public static final int sad__list_selector_disabled_holo_light=0x7f0201e8;
		/** 

@drawable/sad__list_selector_focused_holo_dark
*/
		public static final int sad__list_selector_focused_holo_dark=0x7f0201e9;
		/** 

@drawable/sad__list_selector_focused_holo_light
*/
		public static final int sad__list_selector_focused_holo_light=0x7f0201ea;
		/** 

@drawable/sad__list_selector_holo_dark
*/
		public static final int sad__list_selector_holo_dark=0x7f0201eb;
		/** 

@drawable/sad__list_selector_holo_light
*/
		public static final int sad__list_selector_holo_light=0x7f0201ec;
		/** 

@drawable/sad__list_selector_jb_holo_dark
*/
		public static final int sad__list_selector_jb_holo_dark=0x7f0201ed;
		/** 

@drawable/sad__list_selector_jb_holo_light
*/
		public static final int sad__list_selector_jb_holo_light=0x7f0201ee;
	}
	public static final class dimen {
		/** 

@dimen/sad__dialog_title_height
*/
		public static final int sad__dialog_title_height=0x7f0605ab;
		/** 

@dimen/sad__dialog_title_separator_height
*/
		public static final int sad__dialog_title_separator_height=0x7f0605ac;
		/** 

@dimen/sad__simple_list_item_padding_left
*/
		public static final int sad__simple_list_item_padding_left=0x7f0605ad;
		/** 

@dimen/sad__simple_list_item_padding_right
*/
		public static final int sad__simple_list_item_padding_right=0x7f0605ae;
	}
	public static final class id {
		/** 

@id/button_divider
*/
		public static final int button_divider=0x7f0d00ca;
		/** 

@id/button_divider_neutral
*/
		public static final int button_divider_neutral=0x7f0d00cb;
		/** 

@id/button_divider_top
*/
		public static final int button_divider_top=0x7f0d00cc;
		/** 

@id/list
*/
		public static final int list=0x7f0d023f;
		/** 

@id/bar
*/
		public static final int bar=0x7f0d008d;
		/** 

@id/bar_wrapper
*/
		public static final int bar_wrapper=0x7f0d008e;
		/** 

@id/behind
*/
		public static final int behind=0x7f0d05b2;
		/** 

@id/footer
*/
		public static final int footer=0x7f0d019a;
		/** 

@id/fill_parent
*/
		public static final int fill_parent=0x7f0d05b0;
		/** 

@id/front
*/
		public static final int front=0x7f0d01a8;
		/** 

@id/header
*/
		public static final int header=0x7f0d01e7;
		/** 

@id/match_parent
*/
		public static final int match_parent=0x7f0d05b1;

		public static final int body=0x7f0d00b8;
		public static final int button_negative=0x7f0d00cd;
		public static final int button_negative_label=0x7f0d00ce;
		public static final int button_neutral=0x7f0d00cf;
		public static final int button_neutral_label=0x7f0d00d0;
		public static final int button_positive=0x7f0d00d1;
		public static final int button_positive_label=0x7f0d00d2;
		public static final int icon=0x7f0d0209;
		public static final int message=0x7f0d02aa;
		public static final int title=0x7f0d04c9;
		/** 

@id/view
*/
		public static final int view=0x7f0d0546;
		/** 

@id/wrap_content
*/
		public static final int wrap_content=0x7f0d058c;
	}
	public static final class styleable {
		/** Attributes that can be used with a SimpleAlertDialogStyle.
           @see #SimpleAlertDialogStyle_sadBackgroundBottom
           @see #SimpleAlertDialogStyle_sadBackgroundFull
           @see #SimpleAlertDialogStyle_sadBackgroundMiddle
           @see #SimpleAlertDialogStyle_sadBackgroundTop
           @see #SimpleAlertDialogStyle_sadButtonTextStyle
           @see #SimpleAlertDialogStyle_sadButtonTopDividerBackground
           @see #SimpleAlertDialogStyle_sadButtonVerticalDividerBackground
           @see #SimpleAlertDialogStyle_sadListChoiceIndicatorSingle
           @see #SimpleAlertDialogStyle_sadListItemTextStyle
           @see #SimpleAlertDialogStyle_sadListSelectorBackground
           @see #SimpleAlertDialogStyle_sadMessageTextStyle
           @see #SimpleAlertDialogStyle_sadTitleSeparatorBackground
           @see #SimpleAlertDialogStyle_sadTitleSeparatorHeight
           @see #SimpleAlertDialogStyle_sadTitleTextStyle
         */
		public static final int[] SimpleAlertDialogStyle={
			0x7f010148, 0x7f010149, 0x7f01014a, 0x7f01014b,
			0x7f01014c, 0x7f01014d, 0x7f01014e, 0x7f01014f,
			0x7f010150, 0x7f010151, 0x7f010152, 0x7f010153,
			0x7f010154, 0x7f010155
		};
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadBackgroundBottom}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadBackgroundBottom=13;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadBackgroundFull}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadBackgroundFull=10;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadBackgroundMiddle}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadBackgroundMiddle=12;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadBackgroundTop}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadBackgroundTop=11;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadButtonTextStyle}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadButtonTextStyle=2;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadButtonTopDividerBackground}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadButtonTopDividerBackground=8;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadButtonVerticalDividerBackground}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadButtonVerticalDividerBackground=9;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadListChoiceIndicatorSingle}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadListChoiceIndicatorSingle=7;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadListItemTextStyle}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadListItemTextStyle=3;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadListSelectorBackground}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadListSelectorBackground=4;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadMessageTextStyle}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadMessageTextStyle=1;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadTitleSeparatorBackground}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadTitleSeparatorBackground=5;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadTitleSeparatorHeight}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadTitleSeparatorHeight=6;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#sadTitleTextStyle}
		  attribute's value can be found in the {@link #SimpleAlertDialogStyle} array.
		*/
		public static final int SimpleAlertDialogStyle_sadTitleTextStyle=0;
		/** Attributes that can be used with a SimpleAlertDialog.
           @see #SimpleAlertDialog_simpleAlertDialogStyle
         */
		public static final int[] SimpleAlertDialog={
			0x7f010147
		};
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#simpleAlertDialogStyle}
		  attribute's value can be found in the {@link #SimpleAlertDialog} array.
		*/
		public static final int SimpleAlertDialog_simpleAlertDialogStyle=0;
		/** Attributes that can be used with a SlideDetailsLayout.
		   @see #SlideDetailsLayout_default_panel
		   @see #SlideDetailsLayout_duration
		   @see #SlideDetailsLayout_percent
		 */
		public static final int[] SlideDetailsLayout = {
				0x7f010156, 0x7f010157, 0x7f010158 };
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#default_panel}
		  attribute's value can be found in the {@link #SlideDetailsLayout} array.
		*/
		public static final int SlideDetailsLayout_default_panel = 2;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#duration}
		  attribute's value can be found in the {@link #SlideDetailsLayout} array.
		*/
		public static final int SlideDetailsLayout_duration = 1;
		/**
		  <p>This symbol is the offset where the {@link cn.taldetra.widget.slidedetails.R.attr#percent}
		  attribute's value can be found in the {@link #SlideDetailsLayout} array.
		*/
		public static final int SlideDetailsLayout_percent = 0;
	};

	public static final class style {
		/** 

@style/TextAppearance
*/
		public static final int TextAppearance=0x7f0900c8;
		/** 

@style/TextAppearance.SimpleAlertDialog
*/
		public static final int TextAppearance_SimpleAlertDialog=0x7f0900fc;
		/** 

@style/TextAppearance.SimpleAlertDialog.Light
*/
		public static final int TextAppearance_SimpleAlertDialog_Light=0x7f0900fd;
		/** 

@style/TextAppearance.SimpleAlertDialog.Light.Widget
*/
		public static final int TextAppearance_SimpleAlertDialog_Light_Widget=0x7f0900fe;
		/** 

@style/TextAppearance.SimpleAlertDialog.Light.Widget.Button
*/
		public static final int TextAppearance_SimpleAlertDialog_Light_Widget_Button=0x7f0900ff;
		/** 

@style/TextAppearance.SimpleAlertDialog.Light.Widget.ListItem
*/
		public static final int TextAppearance_SimpleAlertDialog_Light_Widget_ListItem=0x7f090100;
		/** 

@style/TextAppearance.SimpleAlertDialog.Light.Widget.Message
*/
		public static final int TextAppearance_SimpleAlertDialog_Light_Widget_Message=0x7f090101;
		/** 

@style/TextAppearance.SimpleAlertDialog.Light.Widget.Title
*/
		public static final int TextAppearance_SimpleAlertDialog_Light_Widget_Title=0x7f090102;
		/** 

@style/TextAppearance.SimpleAlertDialog.Widget
*/
		public static final int TextAppearance_SimpleAlertDialog_Widget=0x7f090103;
		/** 

@style/TextAppearance.SimpleAlertDialog.Widget.Button
*/
		public static final int TextAppearance_SimpleAlertDialog_Widget_Button=0x7f090104;
		/** 

@style/TextAppearance.SimpleAlertDialog.Widget.ListItem
*/
		public static final int TextAppearance_SimpleAlertDialog_Widget_ListItem=0x7f090105;
		/** 

@style/TextAppearance.SimpleAlertDialog.Widget.Message
*/
		public static final int TextAppearance_SimpleAlertDialog_Widget_Message=0x7f090106;
		/** 

@style/TextAppearance.SimpleAlertDialog.Widget.Title
*/
		public static final int TextAppearance_SimpleAlertDialog_Widget_Title=0x7f090107;
		/** 

@style/Theme
*/
		public static final int Theme=0x7f09010b;
		/** 

@style/Theme.SimpleAlertDialog
*/
		public static final int Theme_SimpleAlertDialog=0x7f090029;
		/** 

@style/Theme.SimpleAlertDialog.Light
*/
		public static final int Theme_SimpleAlertDialog_Light=0x7f090120;
		/** 

@style/Theme.SimpleAlertDialogBase
*/
		public static final int Theme_SimpleAlertDialogBase=0x7f090121;
	}
	public static final class string {
		/** 

@string/sad__icon_description
*/
		public static final int sad__icon_description=0x7f0700da;
	}
	public static final class layout {
		/** 

@layout/sad__dialog_simple
*/
		public static final int sad__dialog_simple=0x7f0400b8;
		/** 

@layout/sad__dialog_simple_footer
*/
		public static final int sad__dialog_simple_footer=0x7f0400b9;
		/** 

@layout/sad__dialog_view_editor
*/
		public static final int sad__dialog_view_editor=0x7f0400ba;
	}

}
