/*
 * Connects a TaskDashBoardAdapter row's views to its ViewHolder. The constructor looks up the
 * circle image, label, count, icon text and icon image by id and stores them in the holder. It
 * also makes the root layout call onItemTapped through a debounced click listener. unbind, allowed
 * once, clears those fields and removes the listener.
 */
package com.b2c.module.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskDashBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDashBoardAdapter.ViewHolder target;

  /**
   * The root view is kept here so unbind can detach its listener after the holder field is
   * cleared.
   */
  private View viewRoot;

  public TaskDashBoardAdapter$ViewHolder_ViewBinding(final TaskDashBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageTask = Utils.findRequiredViewAsType(source, R.id.image_task, "field 'imageTask'", CircleImageView.class);
    target.textTaskLabel = Utils.findRequiredViewAsType(source, R.id.text_task_label, "field 'textTaskLabel'", TextView.class);
    target.textTaskCount = Utils.findRequiredViewAsType(source, R.id.text_task_count, "field 'textTaskCount'", TextView.class);
    target.textIconTask = Utils.findRequiredViewAsType(source, R.id.text_icon_task, "field 'textIconTask'", TextView.class);
    target.imageTaskIcon = Utils.findRequiredViewAsType(source, R.id.image_task_icon, "field 'imageTaskIcon'", ImageView.class);
    // A missing id makes findRequiredView throw, and this string names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemTapped'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemTapped();
      }
    });
  }

  @Override
  public void unbind() {
    TaskDashBoardAdapter.ViewHolder target = this.target;
    // A repeated unbind call fails here instead of touching the cleared root view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTask = null;
    target.textTaskLabel = null;
    target.textTaskCount = null;
    target.textIconTask = null;
    target.imageTaskIcon = null;
    target.root = null;

    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
