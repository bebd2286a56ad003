/*
 * Wires a note row by finding its comment, delete and edit text views. Clicks on delete go to the
 * holder's deleteNotesTapped and clicks on edit go to editNotesTapped. Both listeners are
 * DebouncingOnClickListener, which drops rapid repeat clicks. The clicked views are kept so unbind
 * can remove their listeners as well as clear the holder's fields.
 */
package com.b2c.module.connects.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class UserProfileNotesAdapter$NotesViewHolder_ViewBinding implements Unbinder {
  private UserProfileNotesAdapter.NotesViewHolder target;

  /**
   * Kept only so unbind can detach the delete listener.
   */
  private View viewTextDelete;

  private View viewTextEdit;

  public UserProfileNotesAdapter$NotesViewHolder_ViewBinding(
      final UserProfileNotesAdapter.NotesViewHolder target, View source) {
    this.target = target;

    View view;
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_item_comment, "field 'textComment'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.text_delete, "field 'textDelete' and method 'deleteNotesTapped'");
    target.textDelete = Utils.castView(view, R.id.text_delete, "field 'textDelete'", TextView.class);
    viewTextDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteNotesTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_edit, "field 'textEdit' and method 'editNotesTapped'");
    target.textEdit = Utils.castView(view, R.id.text_edit, "field 'textEdit'", TextView.class);
    viewTextEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.editNotesTapped();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileNotesAdapter.NotesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textComment = null;
    target.textDelete = null;
    target.textEdit = null;

    // Removing the listeners stops later clicks from reaching a holder whose fields are now null.
    viewTextDelete.setOnClickListener(null);
    viewTextDelete = null;
    viewTextEdit.setOnClickListener(null);
    viewTextEdit = null;
  }
}
