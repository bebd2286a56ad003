/*
 * Wires the views of an AddTaskActivity layout into the activity's fields and routes taps on seven
 * views to its handler methods, using ButterKnife's runtime helpers. The constructor looks up each
 * view by id under a root view and casts it to the field's type. For each clickable view it
 * attaches a debounced listener that calls back into the activity and keeps the view in its own
 * field. unbind undoes both steps and may run only once, after which the binding holds no
 * reference to the activity or its views.
 */
package com.b2c.module.task.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;
import com.google.android.material.chip.ChipGroup;

public class AddTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private AddTaskActivity target;

  /**
   * Each View field keeps one clickable view so unbind can detach its listener; saveView and
   * addTagView exist only for that, since the activity has no field for those two views.
   */
  private View dueDateView;

  private View eventView;

  private View assigneeView;

  private View postCommentView;

  private View clearView;

  private View saveView;

  private View addTagView;

  /**
   * Binds against the window's decor view, so every id must be found somewhere in the activity's
   * whole view tree; call it after setContentView, or the required lookups fail.
   */
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, then cast into the activity
    // field and given a listener.
    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout change shows up here at bind time rather than as a
    // null later.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.includeToolbar, "field 'toolbar'", Toolbar.class);
    target.editTaskName = Utils.findRequiredViewAsType(source, R.id.edit_task_name, "field 'editTaskName'", EditText.class);
    // The description names both the field and the handler, so an error message points to
    // whichever one depends on this id.
    view = Utils.findRequiredView(source, R.id.text_completed_date, "field 'textCompletedDate' and method 'onDueDateTapped'");
    target.textCompletedDate = Utils.castView(view, R.id.text_completed_date, "field 'textCompletedDate'", TextView.class);
    dueDateView = view;
    // DebouncingOnClickListener ignores a tap that follows another debounced tap before the main
    // thread has moved on, so a quick double tap on the date calls onDueDateTapped only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDueDateTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_select_meetin, "field 'textSelectMeetin' and method 'onEventTapped'");
    target.textSelectMeetin = Utils.castView(view, R.id.text_select_meetin, "field 'textSelectMeetin'", TextView.class);
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_team_member, "field 'textAddTeamMember' and method 'onAssigneeTapped'");
    target.textAddTeamMember = Utils.castView(view, R.id.text_add_team_member, "field 'textAddTeamMember'", TextView.class);
    assigneeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssigneeTapped();
      }
    });
    // The comment text field gets no click handler; only the post button beside it does.
    target.editPostCOmment = Utils.findRequiredViewAsType(source, R.id.edit_post_comment, "field 'editPostCOmment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_post_comment, "field 'buttonPostCOmment' and method 'postCommentTapped'");
    target.buttonPostCOmment = Utils.castView(view, R.id.image_post_comment, "field 'buttonPostCOmment'", Button.class);
    postCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postCommentTapped();
      }
    });
    target.recyclePostComment = Utils.findRequiredViewAsType(source, R.id.recycle_post_comment, "field 'recyclePostComment'", RecyclerView.class);
    target.groupComment = Utils.findRequiredViewAsType(source, R.id.group_comment, "field 'groupComment'", Group.class);
    view = Utils.findRequiredView(source, R.id.text_meetin_clear, "field 'textClear' and method 'clearTapped'");
    target.textClear = Utils.castView(view, R.id.text_meetin_clear, "field 'textClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTapped();
      }
    });
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group_tags, "field 'chipGroup'", ChipGroup.class);
    // Save and add-tag have handlers but no activity field, so only their listeners tie them to
    // the activity.
    view = Utils.findRequiredView(source, R.id.image_save, "method 'onCreateTaskTapped'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTaskTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_tag, "method 'onAddTagTapped'");
    addTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTagTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local before the null check lets the field be cleared at once while the old
    // target is still needed below.
    AddTaskActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null and must not be used; the
    // activity no longer holds its views.
    target.root = null;
    target.textToolbarTitle = null;
    target.toolbar = null;
    target.editTaskName = null;
    target.textCompletedDate = null;
    target.textSelectMeetin = null;
    target.textAddTeamMember = null;
    target.editPostCOmment = null;
    target.buttonPostCOmment = null;
    target.recyclePostComment = null;
    target.groupComment = null;
    target.textClear = null;
    target.chipGroup = null;

    // Removing the listeners drops the anonymous classes, each of which holds the final target, so
    // the views stop keeping the activity alive.
    dueDateView.setOnClickListener(null);
    dueDateView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    assigneeView.setOnClickListener(null);
    assigneeView = null;
    postCommentView.setOnClickListener(null);
    postCommentView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addTagView.setOnClickListener(null);
    addTagView = null;
  }
}
