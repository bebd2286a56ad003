/*
 * Connects FeedbackActivity's annotated fields to views in its layout and routes taps on the
 * attachment label and submit button to their handler methods, and unbind reverses all of this.
 * Views that get click listeners are kept in fields so unbind can detach those listeners.
 */
package com.b2c.module.more.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View textAttachmentView;

  private View buttonSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // If a required view is missing from the layout, the lookup throws, and the quoted text names
    // the field that needed it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler, and castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.text_attachment, "field 'textAttachment' and method 'onAttachTapped'");
    target.textAttachment = Utils.castView(view, R.id.text_attachment, "field 'textAttachment'", TextView.class);
    textAttachmentView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onSubmitTapped'");
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitTapped();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call to unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textToolbarTitle = null;
    target.root = null;
    target.editFeedback = null;
    target.textAttachment = null;

    textAttachmentView.setOnClickListener(null);
    textAttachmentView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
