/*
 * Wires LoginActivity's fields and handlers in one pass. Username and password each get a
 * TextWatcher that forwards onTextChanged to usernameChanged or passwordChanged. Login, register,
 * forget and the left navigation area get debounced click listeners. Each view that carries a
 * listener is also kept in a private field, so unbind can remove exactly those listeners. Unbind
 * then nulls the target's fields, detaches the listeners and drops the target, so a second call
 * throws.
 */
package com.sytezo.qiantuhao.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sytezo.qiantuhao.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the listener-bearing views only so unbind can detach the listeners later. The
     * plain field bindings do not need them.
     */
    private View usernameView;
    private TextWatcher usernameWatcher;
    private View passwordView;
    private TextWatcher passwordWatcher;
    private View loginView;
    private View registerView;
    private View forgetView;
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One lookup serves both the field and the method binding. castView then checks that the
      // view matches the field's type.
      view = finder.findRequiredView(source, R.id.username, "field 'username' and method 'usernameChanged'");
      target.username = finder.castView(view, R.id.username, "field 'username'");
      usernameView = view;
      // Only onTextChanged forwards, and it passes just the new text. The before and after
      // callbacks are left empty.
      usernameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.usernameChanged(p0);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(usernameWatcher);
      view = finder.findRequiredView(source, R.id.password, "field 'password' and method 'passwordChanged'");
      target.password = finder.castView(view, R.id.password, "field 'password'");
      passwordView = view;
      passwordWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.passwordChanged(p0);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(passwordWatcher);
      view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
      target.login = finder.castView(view, R.id.login, "field 'login'");
      loginView = view;
      // Butter Knife's DebouncingOnClickListener ignores further clicks until its posted reset
      // runs on the main thread. A quick double tap on login therefore calls login once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
      view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'register'");
      target.register = finder.castView(view, R.id.register, "field 'register'");
      registerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.register();
        }
      });
      view = finder.findRequiredView(source, R.id.forget, "field 'forget' and method 'forget'");
      target.forget = finder.castView(view, R.id.forget, "field 'forget'");
      forgetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forget();
        }
      });
      // title and cancelText carry no listeners, so they need no tracking field and are only
      // nulled on unbind.
      target.title = finder.findRequiredViewAsType(source, R.id.nav_main_title, "field 'title'", TextView.class);
      target.cancelText = finder.findRequiredViewAsType(source, R.id.nav_left_title, "field 'cancelText'", TextView.class);
      // nav_left_layout is bound only for its method, with no field, and back receives the clicked
      // view.
      view = finder.findRequiredView(source, R.id.nav_left_layout, "method 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared. Calling unbind twice is treated as an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Target fields are cleared first. Listeners are removed afterwards through the saved views,
      // which stay valid even after the target's fields are gone.
      target.username = null;
      target.password = null;
      target.login = null;
      target.register = null;
      target.forget = null;
      target.title = null;
      target.cancelText = null;

      ((TextView) usernameView).removeTextChangedListener(usernameWatcher);
      usernameWatcher = null;
      usernameView = null;
      ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
      passwordWatcher = null;
      passwordView = null;
      loginView.setOnClickListener(null);
      loginView = null;
      registerView.setOnClickListener(null);
      registerView = null;
      forgetView.setOnClickListener(null);
      forgetView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
