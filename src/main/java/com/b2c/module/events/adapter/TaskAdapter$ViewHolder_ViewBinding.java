/*
 * Wires a task row's views to its ViewHolder and sends taps back to it, then undoes that wiring in
 * unbind. The constructor finds each required view in the row's root view and casts it into the
 * holder's field. For four of those views it also keeps a private reference and installs a
 * debounced click listener that calls the matching holder method. unbind may run only once: it
 * clears the holder's fields, then removes each listener and drops the kept references.
 */
package com.b2c.module.events.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which also marks the bindings as already cleared.
   */
  private TaskAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View viewCheckTask;

  private View viewImageCalender;

  private View viewImageMore;

  private View viewImageAsignee;

  public TaskAdapter$ViewHolder_ViewBinding(final TaskAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the row. The quoted text names the field
    // and method for that failure message.
    view = Utils.findRequiredView(source, R.id.check_task, "field 'checkTask' and method 'onTaskCheckChanged'");
    target.checkTask = Utils.castView(view, R.id.check_task, "field 'checkTask'", CheckBox.class);
    viewCheckTask = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskCheckChanged();
      }
    });
    // editTask gets no click listener, so it needs no kept view reference.
    target.editTask = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'editTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_calender, "field 'textImageCalender' and method 'onImageTapped'");
    target.textImageCalender = Utils.castView(view, R.id.image_calender, "field 'textImageCalender'", TextView.class);
    viewImageCalender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onDeleteTapped'");
    target.imageMore = Utils.castView(view, R.id.image_more, "field 'imageMore'", ImageView.class);
    viewImageMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_asignee, "field 'imageView' and method 'onAsigneeTapped'");
    target.imageView = Utils.castView(view, R.id.image_asignee, "field 'imageView'", CircleImageView.class);
    viewImageAsignee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAsigneeTapped();
      }
    });
  }

  @Override
  public void unbind() {
    TaskAdapter.ViewHolder target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkTask = null;
    target.editTask = null;
    target.textImageCalender = null;
    target.imageMore = null;
    target.imageView = null;

    // Each listener is removed so the view no longer holds the anonymous listener that captures
    // target.
    viewCheckTask.setOnClickListener(null);
    viewCheckTask = null;
    viewImageCalender.setOnClickListener(null);
    viewImageCalender = null;
    viewImageMore.setOnClickListener(null);
    viewImageMore = null;
    viewImageAsignee.setOnClickListener(null);
    viewImageAsignee = null;
  }
}
