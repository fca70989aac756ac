/*
 * Connects a RegisterActivity to its layout. bind takes the Resources and Theme from the Context
 * behind source and builds an InnerUnbinder. The unbinder's constructor assigns each bound view
 * field of the activity from a view looked up by id, attaches text, click and checked-change
 * listeners that forward to the activity's handlers, and loads two drawables. It keeps the views
 * that got listeners, so unbind can null the activity's view fields and detach every listener. A
 * second unbind throws IllegalStateException.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

/**
 * The bound T lets the unbinder write the activity's package-private fields and call its
 * package-private handlers directly, since both classes share a package.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Resources and Theme are needed only for the two drawable fields assigned at the end of the
   * constructor. Every view lookup goes through finder with the same source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Holds what is needed to undo the binding: the target, one reference per view that got a
   * listener, and each TextWatcher, because removeTextChangedListener needs the same instance that
   * was added.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as a sign that it was already
     * called.
     */
    protected T target;

    /**
     * Only views that receive a listener are kept here. Views bound without one, such as
     * titleText, username or viewFlipper, are just nulled on the target during unbind.
     */
    private View phoneNumTextView;
    private TextWatcher phoneNumTextWatcher;
    private View step1NextStepView;
    private View navLeftLayoutView;
    private View loginPwdTextView;
    private TextWatcher loginPwdTextWatcher;
    private View authcodeTextView;
    private TextWatcher authcodeTextWatcher;
    private View pwdTextView;
    private TextWatcher pwdTextWatcher;
    private View confirmPwdTextView;
    private TextWatcher confirmPwdTextWatcher;
    private View completeBtnView;
    private View getAuthCodeBtnView;
    private View agreementCheckBoxView;
    private View loginBtnView;
    private View forgetPwdView;
    private View serviceView;
    private View codeImgView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // A required lookup fails with an exception, carrying the quoted description, when the id is
      // absent or the view has another type. The layout must therefore contain every id used here.
      target.titleText = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'titleText'", TextView.class);
      target.cancelText = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'cancelText'", TextView.class);
      // Views with a handler are fetched untyped first and cast separately, because the same
      // reference is reused to attach the listener and is stored for unbind.
      view = finder.findRequiredView(source, R.id.register_step1_phone, "field 'phoneNumText' and method 'phoneNumTextChanged'");
      target.phoneNumText = finder.castView(view, R.id.register_step1_phone, "field 'phoneNumText'");
      phoneNumTextView = view;
      // Only onTextChanged forwards, passing the whole new text as p0; the offsets and the
      // before/after callbacks are ignored. The handler runs on each edit, including setText calls
      // made by the activity.
      phoneNumTextWatcher = new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.phoneNumTextChanged(p0);
        }

        @Override public void beforeTextChanged(
          CharSequence s,
          int start,
          int count,
          int after
        ) {
        }

        @Override public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(phoneNumTextWatcher);
      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
      view = finder.findRequiredView(source, R.id.register_step1_next_step, "field 'step1NextStepBtn' and method 'nextStep'");
      target.step1NextStepBtn = finder.castView(view, R.id.register_step1_next_step, "field 'step1NextStepBtn'");
      step1NextStepView = view;
      // DebouncingOnClickListener runs doClick and then ignores clicks on any debouncing listener
      // until a re-enable it posts to the main thread has run, so a fast double tap gives one
      // nextStep call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.nextStep();
        }
      });
      view = finder.findRequiredView(source, R.id.nav_left_layout, "field 'nav_left_layout' and method 'back'");
      target.nav_left_layout = finder.castView(view, R.id.nav_left_layout, "field 'nav_left_layout'");
      navLeftLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // back is the one click handler here that takes the clicked view, so p0 is passed
          // through.
          target.back(p0);
        }
      });
      target.backBtn = finder.findRequiredViewAsType(source, R.id.nav_left_img, "field 'backBtn'", ImageView.class);
      target.viewFlipper = finder.findRequiredViewAsType(source, R.id.reg_viewflipper, "field 'viewFlipper'", ViewFlipper.class);
      view = finder.findRequiredView(source, R.id.register_step4_pwd, "field 'loginPwdText' and method 'loginPwdTextChanged'");
      target.loginPwdText = finder.castView(view, R.id.register_step4_pwd, "field 'loginPwdText'");
      loginPwdTextView = view;
      loginPwdTextWatcher = new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.loginPwdTextChanged(p0);
        }

        @Override public void beforeTextChanged(
          CharSequence s,
          int start,
          int count,
          int after
        ) {
        }

        @Override public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(loginPwdTextWatcher);
      view = finder.findRequiredView(source, R.id.register_step2_phone_authcode, "field 'authcodeText' and method 'authCodeTextChanged'");
      target.authcodeText = finder.castView(view, R.id.register_step2_phone_authcode, "field 'authcodeText'");
      authcodeTextView = view;
      authcodeTextWatcher = new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.authCodeTextChanged(p0);
        }

        @Override public void beforeTextChanged(
          CharSequence s,
          int start,
          int count,
          int after
        ) {
        }

        @Override public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(authcodeTextWatcher);
      view = finder.findRequiredView(source, R.id.register_step3_pwd, "field 'pwdText' and method 'PwdTextChanged'");
      target.pwdText = finder.castView(view, R.id.register_step3_pwd, "field 'pwdText'");
      pwdTextView = view;
      pwdTextWatcher = new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.PwdTextChanged(p0);
        }

        @Override public void beforeTextChanged(
          CharSequence s,
          int start,
          int count,
          int after
        ) {
        }

        @Override public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(pwdTextWatcher);
      view = finder.findRequiredView(source, R.id.register_step3_confirm_pwd, "field 'confirmPwdText' and method 'confirmTextChanged'");
      target.confirmPwdText = finder.castView(view, R.id.register_step3_confirm_pwd, "field 'confirmPwdText'");
      confirmPwdTextView = view;
      confirmPwdTextWatcher = new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.confirmTextChanged(p0);
        }

        @Override public void beforeTextChanged(
          CharSequence s,
          int start,
          int count,
          int after
        ) {
        }

        @Override public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(confirmPwdTextWatcher);
      target.commendPwdText = finder.findRequiredViewAsType(source, R.id.register_step3_recommend, "field 'commendPwdText'", EditText.class);
      view = finder.findRequiredView(source, R.id.register_step3_complete, "field 'completeBtn' and method 'complete'");
      target.completeBtn = finder.castView(view, R.id.register_step3_complete, "field 'completeBtn'");
      completeBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.complete();
        }
      });
      view = finder.findRequiredView(source, R.id.register_step2_get_sms_btn, "field 'getAuthCodeBtn' and method 'smsBtn'");
      target.getAuthCodeBtn = finder.castView(view, R.id.register_step2_get_sms_btn, "field 'getAuthCodeBtn'");
      getAuthCodeBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.smsBtn();
        }
      });
      target.bottomXinRen = finder.findRequiredViewAsType(source, R.id.register_newguy, "field 'bottomXinRen'", ImageView.class);
      target.step2TipText = finder.findRequiredViewAsType(source, R.id.register_step2_success_tip, "field 'step2TipText'", TextView.class);
      // Both this checkbox and service_agreement below call a method named agreement. This
      // listener passes the checked state and reaches the boolean overload; the service click
      // calls the no-argument one.
      view = finder.findRequiredView(source, R.id.activity_reg_step2_agreement, "field 'mCheckBox' and method 'agreement'");
      target.mCheckBox = finder.castView(view, R.id.activity_reg_step2_agreement, "field 'mCheckBox'");
      agreementCheckBoxView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        // p1 is the new checked state. A setChecked call that changes the state fires this too.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.agreement(p1);
        }
      });
      view = finder.findRequiredView(source, R.id.register_step4_login, "field 'loginBtn' and method 'login'");
      target.loginBtn = finder.castView(view, R.id.register_step4_login, "field 'loginBtn'");
      loginBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.login();
        }
      });
      view = finder.findRequiredView(source, R.id.register_step4_forget_pwd, "field 'forgetPwd' and method 'forgetPwd'");
      target.forgetPwd = finder.castView(view, R.id.register_step4_forget_pwd, "field 'forgetPwd'");
      forgetPwdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.forgetPwd();
        }
      });
      view = finder.findRequiredView(source, R.id.service_agreement, "field 'service' and method 'agreement'");
      target.service = finder.castView(view, R.id.service_agreement, "field 'service'");
      serviceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.agreement();
        }
      });
      target.tv_exist = finder.findRequiredViewAsType(source, R.id.tv_exist, "field 'tv_exist'", TextView.class);
      target.img_code_layout = finder.findRequiredViewAsType(source, R.id.img_code_layout, "field 'img_code_layout'", LinearLayout.class);
      target.img_code = finder.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", EditText.class);
      // Tapping the captcha image calls ImageCode, which loads a new image into the same view.
      view = finder.findRequiredView(source, R.id.code_img, "field 'code_img' and method 'ImageCode'");
      target.code_img = finder.castView(view, R.id.code_img, "field 'code_img'");
      codeImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.ImageCode(p0);
        }
      });
      // The drawables are resolved with the activity's theme. They have no listener and are not
      // cleared in unbind.
      target.register_new_alun = Utils.getDrawable(res, theme, R.drawable.register_new_alun);
      target.register_new_hongbao = Utils.getDrawable(res, theme, R.drawable.register_new_hongbao);
    }

    /**
     * Reverses the constructor in three phases: null the target's view fields, detach each
     * listener through the stored views, then drop the target.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only view fields are nulled; the two drawable fields stay assigned.
      target.titleText = null;
      target.cancelText = null;
      target.phoneNumText = null;
      target.username = null;
      target.step1NextStepBtn = null;
      target.nav_left_layout = null;
      target.backBtn = null;
      target.viewFlipper = null;
      target.loginPwdText = null;
      target.authcodeText = null;
      target.pwdText = null;
      target.confirmPwdText = null;
      target.commendPwdText = null;
      target.completeBtn = null;
      target.getAuthCodeBtn = null;
      target.bottomXinRen = null;
      target.step2TipText = null;
      target.mCheckBox = null;
      target.loginBtn = null;
      target.forgetPwd = null;
      target.service = null;
      target.tv_exist = null;
      target.img_code_layout = null;
      target.img_code = null;
      target.code_img = null;

      ((TextView) phoneNumTextView).removeTextChangedListener(phoneNumTextWatcher);
      // The watcher reference is dropped only after removeTextChangedListener, since removal
      // matches the exact instance that was added.
      phoneNumTextWatcher = null;
      phoneNumTextView = null;
      // Setting a null listener also releases the anonymous listener, which holds a reference to
      // target.
      step1NextStepView.setOnClickListener(null);
      step1NextStepView = null;
      navLeftLayoutView.setOnClickListener(null);
      navLeftLayoutView = null;
      ((TextView) loginPwdTextView).removeTextChangedListener(loginPwdTextWatcher);
      loginPwdTextWatcher = null;
      loginPwdTextView = null;
      ((TextView) authcodeTextView).removeTextChangedListener(authcodeTextWatcher);
      authcodeTextWatcher = null;
      authcodeTextView = null;
      ((TextView) pwdTextView).removeTextChangedListener(pwdTextWatcher);
      pwdTextWatcher = null;
      pwdTextView = null;
      ((TextView) confirmPwdTextView).removeTextChangedListener(confirmPwdTextWatcher);
      confirmPwdTextWatcher = null;
      confirmPwdTextView = null;
      completeBtnView.setOnClickListener(null);
      completeBtnView = null;
      getAuthCodeBtnView.setOnClickListener(null);
      getAuthCodeBtnView = null;
      ((CompoundButton) agreementCheckBoxView).setOnCheckedChangeListener(null);
      agreementCheckBoxView = null;
      loginBtnView.setOnClickListener(null);
      loginBtnView = null;
      forgetPwdView.setOnClickListener(null);
      forgetPwdView = null;
      serviceView.setOnClickListener(null);
      serviceView = null;
      codeImgView.setOnClickListener(null);
      codeImgView = null;

      // Clearing target last makes any later unbind fail at the guard at the top.
      this.target = null;
    }
  }
}
