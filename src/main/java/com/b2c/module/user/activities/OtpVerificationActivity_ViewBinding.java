/*
 * Looks up the views of OtpVerificationActivity by id, assigns them to its fields, and wires the
 * resend link and the next button to their tap handlers. unbind undoes this once by clearing those
 * fields and listeners; a second call throws.
 */
package com.b2c.module.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class OtpVerificationActivity_ViewBinding implements Unbinder {
  private OtpVerificationActivity target;

  private View textResendView;

  private View buttonNextView;

  public OtpVerificationActivity_ViewBinding(OtpVerificationActivity target) {
    // Searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public OtpVerificationActivity_ViewBinding(final OtpVerificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has a different type.
    target.editOtp = Utils.findRequiredViewAsType(source, R.id.edit_otp, "field 'editOtp'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.textOtpLabel = Utils.findRequiredViewAsType(source, R.id.text_otp_label, "field 'textOtpLabel'", TextView.class);
    target.textOtpDescLabel = Utils.findRequiredViewAsType(source, R.id.text_otp_desc_label, "field 'textOtpDescLabel'", TextView.class);
    target.textOtp = Utils.findRequiredViewAsType(source, R.id.text_otp, "field 'textOtp'", TextView.class);
    View view;
    // A single lookup serves both the textResend field and the resend click. The view is kept so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.text_resend, "field 'textResend' and method 'onResendTapped'");
    target.textResend = Utils.castView(view, R.id.text_resend, "field 'textResend'", TextView.class);
    textResendView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not resend
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendTapped();
      }
    });
    // The next button has no field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextTapped'");
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextTapped();
      }
    });
  }

  @Override
  public void unbind() {
    OtpVerificationActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOtp = null;
    target.root = null;
    target.textOtpLabel = null;
    target.textOtpDescLabel = null;
    target.textOtp = null;
    target.textResend = null;

    // Listeners are removed so the views stop calling into the activity.
    textResendView.setOnClickListener(null);
    textResendView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
