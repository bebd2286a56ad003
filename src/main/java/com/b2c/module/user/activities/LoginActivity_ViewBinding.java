/*
 * Connects LoginActivity's input fields, labels and buttons to views in the layout, and routes
 * taps to the activity's handler methods. The constructor finds each required view by id under a
 * source view and stores the typed ones in the activity's fields. For clickable views it also
 * attaches a debounced listener that calls the matching tap method. unbind reverses this by
 * clearing the fields and detaching every listener, and it may run only once.
 */
package com.b2c.module.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as the sign that bindings are
   * already gone.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the forgot-password
   * and continue views have no activity field of their own.
   */
  private View view7f0a038d;

  private View view7f0a036a;

  private View view7f0a03f6;

  private View view7f0a0075;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups will fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in the error.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile_no, "field 'editMobile'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_country_code, "field 'textCountryCode' and method 'countryCodeTapped'");
    target.textCountryCode = Utils.castView(view, R.id.text_country_code, "field 'textCountryCode'", TextView.class);
    view7f0a036a = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap reaches countryCodeTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCodeTapped();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.text_sign_up, "field 'textSignUp' and method 'onCreateNewTapped'");
    target.textSignUp = Utils.castView(view, R.id.text_sign_up, "field 'textSignUp'", TextView.class);
    view7f0a03f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNewTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forgot_password, "method 'forgotPasswordTapped'");
    view7f0a038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'loginTapped'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginTapped();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editPassword = null;
    target.textCountryCode = null;
    target.root = null;
    target.textSignUp = null;

    // Removing each listener drops the anonymous class's reference to the activity, not just the
    // view reference.
    view7f0a036a.setOnClickListener(null);
    view7f0a036a = null;
    view7f0a03f6.setOnClickListener(null);
    view7f0a03f6 = null;
    view7f0a038d.setOnClickListener(null);
    view7f0a038d = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
  }
}
