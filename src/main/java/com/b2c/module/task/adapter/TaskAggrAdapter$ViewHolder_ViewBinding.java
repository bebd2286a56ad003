/*
 * Connects a TaskAggrAdapter row's views to its ViewHolder. The constructor looks up each required
 * view in the row by resource id and stores it in the holder's fields. It also attaches debounced
 * click listeners to the checkbox, the event name, the more icon and the comment icon, and each
 * listener calls back into the matching holder handler. unbind reverses this once, clearing the
 * holder fields and detaching the listeners.
 */
package com.b2c.module.task.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskAggrAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private TaskAggrAdapter.ViewHolder target;

  /**
   * The clickable views are kept apart from the holder fields so unbind can still remove their
   * click listeners after the holder references are nulled.
   */
  private View viewCheckTask;

  private View viewEventName;

  private View viewMore;

  private View viewPostComment;

  public TaskAggrAdapter$ViewHolder_ViewBinding(final TaskAggrAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row, and the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.check_task, "field 'checkTask' and method 'onTaskCheckChanged'");
    target.checkTask = Utils.castView(view, R.id.check_task, "field 'checkTask'", CheckBox.class);
    viewCheckTask = view;
    // The checkbox toggles its checked state before click listeners run, so onTaskCheckChanged
    // reads the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskCheckChanged();
      }
    });
    target.textTask = Utils.findRequiredViewAsType(source, R.id.text_task, "field 'textTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_event_name, "field 'textEventName' and method 'OnEventTapped'");
    target.textEventName = Utils.castView(view, R.id.text_event_name, "field 'textEventName'", TextView.class);
    viewEventName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnEventTapped();
      }
    });
    target.textDueDate = Utils.findRequiredViewAsType(source, R.id.text_due_date, "field 'textDueDate'", TextView.class);
    target.imageAssignee = Utils.findRequiredViewAsType(source, R.id.image_asignee, "field 'imageAssignee'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onMoreTapped'");
    target.imageMore = Utils.castView(view, R.id.image_more, "field 'imageMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_post_comment, "field 'imagePostComment' and method 'onPostCommentTapped'");
    target.imagePostComment = Utils.castView(view, R.id.image_post_comment, "field 'imagePostComment'", ImageView.class);
    viewPostComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostCommentTapped();
      }
    });
    target.textCommentCount = Utils.findRequiredViewAsType(source, R.id.text_comment_count, "field 'textCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskAggrAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of going on to the already cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkTask = null;
    target.textTask = null;
    target.textEventName = null;
    target.textDueDate = null;
    target.imageAssignee = null;
    target.imageMore = null;
    target.imagePostComment = null;
    target.textCommentCount = null;

    // Removing the listeners drops the anonymous classes that hold the target, so these views no
    // longer reference the holder.
    viewCheckTask.setOnClickListener(null);
    viewCheckTask = null;
    viewEventName.setOnClickListener(null);
    viewEventName = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewPostComment.setOnClickListener(null);
    viewPostComment = null;
  }
}
