package com.sytezo.qiantuhao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * A prompt with a title, a message and a yes and a no button, laid out by view_self_dialog. The
 * DialogType decides which of these show.
 */
public class SelfDialog extends Dialog {

    public enum DialogType {
        /** Title, message and the yes button only. */
        style_one_button,
        /** Message and both buttons. */
        style_no_title,
        /** Title, message and both buttons. */
        style_normal
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private TextView titleTv;
    private TextView messageTv;
    private TextView yesTv;
    private TextView noTv;
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;

    public SelfDialog(Context context, DialogType type) {
        super(context, R.style.ViewSelfDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_self_dialog, null);
        titleTv = (TextView) view.findViewById(R.id.view_dialog_title);
        messageTv = (TextView) view.findViewById(R.id.view_dialog_message);
        yesTv = (TextView) view.findViewById(R.id.view_dialog_yes);
        noTv = (TextView) view.findViewById(R.id.view_dialog_no);
        if (type == DialogType.style_no_title) {
            titleTv.setVisibility(View.GONE);
        } else if (type == DialogType.style_one_button) {
            noTv.setVisibility(View.GONE);
            view.findViewById(R.id.view_dialog_divider).setVisibility(View.GONE);
        }
        // A button without a listener just closes the dialog.
        yesTv.setOnClickListener(v -> {
            if (yesListener != null) {
                yesListener.onYesClick();
            } else {
                dismiss();
            }
        });
        noTv.setOnClickListener(v -> {
            if (noListener != null) {
                noListener.onNoClick();
            } else {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesTv.setText(text);
        yesListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noTv.setText(text);
        noListener = listener;
    }
}
