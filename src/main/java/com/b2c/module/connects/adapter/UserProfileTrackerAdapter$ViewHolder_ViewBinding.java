/*
 * Binds a tracker row's activity text view and its root layout. Debounced clicks on the root are
 * sent to the holder's onItemTapped. The root view is kept so unbind can detach its listener after
 * clearing the holder's fields, and a second unbind throws.
 */
package com.b2c.module.connects.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class UserProfileTrackerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserProfileTrackerAdapter.ViewHolder target;

  private View viewRoot;

  public UserProfileTrackerAdapter$ViewHolder_ViewBinding(
      final UserProfileTrackerAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.textActivity = Utils.findRequiredViewAsType(source, R.id.text_activity, "field 'textActivity'", TextView.class);
    // The root is both a field and the click target, so a tap anywhere on the row counts.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemTapped();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileTrackerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textActivity = null;
    target.root = null;

    // Detaching the listener stops taps from reaching a holder whose fields are now null.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
