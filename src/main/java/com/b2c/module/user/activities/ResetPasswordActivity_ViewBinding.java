/*
 * Connects ResetPasswordActivity's annotated fields to views in a given view tree, and routes
 * reset-button clicks to resetPasswordTapped. unbind reverses both. Every lookup is required, so a
 * missing id or a view of the wrong type fails during construction with the quoted field
 * description. unbind may run only once, because it clears target and a second call throws
 * IllegalStateException.
 */
package com.b2c.module.user.activities;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.button.MaterialButton;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View viewButtonResetPassword;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // This form searches the activity's whole decor view, so the layout must already be set when
    // it is called.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    // The button is fetched once as a plain View, so the same reference fills the field, gets the
    // listener, and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_reset_password, "field 'buttonResetPassword' and method 'resetPasswordTapped'");
    target.buttonResetPassword = Utils.castView(view, R.id.button_reset_password, "field 'buttonResetPassword'", MaterialButton.class);
    viewButtonResetPassword = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a double tap does not
    // start two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetPasswordTapped();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.editConfirmPassword = null;
    target.buttonResetPassword = null;
    target.root = null;

    // Clearing the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewButtonResetPassword.setOnClickListener(null);
    viewButtonResetPassword = null;
  }
}
