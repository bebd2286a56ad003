/*
 * Binds RegisterActivity's views by id and routes four clickable views to its handlers: create
 * account, country code, sign in and terms text. Each clickable view is also kept in a field here
 * so that unbind can detach its listener. unbind clears every bound field of the activity and
 * those listeners once; calling it again throws IllegalStateException.
 */
package com.b2c.module.user.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.button.MaterialButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These views are held only so their listeners can be removed in unbind.
   */
  private View buttonCreateAccountView;

  private View countryCodeView;

  private View signInView;

  private View termsAndConditionsView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile_no, "field 'editMobile'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    View view;
    // The create-account view serves both as the buttonNext field and as the trigger for
    // onNextTapped.
    view = Utils.findRequiredView(source, R.id.button_create_account, "field 'buttonNext' and method 'onNextTapped'");
    target.buttonNext = Utils.castView(view, R.id.button_create_account, "field 'buttonNext'", MaterialButton.class);
    buttonCreateAccountView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not send two
    // register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextTapped();
      }
    });
    // Tapping the country code opens the picker through countryCodeTapped, which RegisterActivity
    // matches by its request code.
    view = Utils.findRequiredView(source, R.id.text_country_code, "field 'textCountryCode' and method 'countryCodeTapped'");
    target.textCountryCode = Utils.castView(view, R.id.text_country_code, "field 'textCountryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCodeTapped();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    // The sign-in text is both a field and the trigger for onSignInTapped.
    view = Utils.findRequiredView(source, R.id.text_sign_in, "field 'textSignIn' and method 'onSignInTapped'");
    target.textSignIn = Utils.castView(view, R.id.text_sign_in, "field 'textSignIn'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInTapped();
      }
    });
    target.checkTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.check_terms_and_condition, "field 'checkTermsAndConditions'", CheckBox.class);
    // The terms text gets a click handler but has no field in the activity.
    view = Utils.findRequiredView(source, R.id.text_terms_and_conditions, "method 'onTermsAndConditionTapped'");
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionTapped();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is set to null right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserName = null;
    target.editEmail = null;
    target.editMobile = null;
    target.editPassword = null;
    target.buttonNext = null;
    target.textCountryCode = null;
    target.root = null;
    target.textSignIn = null;
    target.checkTermsAndConditions = null;

    // Listeners are detached so the views stop calling into the activity after unbind.
    buttonCreateAccountView.setOnClickListener(null);
    buttonCreateAccountView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
  }
}
