/*
 * Binds a RechargeNewActivity's fields to its layout views and routes clicks on five of those
 * views to the activity's handler methods. bind reads the Resources from the finder's context and
 * passes them, with the target and source, to InnerUnbinder. The InnerUnbinder constructor looks
 * up each required view and casts it to the field's type. It keeps the five clickable views in
 * private fields, wraps their clicks in debouncing listeners, and fills title from a string
 * resource. unbind undoes this once: it nulls the view fields, removes the five listeners and
 * drops the target, and a second call throws.
 */
package com.sytezo.qiantuhao.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

public class RechargeNewActivity$$ViewBinder<T extends RechargeNewActivity> implements ViewBinder<T> {
  /**
   * The Resources are resolved here because the constructor reads the title string while binding;
   * the returned Unbinder is the only handle for undoing the bindings.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  protected static class InnerUnbinder<T extends RechargeNewActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the clicked view so unbind can remove its listener after the matching target field is
     * nulled; the four fields below serve the same purpose for the other clickable views.
     */
    private View view2131559948;

    private View view2131559936;

    private View view2131558767;

    private View view2131559943;

    private View view2131559993;

    protected InnerUnbinder(final T target, final Finder finder, Object source, Resources res) {
      this.target = target;

      View view;
      // The quoted description names the field and method, and the finder reports it if the view
      // is missing or cannot be cast to Button.
      view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'btn_chongzhi' and method 'chongzhi'");
      target.btn_chongzhi = (Button) finder.castView(view, R.id.btn_chongzhi, "field 'btn_chongzhi'");
      view2131559948 = view;
      // The debouncing wrapper ignores a click that follows too closely on one it has already
      // passed on, so a fast double tap reaches chongzhi once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chongzhi(p0);
        }
      });
      target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
      view = finder.findRequiredView(source, R.id.bt_get_code, "field 'bt_get_code' and method 'getCode'");
      target.bt_get_code = (Button) finder.castView(view, R.id.bt_get_code, "field 'bt_get_code'");
      view2131559936 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getCode(p0);
        }
      });
      target.et_bankcode = finder.findRequiredViewAsType(source, R.id.et_bankcode, "field 'et_bankcode'", EditText.class);
      target.et_branch_bank_name = finder.findRequiredViewAsType(source, R.id.et_branch_bank_name, "field 'et_branch_bank_name'", EditText.class);
      view = finder.findRequiredView(source, R.id.et_bank_region_name, "field 'et_bank_region_name' and method 'Address'");
      target.et_bank_region_name = (EditText) finder.castView(view, R.id.et_bank_region_name, "field 'et_bank_region_name'");
      view2131558767 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Address is declared with an EditText parameter, so the clicked View goes through
          // castParam, which checks its type and reports the method and argument position on a
          // mismatch.
          target.Address(finder.<EditText>castParam(p0, "doClick", 0, "Address", 0));
        }
      });
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
      target.tv_yue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
      target.chongzhi_tip = finder.findRequiredViewAsType(source, R.id.btn_chongzhi_tip, "field 'chongzhi_tip'", TextView.class);
      target.et_verification_code = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
      target.rl_yzm = finder.findRequiredViewAsType(source, R.id.rl_yzm, "field 'rl_yzm'", RelativeLayout.class);
      target.ll_flag = finder.findRequiredViewAsType(source, R.id.ll_flag, "field 'll_flag'", LinearLayout.class);
      target.khl = finder.findRequiredViewAsType(source, R.id.khl, "field 'khl'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_aggree_bank, "field 'tv_aggree_bank' and method 'rightNavClick'");
      target.tv_aggree_bank = (TextView) finder.castView(view, R.id.tv_aggree_bank, "field 'tv_aggree_bank'");
      view2131559943 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.rightNavClick(p0);
        }
      });
      target.rl_yue = finder.findRequiredViewAsType(source, R.id.rl_yue, "field 'rl_yue'", RelativeLayout.class);
      target.rl_czje = finder.findRequiredViewAsType(source, R.id.rl_czje, "field 'rl_czje'", RelativeLayout.class);
      target.rl_phone = finder.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      view = finder.findRequiredView(source, R.id.et_bank_name, "field 'et_bank_name' and method 'bankName'");
      target.et_bank_name = (EditText) finder.castView(view, R.id.et_bank_name, "field 'et_bank_name'");
      view2131559993 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bankName(p0);
        }
      });
      target.backTxt = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'backTxt'", TextView.class);
      // title is a string rather than a view, so it comes from res; unbind leaves it set.
      target.title = res.getString(R.string.recharge_title);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so a repeat call fails here instead of writing
      // through a null reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btn_chongzhi = null;
      target.et_money = null;
      target.bt_get_code = null;
      target.et_bankcode = null;
      target.et_branch_bank_name = null;
      target.et_bank_region_name = null;
      target.et_phone = null;
      target.tv_yue = null;
      target.chongzhi_tip = null;
      target.et_verification_code = null;
      target.rl_yzm = null;
      target.ll_flag = null;
      target.khl = null;
      target.tv_aggree_bank = null;
      target.rl_yue = null;
      target.rl_czje = null;
      target.rl_phone = null;
      target.tv_name = null;
      target.et_bank_name = null;
      target.backTxt = null;

      // The listeners are removed through the stored view references because the target's fields
      // were set to null just above.
      view2131559948.setOnClickListener(null);
      view2131559948 = null;
      view2131559936.setOnClickListener(null);
      view2131559936 = null;
      view2131558767.setOnClickListener(null);
      view2131558767 = null;
      view2131559943.setOnClickListener(null);
      view2131559943 = null;
      view2131559993.setOnClickListener(null);
      view2131559993 = null;

      this.target = null;
    }
  }
}
