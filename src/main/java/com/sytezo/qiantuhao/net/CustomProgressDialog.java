/*
 * Keeps a single loading dialog for the whole app, tied to an activity that is held only weakly.
 * showProgressDialog checks the activity it is given. It replaces the stored activity and dialog
 * once the stored activity is gone or finishing, builds a dialog if none exists, then either shows
 * it or updates its text. The dialog and the activity reference are static state shared by every
 * caller, and either close method clears both only while the dialog is showing. The message text
 * view comes from the layout set in onCreate, so it can be looked up only after show has created
 * the dialog, which both branches of showProgressDialog ensure.
 */
package com.sytezo.qiantuhao.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

import java.lang.ref.WeakReference;

/*
* 加载动画提示框
* */
public class CustomProgressDialog extends ProgressDialog {
    /**
     * The shared dialog; set to null on close, or when the stored activity has to be replaced, so
     * that a fresh one gets built.
     */
    private static CustomProgressDialog mProgressDialog;
    /**
     * Weak, so the static holder does not keep a closed activity alive; it is cleared and set to
     * null whenever the dialog is closed.
     */
    private static WeakReference<Activity> mWeakReference;

    public CustomProgressDialog(Context context) {
        super(context, R.style.progress_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loading_progress);
        // A transparent window background means only the loading layout's own drawing is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView id_tv_loadingmsg = (TextView) findViewById(R.id.id_tv_loadingmsg);
        // Default text only; showProgressDialog overwrites it with the caller's message straight
        // after show.
        id_tv_loadingmsg.setText("卖力加载中");
        setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
    }

    /**
     * Delegates with the default text and no back-key cancel.
     */
    public static void showProgressDialog(Activity act) {
        showProgressDialog(act, "卖力加载中", false);
    }

    public static void showProgressDialog(Activity act, String message) {
        showProgressDialog(act, message, false);
    }

    public static void showProgressDialog(Activity act, String message, boolean cancelAble) {
        // A null or finishing activity makes the whole call do nothing, so no dialog is attached
        // to a dead window.
        if (!isLiving(act)) return;

        // Set when empty or when its activity is finishing or gone; until then, later calls reuse
        // the first activity even if a different one is passed. A dialog left from an activity
        // that is finishing or gone (cancelled by the back key, say) is closed, not reused.
        if (!isExist_Living(mWeakReference)) {
            closeProgressDialog(true);
            mWeakReference = new WeakReference<Activity>(act);
            // Cleared even when it was not showing, so the next step builds a dialog on the new
            // activity instead of the old one.
            mProgressDialog = null;
        }
        Activity activity = mWeakReference.get();
        if (null == mProgressDialog) {
            // When the activity is embedded in a parent activity, the dialog is built on the
            // parent's context.
            if (activity.getParent() != null) {
                mProgressDialog = new CustomProgressDialog(activity.getParent());
            } else {
                mProgressDialog = new CustomProgressDialog(activity);
            }
        }
        // Cancelability is applied only here. For example, a first call with false and a second
        // call with true while the dialog is still up leaves it non-cancelable.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog.setMessage(message);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(cancelAble);
            mProgressDialog.show();
        } else {
            mProgressDialog.setMessage(message);
        }
        // The layout set in onCreate replaces the base view, so the message goes to its text.
        ((TextView) mProgressDialog.findViewById(R.id.id_tv_loadingmsg)).setText(message);
    }

    /**
     * True unless the activity is null or finishing; the reason is logged under the "wisely" tag.
     */
    private static boolean isLiving(Activity act) {
        boolean result = true;
        if (act == null) {
            Log.d("wisely", "activity == null");
            result = false;
        } else if (act.isFinishing()) {
            Log.d("wisely", "activity == isFinishing");
            result = false;

        }
        return result;
    }

    /**
     * Does nothing unless the dialog is showing and its stored activity is alive and not
     * finishing. A dialog whose activity has finished stays stored until the next
     * showProgressDialog replaces it.
     */
    public static void closeProgressDialog() {
        if (isShowing(mProgressDialog) && isExist_Living(mWeakReference)) {
            mProgressDialog.dismiss();
            mProgressDialog = null;

            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    /**
     * Skips the activity check; with false, or with no showing dialog, nothing changes.
     */
    public static void closeProgressDialog(boolean isClosed) {
        if (isShowing(mProgressDialog) && isClosed) {
            mProgressDialog.dismiss();
            mProgressDialog = null;

            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    /**
     * The parameter shadows the static field; null counts as not showing.
     */
    private static boolean isShowing(ProgressDialog mProgressDialog) {
        boolean isShow = false;

        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                isShow = true;
            }
        }
        Log.d("wisely", ">------isShow:" + isShow);
        return isShow;
    }

    /**
     * True only when the reference exists, its activity has not been collected, and that activity
     * is not finishing.
     */
    private static boolean isExist_Living(WeakReference<Activity> weakReference) {
        boolean isExist_Living = false;
        if (weakReference != null) {
            Activity activity = weakReference.get();
            if (activity != null && !activity.isFinishing()) {
                isExist_Living = true;
            }
        }
        return isExist_Living;
    }
}
