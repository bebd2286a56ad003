/*
 * Connects FragmentTask's bound fields and handlers to the inflated layout. Each view is looked up
 * by id and cast, and a missing view or one of the wrong type fails with an error naming the
 * field. edit_notes gets a debouncing click listener that calls onPostTapped, and edit_checklist
 * gets an editor-action listener that returns onEditorAction's result. unbind reverses this and
 * works only once.
 */
package com.b2c.module.events.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.b2c.view.ActionEditText;

public class FragmentTask_ViewBinding implements Unbinder {
  private FragmentTask target;
  /**
   * Kept so that unbind can detach this view's click listener after the target's fields are
   * cleared.
   */
  private View editNotesView;
  private View editChecklistView;

  public FragmentTask_ViewBinding(final FragmentTask target, View source) {
    this.target = target;

    target.recyclePastNotes = Utils.findRequiredViewAsType(source, R.id.recycle_past_notes, "field 'recyclePastNotes'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_notes, "field 'editNotes' and method 'onPostTapped'");
    target.editNotes = Utils.castView(view, R.id.edit_notes, "field 'editNotes'", EditText.class);
    editNotesView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not launch
    // AddNoteActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostTapped();
      }
    });
    target.recycleChecklist = Utils.findRequiredViewAsType(source, R.id.recycle_checklist, "field 'recycleChecklist'", RecyclerView.class);
    target.contraintNotes = Utils.findRequiredViewAsType(source, R.id.contraint_notes, "field 'contraintNotes'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_checklist, "field 'editChecklist' and method 'onEditorAction'");
    target.editChecklist = Utils.castView(view, R.id.edit_checklist, "field 'editChecklist'", ActionEditText.class);
    editChecklistView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passing the result straight through lets the fragment decide whether the editor action
        // counts as consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.imagePHComments = Utils.findRequiredViewAsType(source, R.id.image_ph_commnts, "field 'imagePHComments'", ImageView.class);
    target.imagePHTask = Utils.findRequiredViewAsType(source, R.id.image_ph_task, "field 'imagePHTask'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentTask target = this.target;
    // Target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclePastNotes = null;
    target.root = null;
    target.editNotes = null;
    target.recycleChecklist = null;
    target.contraintNotes = null;
    target.editChecklist = null;
    target.imagePHComments = null;
    target.imagePHTask = null;

    // Listeners are cleared through the saved views because the target's fields are already null
    // at this point.
    editNotesView.setOnClickListener(null);
    editNotesView = null;
    ((TextView) editChecklistView).setOnEditorActionListener(null);
    editChecklistView = null;
  }
}
