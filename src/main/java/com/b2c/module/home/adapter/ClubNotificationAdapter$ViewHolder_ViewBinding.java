/*
 * Binds the row holder's six view fields by id and routes taps on the root layout to onItemTapped.
 * The root view is kept in rootView, so unbind can remove the click listener as well as clear the
 * fields; a second unbind throws.
 */
package com.b2c.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClubNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClubNotificationAdapter.ViewHolder target;

  /**
   * Held only so that unbind can detach the click listener from the same view it was set on.
   */
  private View rootView;

  public ClubNotificationAdapter$ViewHolder_ViewBinding(final ClubNotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    target.textDesignation = Utils.findRequiredViewAsType(source, R.id.text_designation, "field 'textDesignation'", TextView.class);
    target.constraintMutual = Utils.findRequiredViewAsType(source, R.id.constarint_mutual, "field 'constraintMutual'", ConstraintLayout.class);
    target.chipGroupTags = Utils.findRequiredViewAsType(source, R.id.chip_group_tags, "field 'chipGroupTags'", ChipGroup.class);
    View view;
    // Looked up as a plain View first because it serves both the root field and the click handler;
    // castView then checks that it is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    rootView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable step has run
    // on the main thread, so a rapid double tap reaches onItemTapped only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
  }

  @Override
  public void unbind() {
    ClubNotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageUser = null;
    target.textDesignation = null;
    target.constraintMutual = null;
    target.chipGroupTags = null;
    target.root = null;

    // Removing the listener breaks the link from the view to this holder, so a view that is kept
    // around no longer calls into an unbound holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
