/*
 * Binds a comment row's text, delete and edit views into a CommentViewHolder and sends taps on
 * delete and edit to the holder's deleteTapped and editTapped. The two clickable views are kept
 * here so unbind can remove their listeners; unbind may run only once.
 */
package com.b2c.module.task.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class PostCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private PostCommentAdapter.CommentViewHolder target;

  private View deleteView;

  private View editView;

  /**
   * The source is the inflated row, so ids are searched only within that row, and a missing id
   * throws while the holder is being created.
   */
  public PostCommentAdapter$CommentViewHolder_ViewBinding(final PostCommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_item_comment, "field 'textComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_delete, "field 'textDelete' and method 'deleteTapped'");
    target.textDelete = Utils.castView(view, R.id.text_delete, "field 'textDelete'", TextView.class);
    deleteView = view;
    // Debounced, so a quick double tap on delete starts one server call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_edit, "field 'textEdit' and method 'editTapped'");
    target.textEdit = Utils.castView(view, R.id.text_edit, "field 'textEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTapped();
      }
    });
  }

  @Override
  public void unbind() {
    PostCommentAdapter.CommentViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textComment = null;
    target.textDelete = null;
    target.textEdit = null;

    // Detaching the listeners drops the references they hold to the holder, so the recycled row
    // view no longer keeps it alive.
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
