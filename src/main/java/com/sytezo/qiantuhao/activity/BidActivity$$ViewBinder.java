/*
 * Binds the purchase screen's layout views into the matching fields of a BidActivity and wires
 * their click, text-change and checked-change events to the activity's handler methods. bind only
 * resolves Resources from the source's context; the InnerUnbinder constructor does every lookup
 * and keeps its own reference to each view that received a listener. unbind reverses the work by
 * nulling the activity's fields and detaching each listener. The returned Unbinder can be used
 * once, because a second unbind throws IllegalStateException.
 */
package com.sytezo.qiantuhao.activity;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

public class BidActivity$$ViewBinder<T extends BidActivity> implements ViewBinder<T> {
  /**
   * Resources are taken from the source's context so the constructor can load the string resource
   * at the end; all other binding happens in InnerUnbinder.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  /**
   * Keeps the target and the listener-bearing views until unbind. The views need their own fields
   * here because unbind nulls the activity's fields before detaching listeners, and the back
   * layout has no activity field at all.
   */
  protected static class InnerUnbinder<T extends BidActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View bidHongbaoView;

    private View agreementView;

    /**
     * The watcher instance is kept because removeTextChangedListener needs the same object that
     * was added; other watchers on the field are left alone.
     */
    private TextWatcher amountTextWatcher;

    private View amountView;

    private View maxView;

    private View buyView;

    private View agreementCbView;

    private View fanliView;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // Reused scratch reference for each view that both fills a field and gets a listener, so the
      // lookup happens once per id.
      View view;
      target.backTxt = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'backTxt'", TextView.class);
      target.mainTitle = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'mainTitle'", TextView.class);
      target.leftImg = finder.findRequiredViewAsType(source, R.id.nav_left_img, "field 'leftImg'", ImageView.class);
      target.canUsed = finder.findRequiredViewAsType(source, R.id.canUsed, "field 'canUsed'", TextView.class);
      // These views are fetched with findRequiredView and then castView, not
      // findRequiredViewAsType, because the uncast View also has to receive the click listener;
      // the description string names both the field and the method for the error a missing id
      // raises.
      view = finder.findRequiredView(source, R.id.bid_hongbao, "field 'bidHongbao' and method 'hongbao'");
      target.bidHongbao = finder.castView(view, R.id.bid_hongbao, "field 'bidHongbao'");
      bidHongbaoView = view;
      // Each click is forwarded to an activity method with no arguments, so the clicked view is
      // not passed on.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.hongbao();
        }
      });
      view = finder.findRequiredView(source, R.id.activity_bid_step1_agreement, "field 'agreement' and method 'agreement'");
      target.agreement = finder.castView(view, R.id.activity_bid_step1_agreement, "field 'agreement'");
      agreementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.agreement();
        }
      });
      target.tv_name = finder.findRequiredViewAsType(source, R.id.activity_bid_name, "field 'tv_name'", TextView.class);
      target.tv_price_range = finder.findRequiredViewAsType(source, R.id.activity_bid_amount_investment, "field 'tv_price_range'", TextView.class);
      target.tv_lv = finder.findRequiredViewAsType(source, R.id.activity_bid_time_return, "field 'tv_lv'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.activity_bid_term, "field 'tv_time'", TextView.class);
      target.tv_experct = finder.findRequiredViewAsType(source, R.id.activity_bid_estimate, "field 'tv_experct'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_bid_step1_purchase_amount, "field 'et_input' and method 'et_input'");
      target.et_input = finder.castView(view, R.id.activity_bid_step1_purchase_amount, "field 'et_input'");
      amountView = view;
      // Only onTextChanged forwards, passing the whole current text, so the activity recomputes
      // from the full string on every edit, including text set by code through setText.
      amountTextWatcher = new TextWatcher() {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
          target.et_input(s);
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(amountTextWatcher);
      view = finder.findRequiredView(source, R.id.activity_bid_step1_max_btn, "field 'btn_max' and method 'max'");
      target.btn_max = finder.castView(view, R.id.activity_bid_step1_max_btn, "field 'btn_max'");
      maxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.max();
        }
      });
      view = finder.findRequiredView(source, R.id.activity_bid_step1_bid_btn, "field 'btn_buy' and method 'buy'");
      target.btn_buy = finder.castView(view, R.id.activity_bid_step1_bid_btn, "field 'btn_buy'");
      buyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.buy();
        }
      });
      // The checked listener passes the new state p1, so the activity receives true or false
      // directly and does not read the checkbox.
      view = finder.findRequiredView(source, R.id.activity_bid_step1_agreement_cb, "field 'cb_agree' and method 'agreementCb'");
      target.cb_agree = finder.castView(view, R.id.activity_bid_step1_agreement_cb, "field 'cb_agree'");
      agreementCbView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.agreementCb(p1);
        }
      });
      target.tv_yue = finder.findRequiredViewAsType(source, R.id.activity_bid_available_balance, "field 'tv_yue'", TextView.class);
      target.parentLayout = finder.findRequiredViewAsType(source, R.id.parentbid, "field 'parentLayout'", LinearLayout.class);
      target.hongbao_txt = finder.findRequiredViewAsType(source, R.id.hongbao_txt, "field 'hongbao_txt'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_fanli, "field 'rl_fanli' and method 'onClick'");
      target.rl_fanli = finder.castView(view, R.id.rl_fanli, "field 'rl_fanli'");
      fanliView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
      target.tv_fanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tv_fanli'", TextView.class);
      // This id has only a method binding, so backView is the only reference kept and no activity
      // field is assigned.
      view = finder.findRequiredView(source, R.id.nav_left_layout, "method 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });

      // The string is read once at bind time; it is not a view, so unbind does not clear it.
      target.myTitle = res.getString(R.string.main_my_prof);
    }

    /**
     * Fails fast on a repeated call. Fields are nulled first, then each stored view drops its
     * listener, and target is cleared last so it marks this unbinder as spent.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backTxt = null;
      target.mainTitle = null;
      target.leftImg = null;
      target.canUsed = null;
      target.bidHongbao = null;
      target.agreement = null;
      target.tv_name = null;
      target.tv_price_range = null;
      target.tv_lv = null;
      target.tv_time = null;
      target.tv_experct = null;
      target.et_input = null;
      target.btn_max = null;
      target.btn_buy = null;
      target.cb_agree = null;
      target.tv_yue = null;
      target.parentLayout = null;
      target.hongbao_txt = null;
      target.rl_fanli = null;
      target.tv_fanli = null;

      // Removing listeners lets the views stop holding the anonymous listeners, each of which
      // captures the target activity.
      bidHongbaoView.setOnClickListener(null);
      bidHongbaoView = null;
      agreementView.setOnClickListener(null);
      agreementView = null;
      ((TextView) amountView).removeTextChangedListener(amountTextWatcher);
      amountTextWatcher = null;
      amountView = null;
      maxView.setOnClickListener(null);
      maxView = null;
      buyView.setOnClickListener(null);
      buyView = null;
      ((CompoundButton) agreementCbView).setOnCheckedChangeListener(null);
      agreementCbView = null;
      fanliView.setOnClickListener(null);
      fanliView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
