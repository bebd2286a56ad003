/*
 * Shows a task's comments in a RecyclerView and lets the user delete or edit each one through
 * server calls. The adapter and its holders share one comment list. A row binds the text at its
 * position. Delete removes the item after the server confirms, while edit changes the item before
 * the request, then swaps in the server's copy or restores the old text. The context must be an
 * AppCompatActivity, because editing casts it to show the dialog.
 */
package com.b2c.module.task.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.dialog.DialogEditComment;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.taskComment.PostCommentData;
import com.b2c.model.taskComment.TaskCommentMessageResponse;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;

import java.util.ArrayList;

public class PostCommentAdapter extends RecyclerView.Adapter<PostCommentAdapter.CommentViewHolder> {

    /**
     * Holds the caller's list itself, so the removals and replacements below change the caller's
     * list too.
     */
    private ArrayList<PostCommentData> mCommentList;
    /**
     * Used for the progress indicator, error handling and the edit dialog.
     */
    private Activity mContext;
    private LayoutInflater mLayoutInflater;

    public PostCommentAdapter(ArrayList<PostCommentData> user_message_list, Activity context) {
        mCommentList = user_message_list;
        mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to the parent here.
        View view = mLayoutInflater.inflate(R.layout.row_item_post_comment, parent, false);
        CommentViewHolder viewHolder = new CommentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.bindData(mCommentList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCommentList.size();
    }

    /**
     * Not static, so each holder can read the adapter's list and context and call its notify
     * methods.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_item_comment) TextView textComment;
        @BindView(R.id.text_delete) TextView textDelete;
        @BindView(R.id.text_edit) TextView textEdit;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PostCommentData commentData) {
            // An empty or null comment clears whatever text the recycled row showed before.
            if (!TextUtils.isEmpty(commentData.getComments())) {
                textComment.setText(commentData.getComments());
            } else {
                textComment.setText("");
            }
        }

        @OnClick(R.id.text_delete)
        void deleteTapped() {
            // The position is read at tap time and used later, in the callback, to remove that
            // item; NO_POSITION comes while the row is being removed or the data reset, and the
            // tap is then ignored.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ProgressHelper.start(mContext);
            DataManager.getInstance().deleteCommentInTask(TaskCommentMessageResponse.class, mCommentList.get(position).getId(), new DataManager.DataManagerListener<TaskCommentMessageResponse>() {
                @Override
                public void onSuccess(TaskCommentMessageResponse response) {
                    ProgressHelper.stop();
                    // With a null response the item stays and only the progress stops.
                    if (response != null) {
                        SnackBarHelper.show(textEdit, response.getMessage());
                        mCommentList.remove(position);
                        // Redraws every row, so rows after the removed one rebind to their shifted
                        // items.
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Object response) {
                    ProgressHelper.stop();
                        // The delete view is passed as the anchor for the error message.
                        new ErrorManager(mContext, textDelete, response).handleErrorResponse();
                }
            });
        }

        @OnClick(R.id.text_edit)
        void editTapped() {
            // Checked only to decide whether to open the dialog; the lambda reads the position
            // again when the user confirms.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The dialog opens with the comment's current text and calls the lambda with the
            // edited string s.
            DialogEditComment.showCustomDialog((AppCompatActivity) mContext, s -> {
                int adapterPosition = getAdapterPosition();
                PostCommentData dataToUpdate = mCommentList.get(adapterPosition);
                // The local item holds the new text before the server answers. On success it is
                // replaced by the server's copy; on error its old text is restored.
                String previousComment = dataToUpdate.getComments();
                dataToUpdate.setComments(s);
                editComment(dataToUpdate, adapterPosition, previousComment);
            }, mCommentList.get(position).getComments());
        }

        private void editComment(PostCommentData dataToUpdate, int pos, String previousComment) {
            ProgressHelper.start(mContext);
            DataManager.getInstance().editCommentInTask(TaskCommentMessageResponse.class, dataToUpdate, new DataManager.DataManagerListener<TaskCommentMessageResponse>() {
                @Override
                public void onSuccess(TaskCommentMessageResponse response) {
                    ProgressHelper.stop();
                    if (response != null) {
                        // The server's copy replaces the local item, so any change the server made
                        // to the comment shows in the list.
                        mCommentList.set(pos, response.getPostCommentData());
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Object response) {
                    ProgressHelper.stop();
                    // dataToUpdate is the object held in the list, so restoring its text here
                    // undoes the early change shown in the row.
                    dataToUpdate.setComments(previousComment);
                    notifyDataSetChanged();
                        new ErrorManager(mContext, textEdit, response).handleErrorResponse();
                }
            });
        }
    }

}
