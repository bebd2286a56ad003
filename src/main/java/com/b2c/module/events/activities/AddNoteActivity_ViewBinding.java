/*
 * Connects AddNoteActivity's annotated fields to views found by id under a root view, and routes
 * taps on the notes-type row to onNotesTypeTapped. Each lookup throws if the id is missing or the
 * view has another type. unbind nulls the fields and removes the click listener, and a second call
 * throws IllegalStateException.
 */
package com.b2c.module.events.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.linkedin.android.spyglass.ui.RichEditorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddNoteActivity_ViewBinding implements Unbinder {
  private AddNoteActivity target;

  /**
   * Kept so unbind can detach the click listener from the same row.
   */
  private View constraintNotesTypeView;

  public AddNoteActivity_ViewBinding(AddNoteActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddNoteActivity_ViewBinding(final AddNoteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.editAddNote = Utils.findRequiredViewAsType(source, R.id.edit_add_note, "field 'editAddNote'", RichEditorView.class);
    target.textNotesType = Utils.findRequiredViewAsType(source, R.id.text_notes_type, "field 'textNotesType'", TextView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.constraint_notes_type, "method 'onNotesTypeTapped'");
    constraintNotesTypeView = view;
    // The debouncing listener keeps rapid repeat taps from running the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesTypeTapped();
      }
    });
  }

  @Override
  public void unbind() {
    AddNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.textToolbarTitle = null;
    target.root = null;
    target.editAddNote = null;
    target.textNotesType = null;
    target.textUserName = null;
    target.imageUser = null;

    constraintNotesTypeView.setOnClickListener(null);
    constraintNotesTypeView = null;
  }
}
