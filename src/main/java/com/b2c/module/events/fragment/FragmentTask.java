/*
 * Shows two lists for the event held by the hosting EventDetailActivity: its notes (comments) and
 * the tasks of its first checklist, each swapped for a placeholder image when empty. Both lists
 * are fetched through DataManager callbacks as soon as the view is created. Notes are added or
 * edited in AddNoteActivity and come back through onActivityResult, while tasks are typed into the
 * checklist field and posted on the keyboard's Done action. The two adapters report edits, deletes
 * and note-to-task conversion back here through OnNoteAction and OnTaskAction. Posting a task
 * needs mCheckListDatas loaded first, and when the event has no checklist one is created before
 * the task is posted.
 */
package com.b2c.module.events.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.MoM.CheckListData;
import com.b2c.model.MoM.CheckListDataMessage;
import com.b2c.model.MoM.NotesData;
import com.b2c.model.MoM.NotesDataMessage;
import com.b2c.model.MoM.TaskData;
import com.b2c.model.MoM.TaskDataMessage;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.events.activities.AddNoteActivity;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.events.adapter.TaskAdapter;
import com.b2c.module.mom.PastNotesAdapter;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.MentionHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.ActionEditText;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Implements both adapter callback interfaces, so actions on a note row or a task row land in the
 * methods below.
 */
