/*
 * Builds a centered promotional dialog that shows a remote image and an optional close control.
 * The Builder collects an image URL, sizes, and button texts with their listeners. create inflates
 * the layout, sets the window height to 80% of the screen, and loads the image through Picasso
 * with a placeholder and an error drawable. It then wires taps so the image acts as the positive
 * button and the close view as the negative one. Touching outside the dialog does not close it.
 */
package com.sytezo.qiantuhao.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.utils.DensityUtil;
import com.squareup.picasso.Picasso;

public class HomeActivityDialog extends Dialog {

    public HomeActivityDialog(@NonNull Context context) {
        super(context);
    }

    public HomeActivityDialog(Context context, int theme) {
        super(context,theme);
    }

    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private String imgUrl;
        /**
         * Pixel sizes used when setImgHeight and setImgWidth are not called.
         */
        private int img_height = 600;
        private int img_width = 550;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setImgHeight(int height) {
            this.img_height = height;
            return this;
        }

        public Builder setImgWidth(int width) {
            this.img_width = width;
            return this;
        }

        /**
         * The resource text is resolved right away with the builder's context.
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // getText returns a CharSequence, styled text included, so it is taken as a String.
            this.positiveButtonText = context
                    .getText(positiveButtonText).toString();
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = context
                    .getText(negativeButtonText).toString();
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and creates a new dialog, so one builder can produce
         * several dialogs.
         */
        public HomeActivityDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final HomeActivityDialog dialog = new HomeActivityDialog(context,R.style.DialogSty);
            View layout = inflater.inflate(R.layout.home_dialog_activity, null);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            DisplayMetrics d = context.getResources().getDisplayMetrics(); //获取屏幕尺寸

            lp.height = (int)(d.heightPixels * 0.8f); //高度设置为屏幕的0.8
            // Only the height is overridden, so the width stays as the theme and window give it.
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.Dialog_animstyle_ver);

            // Without a URL, nothing is loaded and the image view stays as inflated.
            if (imgUrl != null) {
                ImageView ivimg = (ImageView) layout.findViewById(R.id.ivimg);
                int width = DensityUtil.px2dp(context, img_width);
                int height = DensityUtil.px2dp(context, img_height);
               Picasso.with(context)
                        .load(imgUrl)
                        .placeholder(R.drawable.home_dialog_activity_img)
                        .error(R.drawable.home_dialog_activity_img)
                        .into(ivimg);
            }
            // The positive text is only checked for null and is never displayed. Both it and the
            // listener must be set before image taps report BUTTON_POSITIVE. The dialog is not
            // dismissed here, so the listener must dismiss it if that is wanted.
            if ((positiveButtonText != null) && (positiveButtonClickListener !=null)) {
                ((ImageView) layout.findViewById(R.id.ivimg))
                        .setOnClickListener(v -> {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        });
            }

            // With no negative text, the close view is hidden. With text but no listener, it stays
            // visible and no click handler is set on it. The cast requires the close view to be a
            // LinearLayout.
            if(negativeButtonText ==null){
                layout.findViewById(R.id.close).setVisibility(View.GONE);
            }else{
                if(negativeButtonClickListener!=null) {
                    ((LinearLayout) layout.findViewById(R.id.close))
                            .setOnClickListener(v -> {
                                negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            });
                }
            }

            dialog.setContentView(layout);
            // Combined with the listeners above, the dialog closes only through code or the Back
            // key.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
