/*
 * Binds OtherFragment's views from a given root view and routes clicks on the mark-all text to
 * onAllReadTapped; unbind undoes both and may run only once.
 */
package com.b2c.module.more.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class OtherFragment_ViewBinding implements Unbinder {
  private OtherFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View textMarkAllAsReadView;

  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.imagePlaceholder = Utils.findRequiredViewAsType(source, R.id.image_placeholder, "field 'imagePlaceholder'", ImageView.class);
    View view;
    // Looked up once and then cast, because the same view feeds both the field and the click
    // listener; the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.text_mark_all_read, "field 'textMarkAllAsRead' and method 'onAllReadTapped'");
    target.textMarkAllAsRead = Utils.castView(view, R.id.text_mark_all_read, "field 'textMarkAllAsRead'", TextView.class);
    textMarkAllAsReadView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so rapid taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllReadTapped();
      }
    });
  }

  @Override
  public void unbind() {
    OtherFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.root = null;
    target.imagePlaceholder = null;
    target.textMarkAllAsRead = null;

    // The listener is removed so the view no longer calls into the fragment once unbound.
    textMarkAllAsReadView.setOnClickListener(null);
    textMarkAllAsReadView = null;
  }
}
