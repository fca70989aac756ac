/*
 * Binds the settings screen's views into the activity's fields and forwards their clicks and the
 * gesture toggle's checked changes to its handler methods. bind only creates an InnerUnbinder, and
 * its constructor does all the lookups and listener wiring. Views that get a listener are also
 * kept in private fields, so unbind can detach those listeners later. Unbind must run at most
 * once, after bind: it nulls the activity fields, removes every listener it set, and throws
 * IllegalStateException if called again.
 */
package com.sytezo.qiantuhao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

/**
 * The binder holds no state of its own; each bind call returns a fresh InnerUnbinder, and the
 * caller keeps that object to release the bindings later.
 */
public class MyInfoSettingActivity$$ViewBinder<T extends MyInfoSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The constructor finds every view from source, in the same order as the fields are declared.
   * Any id missing from the layout makes a required lookup fail at that point, so binding stops
   * partway.
   */
  protected static class InnerUnbinder<T extends MyInfoSettingActivity> implements Unbinder {
    /**
     * unbind sets this back to null, and that null is the only record that the bindings were
     * cleared.
     */
    protected T target;

    /**
     * These fields keep only the views that were given a listener; views bound just to a field
     * need no detaching, so they are not stored here.
     */
    private View resetBtnView;
    private View loginOutBtnView;
    private View toggleButtonView;
    private View realNameLayoutView;
    private View backView;
    private View updateView;
    private View personalSettingGestureLayoutView;
    private View gestureLayoutView;
    private View modifyLoginView;
    private View modifyTransView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the handler method; the Finder uses it in
      // the error it raises when the id is absent.
      view = finder.findRequiredView(source, R.id.myinfo_reset_btn, "field 'reset_btn' and method 'myinfoReset'");
      // castView checks the view against Button, and its own description names only the field,
      // since the cast concerns just that field.
      target.reset_btn = (Button) finder.castView(view, R.id.myinfo_reset_btn, "field 'reset_btn'");
      resetBtnView = view;
      // The debouncing listener drops clicks that come too close together, so a quick double tap
      // reaches myinfoReset only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.myinfoReset(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.myinfo_login_out_btn, "field 'loginOutBtn' and method 'loginOut'");
      target.loginOutBtn = (Button) finder.castView(view, R.id.myinfo_login_out_btn, "field 'loginOutBtn'");
      loginOutBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loginOut(p0);
        }
      });
      // This toggle is the one view here wired to a checked-change listener rather than a click
      // listener.
      view = finder.findRequiredView(source, R.id.on_off, "field 'gestureSwitch' and method 'onChecked'");
      target.gestureSwitch = (ToggleButton) finder.castView(view, R.id.on_off, "field 'gestureSwitch'");
      toggleButtonView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Only the new checked state is passed on, because onChecked takes just a boolean and
          // ignores which button sent it.
          target.onChecked(p1);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_setting_realname_layout, "field 'realNameLayout' and method 'realname'");
      target.realNameLayout = (RelativeLayout) finder.castView(view, R.id.personal_setting_realname_layout, "field 'realNameLayout'");
      realNameLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.realname(p0);
        }
      });
      // findRequiredViewAsType does the lookup and the cast in one step. It is used for the views
      // that get no listener, so no View reference is kept for them.
      target.integralTv = finder.findRequiredViewAsType(source, R.id.integral, "field 'integralTv'", TextView.class);
      target.myIntegralTv = finder.findRequiredViewAsType(source, R.id.my_integral, "field 'myIntegralTv'", TextView.class);
      target.personal_account_detail = finder.findRequiredViewAsType(source, R.id.personal_account_detail, "field 'personal_account_detail'", TextView.class);
      target.personal_account = finder.findRequiredViewAsType(source, R.id.personal_account, "field 'personal_account'", TextView.class);
      target.mail_arrow_item = finder.findRequiredViewAsType(source, R.id.mail_arrow_item, "field 'mail_arrow_item'", ImageView.class);
      target.nav_main_title = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'nav_main_title'", TextView.class);
      target.layout = finder.findRequiredViewAsType(source, R.id.gesture_layout, "field 'layout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.nav_left_layout, "field 'nav_left_layout' and method 'back'");
      target.nav_left_layout = (RelativeLayout) finder.castView(view, R.id.nav_left_layout, "field 'nav_left_layout'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
      target.my_integ = finder.findRequiredViewAsType(source, R.id.my_integ, "field 'my_integ'", RelativeLayout.class);
      target.canintge = finder.findRequiredViewAsType(source, R.id.canintge, "field 'canintge'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.more_goto_update, "field 'more_goto_update' and method 'update'");
      target.more_goto_update = (RelativeLayout) finder.castView(view, R.id.more_goto_update, "field 'more_goto_update'");
      updateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.update(p0);
        }
      });
      target.nav_left_img = finder.findRequiredViewAsType(source, R.id.nav_left_img, "field 'nav_left_img'", ImageView.class);
      // line is declared as a plain View, so it needs no cast.
      target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
      target.backTxt = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'backTxt'", TextView.class);
      // This row has a click handler but no field in the activity, so the view is stored only
      // here, so that unbind can detach it.
      view = finder.findRequiredView(source, R.id.personal_setting_gesture_layout, "method 'personal_setting_gesture_layout'");
      personalSettingGestureLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.personal_setting_gesture_layout(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.modify_gesture_layout, "method 'gestureLayout'");
      gestureLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gestureLayout(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_setting_modify_login, "method 'modifyLogin'");
      modifyLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifyLogin(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_setting_modify_trans, "method 'modifytrans'");
      modifyTransView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.modifytrans(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The local copy lets the null check and the field clearing below both work on one read of
      // this.target.
      T target = this.target;
      // A second unbind finds target already null and fails here instead of calling
      // setOnClickListener on the stored views, which are null by then.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's view fields drops its references to the layout's views.
      target.reset_btn = null;
      target.loginOutBtn = null;
      target.gestureSwitch = null;
      target.realNameLayout = null;
      target.integralTv = null;
      target.myIntegralTv = null;
      target.personal_account_detail = null;
      target.personal_account = null;
      target.mail_arrow_item = null;
      target.nav_main_title = null;
      target.layout = null;
      target.nav_left_layout = null;
      target.my_integ = null;
      target.canintge = null;
      target.more_goto_update = null;
      target.nav_left_img = null;
      target.line = null;
      target.backTxt = null;

      // Each listener is removed before its view reference is dropped, since every anonymous
      // listener captured target.
      resetBtnView.setOnClickListener(null);
      resetBtnView = null;
      loginOutBtnView.setOnClickListener(null);
      loginOutBtnView = null;
      ((CompoundButton) toggleButtonView).setOnCheckedChangeListener(null);
      toggleButtonView = null;
      realNameLayoutView.setOnClickListener(null);
      realNameLayoutView = null;
      backView.setOnClickListener(null);
      backView = null;
      updateView.setOnClickListener(null);
      updateView = null;
      personalSettingGestureLayoutView.setOnClickListener(null);
      personalSettingGestureLayoutView = null;
      gestureLayoutView.setOnClickListener(null);
      gestureLayoutView = null;
      modifyLoginView.setOnClickListener(null);
      modifyLoginView = null;
      modifyTransView.setOnClickListener(null);
      modifyTransView = null;

      // Cleared last, so a repeated call is rejected by the check at the top of unbind.
      this.target = null;
    }
  }
}
