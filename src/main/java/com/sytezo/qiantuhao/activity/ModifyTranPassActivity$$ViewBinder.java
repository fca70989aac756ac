/*
 * Wires the views and click handlers of ModifyTranPassActivity. bind creates an InnerUnbinder
 * whose constructor looks up each view by id in the source and stores it in the activity's fields.
 * It also attaches debounced click listeners that forward to the activity's onClick and
 * onYijianClick. The returned unbinder undoes all of this by nulling the activity fields and
 * detaching the listeners, and it can run only once.
 */
package com.sytezo.qiantuhao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

public class ModifyTranPassActivity$$ViewBinder<T extends ModifyTranPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens in the constructor, so the returned object already holds every view and
    // listener.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModifyTranPassActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener on this view after the activity field has been
     * cleared.
     */
    private View rlGetVtView;

    private View navRightTitleView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.edtVt = finder.findRequiredViewAsType(source, R.id.edt_vt, "field 'edtVt'", EditText.class);
      target.tvGet = finder.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
      // One lookup serves both the field and the click listener, so the same view instance
      // receives both.
      View view = finder.findRequiredView(source, R.id.rl_get_vt, "field 'rlGetVt' and method 'onClick'");
      target.rlGetVt = finder.castView(view, R.id.rl_get_vt, "field 'rlGetVt'");
      rlGetVtView = view;
      // A debouncing listener suppresses clicks that arrive in quick succession, so a fast double
      // tap does not forward twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      view = finder.findRequiredView(source, R.id.nav_right_title, "field 'navRightTitle' and method 'onYijianClick'");
      target.navRightTitle = finder.castView(view, R.id.nav_right_title, "field 'navRightTitle'");
      navRightTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onYijianClick();
        }
      });
      target.rl_show_vt = finder.findRequiredViewAsType(source, R.id.rl_show_vt, "field 'rl_show_vt'", RelativeLayout.class);
      target.backTxt = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'backTxt'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind ends here, because the first call set target to null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edtVt = null;
      target.tvGet = null;
      target.rlGetVt = null;
      target.navRightTitle = null;
      target.rl_show_vt = null;
      target.backTxt = null;

      // Listeners are detached through the saved views, since the activity fields pointing at them
      // were already nulled above.
      rlGetVtView.setOnClickListener(null);
      rlGetVtView = null;
      navRightTitleView.setOnClickListener(null);
      navRightTitleView = null;

      this.target = null;
    }
  }
}
