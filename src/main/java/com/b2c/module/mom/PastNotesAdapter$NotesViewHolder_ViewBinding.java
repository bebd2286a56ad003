/*
 * Binds one note row's views to a PastNotesAdapter.NotesViewHolder. It looks up six views by id
 * under the row view, stores them on the holder, and routes taps on the delete, edit and convert
 * views to onDeleteTapped, onNameTapped and onConvertTapped. unbind reverses this once, nulling
 * the holder fields and removing the three listeners.
 */
package com.b2c.module.mom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.borjabravo.readmoretextview.ReadMoreTextView;

public class PastNotesAdapter$NotesViewHolder_ViewBinding implements Unbinder {
  private PastNotesAdapter.NotesViewHolder target;

  private View textDeleteView;

  private View textEditView;

  private View textConvertView;

  /**
   * source is the row's item view; each lookup throws if the id is missing or the view has another
   * type.
   */
  public PastNotesAdapter$NotesViewHolder_ViewBinding(final PastNotesAdapter.NotesViewHolder target,
      View source) {
    this.target = target;

    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textNotes = Utils.findRequiredViewAsType(source, R.id.text_notes, "field 'textNotes'", ReadMoreTextView.class);
    View view = Utils.findRequiredView(source, R.id.text_delete, "field 'textDelete' and method 'onDeleteTapped'");
    target.textDelete = Utils.castView(view, R.id.text_delete, "field 'textDelete'", TextView.class);
    textDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteTapped();
      }
    });
    // Taps on the edit view go to onNameTapped, a method not named after the field, so the string
    // and the call must change together.
    view = Utils.findRequiredView(source, R.id.text_edit, "field 'textEdit' and method 'onNameTapped'");
    target.textEdit = Utils.castView(view, R.id.text_edit, "field 'textEdit'", TextView.class);
    textEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_convert, "field 'textConvert' and method 'onConvertTapped'");
    target.textConvert = Utils.castView(view, R.id.text_convert, "field 'textConvert'", ImageView.class);
    textConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConvertTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw instead of touching views
    // already released.
    PastNotesAdapter.NotesViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textDate = null;
    target.textName = null;
    target.textNotes = null;
    target.textDelete = null;
    target.textEdit = null;
    target.textConvert = null;

    // Only these three views were given listeners, so only they need detaching.
    textDeleteView.setOnClickListener(null);
    textDeleteView = null;
    textEditView.setOnClickListener(null);
    textEditView = null;
    textConvertView.setOnClickListener(null);
    textConvertView = null;
  }
}
