/*
 * Binds EmailVerifyActivity's message label, toolbar and title by id, and routes taps on the done
 * button to onDoneTapped. It also undoes all of this on unbind.
 */
package com.b2c.module.user.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class EmailVerifyActivity_ViewBinding implements Unbinder {
  private EmailVerifyActivity target;

  /**
   * The button is kept only so unbind can detach its click listener. The activity itself has no
   * field for it.
   */
  private View buttonDone;

  public EmailVerifyActivity_ViewBinding(EmailVerifyActivity target) {
    // The single-argument form searches the activity's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EmailVerifyActivity_ViewBinding(final EmailVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_email_verification_message_label, "field 'textMessage'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onDoneTapped'");
    buttonDone = view;
    // DebouncingOnClickListener drops taps that follow too closely after one already handled, so a
    // quick double tap should not call onDoneTapped twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneTapped();
      }
    });
  }

  @Override
  public void unbind() {
    EmailVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.toolbar = null;
    target.textToolbarTitle = null;

    // Removing the listener breaks the button's reference to the anonymous listener, which holds
    // the activity as target.
    buttonDone.setOnClickListener(null);
    buttonDone = null;
  }
}