public class FragmentTask extends Fragment implements AppConstants, PastNotesAdapter.OnNoteAction, TaskAdapter.OnTaskAction {
    @BindView(R.id.recycle_past_notes)
    RecyclerView recyclePastNotes;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.edit_notes)
    EditText editNotes;
    @BindView(R.id.recycle_checklist)
    RecyclerView recycleChecklist;
    @BindView(R.id.contraint_notes)
    ConstraintLayout contraintNotes;
    @BindView(R.id.edit_checklist)
    ActionEditText editChecklist;
    @BindView(R.id.image_ph_commnts)
    ImageView imagePHComments;
    @BindView(R.id.image_ph_task)
    ImageView imagePHTask;
    private PastNotesAdapter notesAdapter;
    /**
     * Request codes tell the two AddNoteActivity launches apart in onActivityResult: an added note
     * is posted from here, an edited note only updates its adapter row.
     */
    private final static int REQUEST_ADD_COMMENT = 1003;
    private final static int REQUEST_EDIT_COMMENT = 1004;
    /**
     * Set in loadData only when the activity has an event; otherwise it stays null.
     */
    private String eventId;
    /**
     * Null until getChecklists succeeds, and never null after that, because a null response
     * becomes an empty list. Only index 0 is used as the target checklist for new tasks, and a
     * newly created checklist is inserted at index 0.
     */
    private ArrayList<CheckListData> mCheckListDatas;
    private EventData mEventData;
    /**
     * Created in setTaskAdapter once checklists load; postTask, updateTask and onTaskDelete change
     * its mDatas list directly and then notify it.
     */
    private TaskAdapter taskAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meetin_comments, container, false);
        ButterKnife.bind(this, view);
        // Loading starts only after binding, so the views that the callbacks touch are already
        // assigned.
        loadData();
        return view;
    }

    private void loadData() {
        // The cast ties this fragment to EventDetailActivity; any other host makes it throw
        // ClassCastException.
        mEventData = ((EventDetailActivity) getActivity()).eventData;
        // Without an event nothing is fetched, so both lists stay unset and mCheckListDatas stays
        // null.
        if (mEventData != null) {
            eventId = ((EventDetailActivity) getActivity()).eventData.getId();
            getPastNotes(eventId, false);
            getChecklists(eventId);
        }
    }


    /**
     * With update false a new adapter is built, which is the first load. With update true the
     * existing adapter is refreshed after a note is posted, so notesAdapter must already exist.
     */
    private void getPastNotes(String eventId, boolean update) {
        // The anonymous TypeToken subclass keeps the generic list type, so Gson can deserialize a
        // JSON array into ArrayList<NotesData>.
        final Type type = new TypeToken<ArrayList<NotesData>>() {
        }.getType();
        DataManager.getInstance().getPastNotes(eventId, type, new DataManager.DataManagerListener<ArrayList<NotesData>>() {
            @Override
            public void onSuccess(ArrayList<NotesData> notesDataArrayList) {
                // An empty result shows the placeholder and hides the list; any other result does
                // the reverse.
                if (notesDataArrayList.size() == 0)
                    showCommentsPlaceHolderUI(true, false);
                else
                    showCommentsPlaceHolderUI(false, true);
                if (update)
                    notesAdapter.updateAdapter(notesDataArrayList);
                else
                    setPastNotesAdapter(notesDataArrayList);
            }

            @Override
            public void onError(Object object) {
                new ErrorManager(getActivity(), root, object).handleErrorResponse();
            }
        });
    }


    /**
     * Shows the comments placeholder for an empty list, then wires a new adapter that has this
     * fragment as its OnNoteAction listener.
     */
    private void setPastNotesAdapter(ArrayList<NotesData> datas) {
        if (datas.size() == 0) {
            showCommentsPlaceHolderUI(true, false);
        }
        notesAdapter = new PastNotesAdapter(getActivity(), datas, FragmentTask.this);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext());
        recyclePastNotes.setLayoutManager(layoutManager);
        recyclePastNotes.setAdapter(notesAdapter);
    }

    /**
     * Tapping the notes field does not edit in place. It opens AddNoteActivity with a blank
     * NotesData that carries only the event id, and the result comes back as REQUEST_ADD_COMMENT.
     */
    @OnClick(R.id.edit_notes)
    void onPostTapped() {
        Intent intent = new Intent(getActivity(), AddNoteActivity.class);
        NotesData notesData = new NotesData();
        notesData.setEventId(eventId);
        intent.putExtra("add_note_data", notesData);
        intent.putExtra("selected_data", eventId);
        startActivityForResult(intent, REQUEST_ADD_COMMENT);
    }

    /**
     * Stores the row position inside the note so it survives the trip through AddNoteActivity;
     * onActivityResult reads it back to update that row.
     */
    @Override
    public void onNoteUpdate(NotesData data, int position) {
        data.setUpdatePosition(position);
        Intent intent = new Intent(getActivity(), AddNoteActivity.class);
        intent.putExtra("edit_note_data", data);
        startActivityForResult(intent, REQUEST_EDIT_COMMENT);
    }

    /**
     * Turns a note into a task. MentionHelper derives the title from the note text and the task is
     * flagged with setCommentToTask. Once the task is posted, postTask deletes the note at its
     * stored position.
     */
    @Override
    public void onConvertComment(NotesData data, int position) {
        data.setUpdatePosition(position);
        String title = new MentionHelper().getCommentAsTaks(data.getComments(), getActivity());
        TaskData request = new TaskData();
        request.setTitle(title.trim());
        request.setCommentToTask(true);
        // Until getChecklists returns there is no checklist id to use, so the user is asked to
        // retry.
        if (mCheckListDatas == null) {
            SnackBarHelper.show(root, "Checklist not loaded yet, please try again");
            return;
        }
        // New tasks go into the first checklist; with checklists [A, B] the request uses A's id.
        // With none, a checklist titled CheckList is created first.
        if (mCheckListDatas.size() > 0) {
            request.setCheckListId(mCheckListDatas.get(0).getId());
            postTask(request, true, data);
        } else {
            CheckListData checkListData = new CheckListData();
            checkListData.setEventId(mEventData.getId());
            checkListData.setTitle("CheckList");
            postChecklistData(checkListData, request, data);
        }

    }

    /**
     * Only RESULT_OK is handled, so cancelling either screen leaves the lists unchanged. Both
     * cases read the note from the extra named data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_COMMENT:
                    NotesData notesData = (NotesData) data.getSerializableExtra("data");
                    postNotes(notesData);
                    break;
                case REQUEST_EDIT_COMMENT:
                    NotesData notesData1 = (NotesData) data.getSerializableExtra("data");
                    // An edited note is not posted from here. The adapter's callEditNote gets the
                    // note along with the position that onNoteUpdate saved.
                    notesAdapter.callEditNote(notesData1, notesData1.getUpdatePosition());
                    break;
            }
        }

    }


    /**
     * Posts a new note, clears the input, and refetches the whole list with update true rather
     * than inserting the returned note.
     */
    private void postNotes(NotesData request) {
        ProgressHelper.start(getActivity());
        DataManager.getInstance().postNotes(request, NotesData.class, new DataManager.DataManagerListener<NotesData>() {
            @Override
            public void onSuccess(NotesData notesData) {
                ProgressHelper.stop();
                editNotes.getText().clear();
                getPastNotes(request.getEventId(), true);
            }

            @Override
            public void onError(Object object) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, object).handleErrorResponse();
            }
        });
    }

    /**
     * Shows the tasks of the first checklist. When there is none, an empty CheckListData feeds the
     * adapter so the task placeholder appears.
     */
    private void getChecklists(String eventId) {
        Type type = new TypeToken<ArrayList<CheckListData>>() {
        }.getType();
        DataManager.getInstance().getChecklists(eventId, type, new DataManager.DataManagerListener<ArrayList<CheckListData>>() {
            @Override
            public void onSuccess(ArrayList<CheckListData> checkListDatas) {
                // A null response becomes an empty list, so after success mCheckListDatas is
                // non-null; the null checks in onConvertComment and onEditorAction depend on this.
                mCheckListDatas = checkListDatas != null ? checkListDatas : new ArrayList<>();
                if (mCheckListDatas.size() == 0) {
                    setTaskAdapter(new CheckListData());
                } else
                    setTaskAdapter(mCheckListDatas.get(0));
            }

            @Override
            public void onError(Object object) {
                new ErrorManager(getActivity(), root, object).handleErrorResponse();
            }
        });
    }

    /**
     * Expects getCheckListTasks() to return a non-null list, including for a newly constructed
     * CheckListData, because size() is called on it.
     */
    private void setTaskAdapter(CheckListData checkListData) {
        if (checkListData.getCheckListTasks().size() == 0)
            showTaskPlaceHolderUI(true, false);
        else
            showTaskPlaceHolderUI(false, true);
        taskAdapter = new TaskAdapter(getActivity(), checkListData, mEventData, this);
        recycleChecklist.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleChecklist.setAdapter(taskAdapter);
    }

    /**
     * Acts only on the IME Done action and lets every other action id fall through. The checks run
     * in order: a non-empty trimmed title, a network connection, then loaded checklists, and any
     * failure shows a snackbar. Every path returns false, so the event is not reported as consumed
     * and the default IME handling still runs.
     */
    @OnEditorAction(R.id.edit_checklist)
    boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            String title = editChecklist.getText().toString().trim();
            if (!TextUtils.isEmpty(title)) {
                if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
                    SnackBarHelper.show(root, getString(R.string.internet_error));
                    return false;
                }
                TaskData request = new TaskData();
                request.setTitle(title);
                if (mCheckListDatas == null) {
                    SnackBarHelper.show(root, "Checklist not loaded yet, please try again");
                    return false;
                }
                if (mCheckListDatas.size() > 0) {
                    request.setCheckListId(mCheckListDatas.get(0).getId());
                    // A null note marks a typed task, so postTask clears the input field instead
                    // of deleting a note.
                    postTask(request, true, null);
                } else {
                    CheckListData checkListData = new CheckListData();
                    checkListData.setEventId(mEventData.getId());
                    checkListData.setTitle("CheckList");
                    postChecklistData(checkListData, request, null);
                }
            } else {
                SnackBarHelper.show(root, "Please enter title");
            }
        }
        return false;
    }

    /**
     * showProgress is false when postChecklistData calls this, because that spinner is already
     * running. On success the returned task is appended and the calendar is flagged for refresh.
     * For a converted note the spinner stays up, and onNoteDelete, called with showProgress false,
     * stops it once the note is deleted.
     */
    private void postTask(TaskData request, boolean showProgress, NotesData notesData) {
        if (showProgress)
            ProgressHelper.start(getActivity());
        DataManager.getInstance().postTask(request, TaskDataMessage.class, new DataManager.DataManagerListener<TaskDataMessage>() {
            @Override
            public void onSuccess(TaskDataMessage taskDataMessage) {
                MyApplication.getInstance().setUpdateCalendar(true);
                taskAdapter.mDatas.add(taskDataMessage.getData());
                // Notifies the insert at the new last index; if the size is 3 after the add, the
                // position is 2.
                taskAdapter.notifyItemInserted(taskAdapter.mDatas.size() - 1);
                if (taskAdapter.mDatas.size() == 0)
                    showTaskPlaceHolderUI(true, false);
                else
                    showTaskPlaceHolderUI(false, true);
                if (notesData != null) {
                    onNoteDelete(notesData.getId(), notesData.getUpdatePosition(), false);
                } else {
                    ProgressHelper.stop();
                    editChecklist.getText().clear();
                }

            }

            @Override
            public void onError(Object object) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, object).handleErrorResponse();
            }
        });
    }

    /**
     * Creates the missing checklist, then chains into postTask without starting a second spinner.
     * If the response has an empty id, the spinner stops and no task is posted.
     */
    private void postChecklistData(CheckListData request, final TaskData taskData, final NotesData
            notesData) {
        ProgressHelper.start(getActivity());
        DataManager.getInstance().postChecklist(request, CheckListDataMessage.class, new DataManager.DataManagerListener<CheckListDataMessage>() {
            @Override
            public void onSuccess(CheckListDataMessage checkListData) {
                if (!TextUtils.isEmpty(checkListData.getData().getId())) {
                    // Inserting at index 0 makes this checklist the target of later onEditorAction
                    // and onConvertComment calls.
                    mCheckListDatas.add(0, checkListData.getData());
                    taskData.setCheckListId(checkListData.getData().getId());
                    postTask(taskData, false, notesData);
                } else {
                    ProgressHelper.stop();
                }
            }

            @Override
            public void onError(Object object) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, object).handleErrorResponse();
            }
        });
    }

    /**
     * Flags the calendar for refresh before sending. A non-empty due date is converted with
     * postTaskDateFormat before updateTask sends it.
     */
    @Override
    public void onTaskUpdate(TaskData data, int position) {
        Log.e("Ontask", "" + position);
        MyApplication.getInstance().setUpdateCalendar(true);
        if (!TextUtils.isEmpty(data.getDueDate()))
            data.setDueDate(SimpleDateFormatter.postTaskDateFormat(data.getDueDate()));
        updateTask(data, position);
    }

    /**
     * Replaces the row at position with the task the server returns and redraws only that row. The
     * position must still be valid in mDatas when the response arrives.
     */
    private void updateTask(TaskData taskData, int position) {
        ProgressHelper.start(getActivity());
        DataManager.getInstance().updateTask(taskData, TaskDataMessage.class, new DataManager.DataManagerListener<TaskDataMessage>() {
            @Override
            public void onSuccess(TaskDataMessage taskDataMessage) {
                ProgressHelper.stop();
                taskAdapter.mDatas.set(position, taskDataMessage.getData());
                taskAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Object object) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, object).handleErrorResponse();
            }
        });

    }

    /**
     * The flags are independent, but every caller passes opposite values, so exactly one of
     * placeholder and list is visible.
     */
    public void showCommentsPlaceHolderUI(boolean showPh, boolean showRecyclerView) {
        imagePHComments.setVisibility(showPh ? View.VISIBLE : View.GONE);
        recyclePastNotes.setVisibility(showRecyclerView ? View.VISIBLE : View.GONE);
    }

    /**
     * Serves two callers. The adapter's delete action passes showProgress true; note-to-task
     * conversion passes false because postTask's spinner is still showing. On success the row is
     * removed and the placeholder is set from the number of notes left.
     */
    @Override
    public void onNoteDelete(String noteId, final int position, boolean showProgress) {
        if (showProgress)
            ProgressHelper.start(getContext());
        DataManager.getInstance().deleteNote(
                noteId,
                NotesDataMessage.class,
                new DataManager.DataManagerListener<NotesDataMessage>() {
                    @Override
                    public void onSuccess(NotesDataMessage response) {
                        ProgressHelper.stop();
                        notesAdapter.deleteData(position);
                        if (notesAdapter.mNotes.size() == 0)
                            showCommentsPlaceHolderUI(true, false);
                        else
                            showCommentsPlaceHolderUI(false, true);
                    }

                    @Override
                    public void onError(Object object) {
                        ProgressHelper.stop();
                        new ErrorManager(getActivity(), root, object).handleErrorResponse();
                    }
                });
    }

    /**
     * Task-list counterpart of showCommentsPlaceHolderUI; callers likewise pass opposite flags.
     */
    public void showTaskPlaceHolderUI(boolean showPh, boolean showRecyclerView) {
        imagePHTask.setVisibility(showPh ? View.VISIBLE : View.GONE);
        recycleChecklist.setVisibility(showRecyclerView ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes the row only when the response object is non-null, showing its message and flagging
     * the calendar for refresh. The spinner stops in every case.
     */
    @Override
    public void onTaskDelete(TaskData data, final int position) {
        ProgressHelper.start(getContext());
        DataManager.getInstance().deleteTask(
                data.getId(),
                TaskDataMessage.class,
                new DataManager.DataManagerListener<TaskDataMessage>() {
                    @Override
                    public void onSuccess(TaskDataMessage response) {
                        ProgressHelper.stop();
                        if (response != null) {
                            MyApplication.getInstance().setUpdateCalendar(true);
                            SnackBarHelper.show(root, response.getMessage());
                            taskAdapter.mDatas.remove(position);
                            taskAdapter.notifyItemRemoved(position);
                            if (taskAdapter.mDatas.size() == 0)
                                showTaskPlaceHolderUI(true, false);
                            else
                                showTaskPlaceHolderUI(false, true);
                        }
                    }

                    @Override
                    public void onError(Object object) {
                        ProgressHelper.stop();
                        new ErrorManager(getActivity(), root, object).handleErrorResponse();
                    }
                });
    }
}
