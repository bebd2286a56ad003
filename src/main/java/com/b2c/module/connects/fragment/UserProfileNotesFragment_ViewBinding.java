/*
 * Connects UserProfileNotesFragment's annotated view fields and its post-button handler to views
 * in the inflated layout, and releases them again on unbind. The constructor looks up each
 * required view by id, checks its type and assigns it to the fragment's package-private field,
 * then attaches a click listener to the post button that calls postNotesTapped. unbind clears
 * those fields and the listener, and it may run only once.
 */
package com.b2c.module.connects.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class UserProfileNotesFragment_ViewBinding implements Unbinder {
  private UserProfileNotesFragment target;

  /**
   * Kept so that unbind can detach the listener from the post button.
   */
  private View view7f0a01ef;

  public UserProfileNotesFragment_ViewBinding(final UserProfileNotesFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.recyclePastNotes = Utils.findRequiredViewAsType(source, R.id.recycle_post_notes, "field 'recyclePastNotes'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.editPostNotes = Utils.findRequiredViewAsType(source, R.id.edit_post_notes, "field 'editPostNotes'", EditText.class);
    target.imagePhComments = Utils.findRequiredViewAsType(source, R.id.image_ph_comments, "field 'imagePhComments'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_post_notes, "method 'postNotesTapped'");
    view7f0a01ef = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been handled, so a quick double tap posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postNotesTapped();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileNotesFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclePastNotes = null;
    target.root = null;
    target.editPostNotes = null;
    target.imagePhComments = null;

    view7f0a01ef.setOnClickListener(null);
    view7f0a01ef = null;
  }
}
