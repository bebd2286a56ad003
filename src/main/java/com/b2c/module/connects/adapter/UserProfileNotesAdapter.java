/*
 * Lists notes in a RecyclerView, one row for each item in the list it was given, with edit and
 * delete actions on every row. Delete only reports the item and its position to the OnItemTapped
 * callback, so the caller does the removal. Edit opens a dialog, writes the new text into the item
 * and sends it through DataManager while a progress indicator shows. On success the item is
 * replaced with the server's copy and the list refreshes; on failure the old text is restored and
 * the error is shown. The adapter keeps the caller's list reference rather than a copy, so both
 * sides see each other's changes.
 */
package com.b2c.module.connects.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.dialog.DialogEditComment;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.notes.NotesCommentMessageResponse;
import com.b2c.model.notes.PostNotesData;
import com.b2c.util.ProgressHelper;

import java.util.ArrayList;

public class UserProfileNotesAdapter extends RecyclerView.Adapter<UserProfileNotesAdapter.NotesViewHolder> {

    /**
     * This is the caller's list; after changing it, the caller needs a notify call for the rows to
     * update.
     */
    private ArrayList<PostNotesData> mPostNotesDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * This Activity is used by the edit dialog, the progress helper and the error handler.
     */
    private Activity mContext;
    private OnItemTapped mOnItemTapped;

    public UserProfileNotesAdapter(ArrayList<PostNotesData> postNotesData, Activity mContext, OnItemTapped onItemTapped) {
        this.mPostNotesDatas = postNotesData;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mOnItemTapped = onItemTapped;
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_post_comment, parent, false);
        return new NotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position) {
        holder.bindData(mPostNotesDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostNotesDatas.size();
    }

    class NotesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_item_comment)
        TextView textComment;

        @BindView(R.id.text_delete)
        TextView textDelete;

        @BindView(R.id.text_edit)
        TextView textEdit;

        public NotesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PostNotesData postNotesData) {
            if (postNotesData != null) {

                // A null or empty note clears the text, so the row shows no text left from an
                // earlier bind.
                if (!TextUtils.isEmpty(postNotesData.getNotes())) {
                    textComment.setText(postNotesData.getNotes());
                } else {
                    textComment.setText("");
                }
            }
        }

        @OnClick(R.id.text_edit)
        void editNotesTapped() {
            // NO_POSITION means the row is not bound to an item right now, for example during
            // removal; indexing the list with it would throw.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // The dialog callback edits the item at the position captured when edit was tapped.
            // The dialog opens showing that item's current text.
            DialogEditComment.showCustomDialog(mContext, s -> {
                PostNotesData dataToUpdate = mPostNotesDatas.get(adapterPosition);
                // The old text is saved because setNotes changes the shared item before the server
                // confirms, and onError needs to put it back.
                String notesBeforeEdit = dataToUpdate.getNotes();
                dataToUpdate.setNotes(s);
                editConnectInNotes(dataToUpdate, adapterPosition, notesBeforeEdit);

            }, mPostNotesDatas.get(adapterPosition).getNotes());
        }

        @OnClick(R.id.text_delete)
        void deleteNotesTapped() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Only reports the tap; the list and the rows are left unchanged here.
            mOnItemTapped.onItemDelete(mPostNotesDatas.get(adapterPosition), adapterPosition);
        }

        private void editConnectInNotes(PostNotesData postNotesData, int position, String notesBeforeEdit) {
            // Started before the request; both onSuccess and onError stop it.
            ProgressHelper.start(mContext);
            DataManager.getInstance().editConnectInNotes(NotesCommentMessageResponse.class, postNotesData, new DataManager.DataManagerListener<NotesCommentMessageResponse>() {
                @Override
                public void onSuccess(NotesCommentMessageResponse response) {
                    ProgressHelper.stop();
                    if (response != null) {
                        // The server's copy replaces the edited item where it now sits. A null
                        // response, or an item no longer listed, leaves the list as it is.
                        int index = UserProfileNotesAdapter.this.mPostNotesDatas.indexOf(postNotesData);
                        if (index != -1) {
                            UserProfileNotesAdapter.this.mPostNotesDatas.set(index, response.getPostNotesData());
                        }
                        // All rows refresh, even when indexOf found nothing to replace.
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Object response) {
                    ProgressHelper.stop();
                    // The old text is restored on the same object. The row still shows the old
                    // text, because no refresh ran after setNotes.
                    postNotesData.setNotes(notesBeforeEdit);
                    // The row's edit view and the raw error response are handed to ErrorManager.
                    ErrorManager errorManager = new ErrorManager(mContext, textEdit, response);
                    errorManager.handleErrorResponse();
                }
            });
        }
    }

    public interface OnItemTapped {
        public void onItemDelete(PostNotesData postNotesData, int position);
    }
}
