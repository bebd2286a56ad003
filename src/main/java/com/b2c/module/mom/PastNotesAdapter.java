/*
 * Shows a list of notes in a RecyclerView and turns row taps into actions reported through
 * OnNoteAction. Each row shows author, formatted date and comment text. Edit and delete are shown
 * only for the current user's own notes, and the convert icon follows isTaskConvert. Delete asks
 * for confirmation in an OptionDialog first, while edit and convert go straight to the listener.
 * The host later calls callEditNote or deleteData to apply the outcome to mNotes, which is the
 * caller's list object changed in place.
 */
package com.b2c.module.mom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.model.MoM.NotesData;
import com.b2c.model.MoM.NotesDataMessage;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.MentionHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;
import com.borjabravo.readmoretextview.ReadMoreTextView;

import java.util.ArrayList;

public class PastNotesAdapter extends RecyclerView.Adapter<PastNotesAdapter.NotesViewHolder> {
  /**
   * The list passed to the constructor, not a copy; updateAdapter, callEditNote and deleteData
   * change it, so the caller sees the same changes.
   */
  public ArrayList<NotesData> mNotes;

  private Context mContext;

  private LayoutInflater mLayoutInflater;

  private OnNoteAction mOnNoteAction;

  /**
   * True hides the convert icon; it is read only in bindData, so a change shows only on rows bound
   * after it.
   */
  private boolean isTaskConvert;

  public PastNotesAdapter(Context context, ArrayList<NotesData> itemData,
                          OnNoteAction onNoteAction) {
    mContext = context;
    mNotes = itemData;
    mOnNoteAction = onNoteAction;
    mLayoutInflater = LayoutInflater.from(context);
  }

  @Override
  public PastNotesAdapter.NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = mLayoutInflater.inflate(R.layout.row_item_notes, parent, false);
    return new NotesViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(PastNotesAdapter.NotesViewHolder holder, int position) {
    holder.bindData(mNotes.get(position));
  }

  @Override
  public int getItemCount() {
    return mNotes.size();
  }

  /**
   * Replaces the contents while keeping the same list object, then redraws every row.
   */
  public void updateAdapter(ArrayList<NotesData> notesList) {
    mNotes.clear();
    mNotes.addAll(notesList);
    notifyDataSetChanged();
  }

  public interface OnNoteAction {

    /**
     * The only call in this adapter, from handleDialogClick, passes isFromLockerRoom as true.
     */
    void onNoteDelete(String notesId, int position, boolean isFromLockerRoom);

    void onNoteUpdate(NotesData data, int position);

    void onConvertComment(NotesData data, int position);
  }

  class NotesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_notes)
    ReadMoreTextView textNotes;
    @BindView(R.id.text_delete)
    TextView textDelete;
    @BindView(R.id.text_edit)
    TextView textEdit;

    @BindView(R.id.text_convert)
    ImageView textConvert;


    private NotesViewHolder(View view) {
      super(view);
      // Binding once per holder lets a recycled holder reuse the same views and listeners for
      // every row it shows.
      ButterKnife.bind(this, view);
    }

    private void bindData(final NotesData notesData) {
      // The name is prefixed with a dash, so author X shows as "-X". An empty or null name clears
      // the text, because a recycled holder would otherwise keep the previous row's value.
      if (!TextUtils.isEmpty(notesData.getNotesCreatedUser()))
        textName.setText("-" + notesData.getNotesCreatedUser());
      else
        textName.setText("");

      if (!TextUtils.isEmpty(notesData.getCreatedOn()))
        textDate.setText(SimpleDateFormatter.getPastNoteDateFormat(notesData.getCreatedOn()));
      else
        textDate.setText("");
      // Comments go through MentionHelper and are set as SPANNABLE so the returned text keeps its
      // styling.
      if (!TextUtils.isEmpty(notesData.getComments())) {
        MentionHelper mentionHelper = new MentionHelper();
        textNotes.setText(mentionHelper.getCommentToShow(notesData.getComments(), mContext), TextView.BufferType.SPANNABLE);
      } else {
        textNotes.setText("");
      }

      // Edit and delete appear only when UserManager reports the note's user id as the signed-in
      // profile.
      boolean isMyProfile = UserManager.getInstance().isMyProfile(notesData.getUserId());
      textEdit.setVisibility(isMyProfile ? View.VISIBLE : View.GONE);
      textDelete.setVisibility(isMyProfile ? View.VISIBLE : View.GONE);

      textConvert.setVisibility(isTaskConvert ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.text_delete)
    void onDeleteTapped() {
      int position = getAdapterPosition();
      // NO_POSITION means the row is being removed or the data changed before the next layout
      // pass; the tap is ignored rather than indexing mNotes with -1.
      if (position == RecyclerView.NO_POSITION) return;
      showDeletePopUp(mNotes.get(position).getId(), position);
    }

    @OnClick(R.id.text_edit)
    void onNameTapped() {
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) return;
      showEditPopUp(mNotes.get(position), position);
    }

    @OnClick(R.id.text_convert)
    void onConvertTapped() {
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) return;
      MentionHelper mentionHelper = new MentionHelper();
      // Converts the comment to task text; if that is blank after trimming, nothing is sent and a
      // snackbar explains why.
      String taskText = mentionHelper.getCommentAsTaks(mNotes.get(position).getComments(), mContext);
      if (!TextUtils.isEmpty(taskText.trim())) {
        mOnNoteAction.onConvertComment(mNotes.get(position), position);
      } else {
        SnackBarHelper.show(textConvert,
                "This comment can not be convert into task");
      }
    }
  }

  private void showDeletePopUp(final String notesId, final int position) {
    ArrayList<String> options = AppConstants.yesNoOptions();
    OptionDialog dialog = new OptionDialog(
            value -> handleDialogClick(value, notesId, position), options,
            mContext.getString(R.string.delete), mContext.getString(R.string.are_you_sure));
    // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), dialog.getTag());
  }

  private void handleDialogClick(String value, String notes, int pos) {
    // Only "Yes" triggers deletion; any other option value is ignored.
    switch (value) {
      case "Yes":
        mOnNoteAction.onNoteDelete(notes, pos, true);
        break;
    }
  }

  private void showEditPopUp(final NotesData notesData, final int position) {
    mOnNoteAction.onNoteUpdate(notesData, position);
  }

  public void callEditNote(NotesData newData, final int position) {
    ProgressHelper.start(mContext);
    // The progress indicator is stopped on both success and error. On success the server's note
    // replaces the entry at position and only that row is redrawn, and newData also receives the
    // returned comments. On error the list is left unchanged.
    DataManager.getInstance().editNote(newData,
            NotesDataMessage.class, new DataManager.DataManagerListener<NotesDataMessage>() {
              @Override
              public void onSuccess(NotesDataMessage response) {
                ProgressHelper.stop();
                newData.setComments(response.getData().getComments());
                mNotes.set(position, response.getData());
                notifyItemChanged(position);
              }

              @Override
              public void onError(Object response) {
                ProgressHelper.stop();
              }
            });
  }

  public void isConvertTaskVisible(boolean isVisible) {
    isTaskConvert = isVisible;
  }

  public void deleteData(int position) {
    // position must be a valid index or remove throws; notifyItemRemoved then shifts the adapter
    // positions of later rows down by one.
    mNotes.remove(position);
    notifyItemRemoved(position);
  }
}
