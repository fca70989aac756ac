/*
 * Binds the views of a LoanDetailActivity to its fields, wires its click handlers, and later
 * undoes both. bind takes the Context from the Finder's source, reads its Resources and Theme, and
 * passes them to InnerUnbinder, whose constructor does all the lookups. Each required view is
 * found by id, cast to its field's type and assigned to the target. Eleven of the views also get a
 * debouncing click listener that calls one target method, and those views are kept in private
 * fields. unbind must run at most once after bind: it clears the fields, detaches the listeners
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

/**
 * bind does no lookups itself; it builds an InnerUnbinder, and that object's constructor binds
 * everything, so the returned Unbinder is the only handle for undoing the binding.
 */
public class LoanDetailActivity$$ViewBinder<T extends com.sytezo.qiantuhao.activity.LoanDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The Context comes from whatever the Finder was given as source. Resources and Theme are
    // taken from it only for the drawable lookup at the end of the constructor.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * The InnerUnbinder keeps the target and every view that got a listener, because unbind needs
   * those views to detach the listeners.
   */
  protected static class InnerUnbinder<T extends com.sytezo.qiantuhao.activity.LoanDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is the flag unbind checks to reject a second call.
     */
    protected T target;

    /**
     * Each of these eleven View fields holds a view whose click listener calls a target method.
     * unbind uses them to remove the listeners, which matters most for nav_left_layout because the
     * target has no field for that view.
     */
    private View bidNumberView;

    private View shareViewView;

    private View detailDescView;

    private View insuranceView;

    private View safeView;

    private View calculatorView;

    private View bidBtnView;

    private View anquanbaozhangView;

    private View fenxianjinView;

    private View shidirenzhengView;

    private View backView;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with an IllegalStateException if the id is missing from the
      // layout or the view has the wrong type. The quoted text names the field in that error
      // message.
      target.titleTV = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'titleTV'", TextView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.loan_detail_progress, "field 'progressBar'", ProgressBar.class);
      target.xmze = finder.findRequiredViewAsType(source, R.id.loan_sum, "field 'xmze'", TextView.class);
      // For a view that has both a field and a click method, lookup and cast are split.
      // findRequiredView returns a plain View so the listener can be set on it, and castView then
      // types it for the field.
      view = finder.findRequiredView(source, R.id.loan_detail_bid_number, "field 'peopRelativeLayout' and method 'bidNumber'");
      target.peopRelativeLayout = finder.castView(view, R.id.loan_detail_bid_number, "field 'peopRelativeLayout'");
      bidNumberView = view;
      // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
      // been handled, so one tap calls the target method once. The anonymous listener captures
      // target, which is why unbind removes it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bidNumber();
        }
      });
      target.ys = finder.findRequiredViewAsType(source, R.id.ysbaifenbi, "field 'ys'", TextView.class);
      target.ketouje = finder.findRequiredViewAsType(source, R.id.loan_details_sold_out_scale, "field 'ketouje'", TextView.class);
      target.shouyi = finder.findRequiredViewAsType(source, R.id.loan_expected_rate, "field 'shouyi'", TextView.class);
      target.jiangliTextView = finder.findRequiredViewAsType(source, R.id.jiangli, "field 'jiangliTextView'", TextView.class);
      target.qixian = finder.findRequiredViewAsType(source, R.id.loan_limit_time, "field 'qixian'", TextView.class);
      target.qitou = finder.findRequiredViewAsType(source, R.id.loan_limit_money, "field 'qitou'", TextView.class);
      target.qxr = finder.findRequiredViewAsType(source, R.id.begin_daystr_tv, "field 'qxr'", TextView.class);
      target.fbr = finder.findRequiredViewAsType(source, R.id.begin_daystr_fb, "field 'fbr'", TextView.class);
      target.dqr = finder.findRequiredViewAsType(source, R.id.end_daystr_tv, "field 'dqr'", TextView.class);
      target.hkfs = finder.findRequiredViewAsType(source, R.id.repay_method_name_tv, "field 'hkfs'", TextView.class);
      target.project_desc = finder.findRequiredViewAsType(source, R.id.loan_detail_project_desc_textview, "field 'project_desc'", TextView.class);
      view = finder.findRequiredView(source, R.id.nav_right_title, "field 'navRightTextView' and method 'shareView'");
      target.navRightTextView = finder.castView(view, R.id.nav_right_title, "field 'navRightTextView'");
      shareViewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shareView();
        }
      });
      target.dqrlinearlayout = finder.findRequiredViewAsType(source, R.id.dqr, "field 'dqrlinearlayout'", LinearLayout.class);
      target.jlTextView = finder.findRequiredViewAsType(source, R.id.jl, "field 'jlTextView'", TextView.class);
      target.hkts = finder.findRequiredViewAsType(source, R.id.repay_daystr_tv, "field 'hkts'", TextView.class);
      target.ytrs = finder.findRequiredViewAsType(source, R.id.loan_detail_bidnum, "field 'ytrs'", TextView.class);
      view = finder.findRequiredView(source, R.id.loan_detail_project_desc, "field 'xmms' and method 'detailDesc'");
      target.xmms = finder.castView(view, R.id.loan_detail_project_desc, "field 'xmms'");
      detailDescView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.detailDesc();
        }
      });
      view = finder.findRequiredView(source, R.id.loan_detail_insurance, "field 'insurance' and method 'insurance'");
      target.insurance = finder.castView(view, R.id.loan_detail_insurance, "field 'insurance'");
      insuranceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.insurance();
        }
      });
      view = finder.findRequiredView(source, R.id.loan_detail_safe, "field 'safe' and method 'safe'");
      target.safe = finder.castView(view, R.id.loan_detail_safe, "field 'safe'");
      safeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.safe();
        }
      });
      // imageView is bound here without a listener. LoanDetailActivity changes its drawable and
      // visibility itself.
      target.imageView = finder.findRequiredViewAsType(source, R.id.loan_detail_novice_imageview, "field 'imageView'", ImageView.class);
      view = finder.findRequiredView(source, R.id.loan_detail_calculator, "field 'calculator' and method 'calculator'");
      target.calculator = finder.castView(view, R.id.loan_detail_calculator, "field 'calculator'");
      calculatorView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.calculator();
        }
      });
      view = finder.findRequiredView(source, R.id.loan_detail_bid_btn, "field 'button' and method 'bidBtn'");
      target.button = finder.castView(view, R.id.loan_detail_bid_btn, "field 'button'");
      bidBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bidBtn();
        }
      });
      target.navLeftImg = finder.findRequiredViewAsType(source, R.id.nav_left_img, "field 'navLeftImg'", ImageView.class);
      target.baoquan = finder.findRequiredViewAsType(source, R.id.baoquan, "field 'baoquan'", ImageView.class);
      target.backTxt = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'backTxt'", TextView.class);
      target.tv_left = finder.findRequiredViewAsType(source, R.id.tv_letf, "field 'tv_left'", TextView.class);
      target.tv_center = finder.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
      target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
      // These two divider views are bound as plain View with no cast, since their fields are
      // declared as View.
      target.loan_detail_insurance_line = finder.findRequiredView(source, R.id.loan_detail_insurance_line, "field 'loan_detail_insurance_line'");
      target.loan_detail_safe_line = finder.findRequiredView(source, R.id.loan_detail_safe_line, "field 'loan_detail_safe_line'");
      target.ketou = finder.findRequiredViewAsType(source, R.id.tv_ketou, "field 'ketou'", TextView.class);
      target.llKetou = finder.findRequiredViewAsType(source, R.id.ll_max_ketou, "field 'llKetou'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.anquanbaozhang_detail, "field 'll_left' and method 'anquanbaozhang'");
      target.ll_left = finder.castView(view, R.id.anquanbaozhang_detail, "field 'll_left'");
      anquanbaozhangView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.anquanbaozhang();
        }
      });
      view = finder.findRequiredView(source, R.id.fenxianjin_detail, "field 'll_center' and method 'fenxianjin'");
      target.ll_center = finder.castView(view, R.id.fenxianjin_detail, "field 'll_center'");
      fenxianjinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.fenxianjin();
        }
      });
      view = finder.findRequiredView(source, R.id.shidirenzheng_detail, "field 'll_right' and method 'shidirenzheng'");
      target.ll_right = finder.castView(view, R.id.shidirenzheng_detail, "field 'll_right'");
      shidirenzhengView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shidirenzheng();
        }
      });
      target.loan_sum_title = finder.findRequiredViewAsType(source, R.id.loan_sum_title, "field 'loan_sum_title'", TextView.class);
      target.tv_saft = finder.findRequiredViewAsType(source, R.id.tv_saft, "field 'tv_saft'", TextView.class);
      // nav_left_layout has no target field, only the back method, so backView is the one
      // reference kept to it.
      view = finder.findRequiredView(source, R.id.nav_left_layout, "method 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });

      // The drawable is resolved through Resources with the Theme, and it does not depend on any
      // view found above. unbind leaves this field as it is.
      target.ALRZ = Utils.getDrawable(res, theme, R.drawable.alunrongzi);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, or an unbind after the target was cleared. Without it the
      // listener calls below would throw NullPointerException on the already-nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every view field keeps the activity from holding views after unbind. Any use of
      // these fields after this point throws NullPointerException.
      target.titleTV = null;
      target.progressBar = null;
      target.xmze = null;
      target.peopRelativeLayout = null;
      target.ys = null;
      target.ketouje = null;
      target.shouyi = null;
      target.jiangliTextView = null;
      target.qixian = null;
      target.qitou = null;
      target.qxr = null;
      target.fbr = null;
      target.dqr = null;
      target.hkfs = null;
      target.project_desc = null;
      target.navRightTextView = null;
      target.dqrlinearlayout = null;
      target.jlTextView = null;
      target.hkts = null;
      target.ytrs = null;
      target.xmms = null;
      target.insurance = null;
      target.safe = null;
      target.imageView = null;
      target.calculator = null;
      target.button = null;
      target.navLeftImg = null;
      target.baoquan = null;
      target.backTxt = null;
      target.tv_left = null;
      target.tv_center = null;
      target.tv_right = null;
      target.loan_detail_insurance_line = null;
      target.loan_detail_safe_line = null;
      target.ketou = null;
      target.llKetou = null;
      target.ll_left = null;
      target.ll_center = null;
      target.ll_right = null;
      target.loan_sum_title = null;
      target.tv_saft = null;

      // Removing each listener drops the anonymous class that references target, so the views no
      // longer keep the activity reachable. The local view references are nulled too.
      bidNumberView.setOnClickListener(null);
      bidNumberView = null;
      shareViewView.setOnClickListener(null);
      shareViewView = null;
      detailDescView.setOnClickListener(null);
      detailDescView = null;
      insuranceView.setOnClickListener(null);
      insuranceView = null;
      safeView.setOnClickListener(null);
      safeView = null;
      calculatorView.setOnClickListener(null);
      calculatorView = null;
      bidBtnView.setOnClickListener(null);
      bidBtnView = null;
      anquanbaozhangView.setOnClickListener(null);
      anquanbaozhangView = null;
      fenxianjinView.setOnClickListener(null);
      fenxianjinView = null;
      shidirenzhengView.setOnClickListener(null);
      shidirenzhengView = null;
      backView.setOnClickListener(null);
      backView = null;

      // The target is cleared last, so a repeated unbind stops at the guard instead of touching
      // views that are already nulled.
      this.target = null;
    }
  }
}
