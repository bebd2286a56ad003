package com.b2c.module.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

/**
 * Binds ForgotPasswordActivity's fields and wires the country-code row to countryCodeTapped and
 * the send button to sendOtpTapped.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View viewLayoutCountryCode;

  private View viewButtonSendOtp;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.textCountryCode = Utils.findRequiredViewAsType(source, R.id.text_country_code, "field 'textCountryCode'", TextView.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_country_code, "method 'countryCodeTapped'");
    viewLayoutCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countryCodeTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_send_otp, "method 'sendOtpTapped'");
    viewButtonSendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtpTapped();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCountryCode = null;
    target.editMobile = null;
    target.root = null;

    viewLayoutCountryCode.setOnClickListener(null);
    viewLayoutCountryCode = null;
    viewButtonSendOtp.setOnClickListener(null);
    viewButtonSendOtp = null;
  }
}
