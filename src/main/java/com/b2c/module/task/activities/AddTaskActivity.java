/*
 * Drives a screen that creates a new task or edits an existing one, with an optional linked event,
 * an assignee, a due date, tags and, in edit mode, a comment thread. onCreate binds the views and
 * reads the launch intent. A serialized task under "data" or a task id under "deeplink_data"
 * switches to edit mode and fills the form through showEditUI; otherwise the form starts blank
 * with today's date. mEditTaskData is the shared draft that the click handlers and
 * onActivityResult change, and onCreateTaskTapped validates it and sends it. When an event is
 * linked, saving first resolves a checklist id through getCheckList, creating one in
 * postChecklistData if none exists, before postTask or updateTask runs; a successful save closes
 * the screen.
 */
package com.b2c.module.task.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.TaskStatusEnum;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogAddPartial;
import com.b2c.dialog.InviteeListDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.MoM.CheckListData;
import com.b2c.model.MoM.CheckListDataMessage;
import com.b2c.model.MoM.TaskData;
import com.b2c.model.MoM.TaskDataMessage;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.TagDataObject;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.taskComment.PostCommentData;
import com.b2c.model.taskComment.TaskCommentMessageResponse;
import com.b2c.model.user.UserData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.task.adapter.PostCommentAdapter;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.AppUtils;
import com.b2c.util.MyDatePickerDialog;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

public class AddTaskActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.edit_task_name)
    EditText editTaskName;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_completed_date)
    TextView textCompletedDate;
    @BindView(R.id.text_meetin_clear)
    TextView textClear;
    @BindView(R.id.text_add_team_member)
    TextView textAddTeamMember;
    @BindView(R.id.text_select_meetin)
    TextView textSelectMeetin;

    @BindView(R.id.image_post_comment)
    Button buttonPostCOmment;
    @BindView(R.id.edit_post_comment)
    EditText editPostCOmment;
    @BindView(R.id.recycle_post_comment)
    RecyclerView recyclePostComment;
    @BindView(R.id.chip_group_tags)
    ChipGroup chipGroup;
    @BindView(R.id.group_comment)
    Group groupComment;


    /**
     * Request code for SelectEventListActivity; onActivityResult reads the chosen event only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_EVENT = 1000;
    /**
     * Draft that every handler writes into and the save path sends. It starts as a blank TaskData
     * for new tasks and is replaced by the passed-in or fetched task in edit mode.
     */
    private TaskData mEditTaskData = new TaskData();
    /**
     * Set once an existing task is loaded; on save it chooses updateTask instead of postTask.
     */
    private boolean isEdit;
    private String mSelectedEventUrlPath;
    private ConnectUserData mAssigneeData;
    private EventData selectedEventData;
    /**
     * Comments behind the list. getCommentList replaces it with the fetched list, and postComment
     * inserts new comments at its front before refreshing the adapter.
     */
    private ArrayList<PostCommentData> commentDatas = new ArrayList<>();
    /**
     * Stays null until the first comment fetch or the first posted comment builds it, which
     * postComment checks.
     */
    private PostCommentAdapter postCommentAdapter;
    /**
     * Live tag list, changed by the add-tag dialog and by chip close icons. In edit mode it
     * becomes the loaded task's list, and save copies it into the draft.
     */
    private ArrayList<TagDataObject> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before setUpToolBar and getIntentData touch them, so the bind call
        // comes first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        ButterKnife.bind(this);
        setUpToolBar();
        getIntentData();
    }

    private void setUpToolBar() {
        // The title is cleared because the visible title is textToolbarTitle, which getIntentData
        // sets per mode.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // Back navigation hides the keyboard and then goes through onBackPressed, so the
        // home-screen redirect there also applies to the toolbar arrow.
        toolbar.setNavigationOnClickListener(v -> {
            AppUtils.hideKeyboard(this);
            onBackPressed();
        });
    }

    /**
     * Picks one of three modes from the intent extras: a whole task object, a task id to fetch, or
     * neither for a new task.
     */
    private void getIntentData() {
        if (getIntent().hasExtra("data")) {
            textToolbarTitle.setText("Edit Task".toUpperCase());
            TaskData data = (TaskData) getIntent().getSerializableExtra("data");
            showEditUI(data);
            isEdit = true;
            mEditTaskData = data;
            // Passing a task directly shows comments only when "data_comment" is also present; the
            // deep-link path in getTaskDetail always shows them.
            if (getIntent().hasExtra("data_comment")) {
                groupComment.setVisibility(View.VISIBLE);
                getCommentList();
            }
        } else if (getIntent().hasExtra("deeplink_data")) {
            textToolbarTitle.setText("Edit Task".toUpperCase());
            getTaskDetail(getIntent().getStringExtra("deeplink_data"));

        } else {
            textToolbarTitle.setText("Add New Task".toUpperCase());
            // A new task defaults to today in "dd MMM yyyy", the format onCreateTaskTapped later
            // parses when saving.
            textCompletedDate.setText(SimpleDateFormatter.getCurrentDateAsInputFormat(new SimpleDateFormat("dd MMM yyyy")));
        }
    }

    /**
     * Copies a task into the form. Empty title or assignee leaves the layout's default text, and
     * the clear control is shown only when an event name exists.
     */
    private void showEditUI(TaskData data) {
        // The task's own tag list becomes the live list, so adding or removing chips changes this
        // object before save sets it again.
        tags = data.getTags();
        mSelectedEventUrlPath = data.getEventUrlPath();

        if (!TextUtils.isEmpty(data.getTitle())) {
            editTaskName.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getAssignedToUserName())) {
            textAddTeamMember.setText(data.getAssignedToUserName());
        }
        if (!TextUtils.isEmpty(data.getEventName())) {
            textSelectMeetin.setText(data.getEventName());
            textClear.setVisibility(View.VISIBLE);
        } else {
            textClear.setVisibility(View.GONE);
        }
        // The server due date uses "yyyy-MM-dd'T'HH:mm:ss" and is shown as "dd MMM yyyy"; without
        // one, today's date is shown.
        if (!TextUtils.isEmpty(data.getDueDate())) {
            SimpleDateFormat mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat mOutputLocalFormat = new SimpleDateFormat("dd MMM yyyy");
            textCompletedDate.setText(SimpleDateFormatter.getDateAsInputAndOutputFormat(data.getDueDate(), mInputDateFormat, mOutputLocalFormat));
        } else {
            textCompletedDate.setText(SimpleDateFormatter.getCurrentDateAsInputFormat(new SimpleDateFormat("dd MMM yyyy")));
        }
        addChips(chipGroup, tags);
    }

    @OnClick(R.id.text_due_date)
    void onDueDateTapped() {
        showTaskDueDatePickerDialog();
    }

    /**
     * Unlinking the event also drops the checklist id and the assignee. With an event the assignee
     * comes from that event's invitees, and with both event path and assignee null, save assigns
     * the task to the current user.
     */
    @OnClick(R.id.clear_event)
    void clearTapped() {
        mEditTaskData.setEventId(null);
        mEditTaskData.setEventName(null);
        mEditTaskData.setEventUrlPath(null);
        mEditTaskData.setCheckListId(null);
        mEditTaskData.setAssignedTo(null);
        mEditTaskData.setAssignedToUserName(null);
        mEditTaskData.setAssignedToUrlPath(null);

        textSelectMeetin.setText("Select MeetIn'");
        textAddTeamMember.setText(getString(R.string.add_team_member));
        textClear.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.text_select_meetin)
    void onEventTapped() {
        Intent intent = new Intent(this, SelectEventListActivity.class);
        startActivityForResult(intent, REQUEST_EVENT);
    }

    @OnClick(R.id.text_add_team_member)
    void onAssigneeTapped() {
        // Without a linked event the candidates are the user's connections plus the user; with one
        // they come from the event fetched by its url path.
        if (mEditTaskData.getEventUrlPath() == null) {
            getMyConnect();
        } else {
            getInviteeList();
        }
    }

    /**
     * Rejects an empty trimmed name, fills the draft from the form, then routes to the matching
     * network call.
     */
    @OnClick(R.id.text_created_task)
    void onCreateTaskTapped() {
        String taskName = editTaskName.getText().toString().trim();

        if (TextUtils.isEmpty(taskName)) {
            SnackBarHelper.show(root, "Please enter task name");
            return;
        }

        mEditTaskData.setTitle(taskName);
        mEditTaskData.setTags(tags);
        // Turns the displayed "dd MMM yyyy" label into "MM-dd-yyyy" for the request. Both patterns
        // use the default locale, so the month name is parsed in the same locale the date picker
        // wrote it in.
        SimpleDateFormat mInputDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        SimpleDateFormat mOutputLocalFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        mEditTaskData.setDueDate(SimpleDateFormatter.getDateAsInputAndOutputFormat(textCompletedDate.getText().toString(), mInputDateFormat, mOutputLocalFormat));

        // Without an event and assignee, the task is assigned to the current user
        if (mEditTaskData.getEventUrlPath() == null && mEditTaskData.getAssignedTo() == null) {
            mEditTaskData.setAssignedTo(UserManager.getInstance().getUserData().getId());
            mEditTaskData.setDoAssign(true);
            mEditTaskData.setStatus(TaskStatusEnum.TODO.getType());
        }

        // Event-linked tasks need a checklist id first, so they go through getCheckList, which
        // starts its own progress indicator. Direct calls pass showProgress true because nothing
        // has started one yet.
        if (isEdit) {
            if (mEditTaskData.getEventUrlPath() != null) {
                getCheckList(mEditTaskData, isEdit);
            } else {
                updateTask(mEditTaskData, true);
            }
        } else {
            if (mEditTaskData.getEventUrlPath() != null) {
                getCheckList(mEditTaskData, false);
            } else {
                postTask(mEditTaskData, true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed child screen leaves the draft and labels unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Choosing an event resets the assignee id, so an assignee must be picked again from that
        // event's invitees.
        if (requestCode == REQUEST_EVENT) {
            selectedEventData = (EventData) data.getSerializableExtra("data");
            mEditTaskData.setEventUrlPath(selectedEventData.getEventUrlPath());
            mEditTaskData.setEventId(selectedEventData.getId());
            textAddTeamMember.setText(getString(R.string.add_team_member));
            mEditTaskData.setAssignedTo(null);
            textSelectMeetin.setText(selectedEventData.getTitle().trim());
            textClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The picker callback delivers "MM-dd-yyyy", and the label stores it as "dd MMM yyyy", the
     * form save expects to parse back.
     */
    private void showTaskDueDatePickerDialog() {
        MyDatePickerDialog newFragment = new MyDatePickerDialog(date -> {
            SimpleDateFormat mInputDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
            SimpleDateFormat mOutputLocalFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            textCompletedDate.setText(SimpleDateFormatter.getDateAsInputAndOutputFormat(date, mInputDateFormat, mOutputLocalFormat));
        }, false, null);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    private void showInviteeDialog(ArrayList<ConnectUserData> listData) {
        // An empty candidate list opens no dialog, so tapping the assignee field then does nothing
        // visible.
        if (listData.size() < 1) {
            return;
        }
        InviteeListDialog inviteeListDialog = new InviteeListDialog(data -> {
            mAssigneeData = data;
            updateInvitee(mAssigneeData);
        }, listData);
        inviteeListDialog.show(getSupportFragmentManager(), inviteeListDialog.getTag());
    }

    private void updateInvitee(ConnectUserData data) {
        // The invitee id is preferred; when it is null the plain user id is used as the assignee.
        mEditTaskData.setAssignedTo(data.getInviteeId() == null ? data.getUserId() : data.getInviteeId());
        mEditTaskData.setAssignedToUrlPath(data.getProfileUrlPath());
        textAddTeamMember.setText(data.getName().trim());
    }

    /**
     * Starts the progress indicator and keeps it running through the chained calls. It is stopped
     * only by an error handler, by a failed checklist creation, or by the final postTask or
     * updateTask, which are called with showProgress false.
     */
    private void getCheckList(final TaskData data, final boolean isEdit) {
        ProgressHelper.start(AddTaskActivity.this);
        Type userListType = new TypeToken<ArrayList<CheckListData>>() {
        }.getType();
        DataManager.getInstance().getChecklists(data.getEventId(), userListType, new DataManager.DataManagerListener<ArrayList<CheckListData>>() {
            @Override
            public void onSuccess(ArrayList<CheckListData> response) {
                // No checklist on the event, either a null or empty list, means one is created
                // first. Otherwise the first entry's id is used; with two checklists, index 0 is
                // taken.
                if (response == null || response.size() == 0) {
                    postChecklistData(data, isEdit);
                } else {
                    data.setCheckListId(response.get(0).getId());
                    if (isEdit) {
                        updateTask(data, false);
                    } else {
                        postTask(data, false);
                    }
                }
            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
                new ErrorManager(AddTaskActivity.this, root, message).handleErrorResponse();                }
        });
    }

    /**
     * Creates a checklist titled "CheckList" for the draft's event, then continues the same save
     * path with the new id.
     */
    private void postChecklistData(final TaskData data, final boolean isEdit) {
        CheckListData createCheckGroup = new CheckListData();
        createCheckGroup.setEventId(data.getEventId());
        createCheckGroup.setTitle("CheckList");

        DataManager.getInstance().postChecklist(createCheckGroup, CheckListDataMessage.class, new DataManager.DataManagerListener<CheckListDataMessage>() {
            @Override
            public void onSuccess(CheckListDataMessage response) {
                // An empty returned id stops the progress indicator and ends the chain without
                // saving the task.
                if(!TextUtils.isEmpty(response.getData().getId())){
                    data.setCheckListId(response.getData().getId());
                    if (isEdit) {
                        updateTask(data, false);
                    } else {
                        postTask(data, false);
                    }
                }else {
                    ProgressHelper.stop();
                }
            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
                new ErrorManager(AddTaskActivity.this, root, message).handleErrorResponse();
            }
        });
    }

    private void postTask(final TaskData data, final boolean showProgress) {
        // False when called from the checklist chain, which already started the indicator.
        if (showProgress) {
            ProgressHelper.start(AddTaskActivity.this);
        }
        DataManager.getInstance().postTask(data, TaskDataMessage.class, new DataManager.DataManagerListener<TaskDataMessage>() {
            @Override
            public void onSuccess(TaskDataMessage response) {
                ProgressHelper.stop();
                Intent output = new Intent();
                // The empty result intent only signals success; the caller gets no task data back.
                setResult(RESULT_OK, output);
                finish();
            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
                new ErrorManager(AddTaskActivity.this, root, message).handleErrorResponse();
            }
        });
    }

    private void getMyConnect() {
        ProgressHelper.start(AddTaskActivity.this);
        Type userListType = new TypeToken<ArrayList<ConnectUserData>>() {
        }.getType();
        // Connections are fetched, filtered by view type, and the current user is appended so
        // tasks can be self-assigned. A null response shows nothing, and an error only stops the
        // progress indicator.
        DataManager.getInstance().getAllConnects("", userListType, new DataManager.DataManagerListener<ArrayList<ConnectUserData>>() {
            @Override
            public void onSuccess(ArrayList<ConnectUserData> response) {
                ProgressHelper.stop();
                if (response == null) {
                    return;
                }

                ArrayList<ConnectUserData> filteredList = getFilteredData(response);

                // The current user is offered as an assignee too
                ConnectUserData connectUserData = new ConnectUserData();
                UserData user = UserManager.getInstance().getUserData();
                connectUserData.setNewInviteeId(user.getId());
                connectUserData.setUserId(user.getId());
                connectUserData.setId(user.getId());
                // Reads the profile url path from the user's profile data, so that object must be
                // present.
                connectUserData.setProfileUrlPath(user.getProfileData().getProfileUrlPath());
                connectUserData.setName(user.getName());

                filteredList.add(connectUserData);

                showInviteeDialog(filteredList);
            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
            }
        });
    }

    /**
     * Builds a new list holding only entries whose getViewType() is 1; the response is not
     * changed. With five entries of which two have type 1, the result has two, and getMyConnect
     * then appends the user for three.
     */
    private ArrayList<ConnectUserData> getFilteredData(ArrayList<ConnectUserData> response) {
        return response.stream().filter(element -> element.getViewType() == 1).collect(Collectors.toCollection(() -> new ArrayList<ConnectUserData>()));
    }


    private void getInviteeList() {
        ProgressHelper.start(AddTaskActivity.this);
        DataManager.getInstance().getEventByUrlPath(mEditTaskData.getEventUrlPath(), EventData.class, new DataManager.DataManagerListener<EventData>() {
            @Override
            public void onSuccess(EventData response) {
                ProgressHelper.stop();
                if (response != null) {
                    // The fetched event is turned into a candidate list by
                    // UserManager.addOrganiserAsInvitee before the dialog is shown.
                    ArrayList<ConnectUserData> list = UserManager.getInstance().addOrganiserAsInvitee(response);
                    showInviteeDialog(list);
                }
            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
                new ErrorManager(AddTaskActivity.this, root, message).handleErrorResponse();            }
        });
    }

    private void updateTask(final TaskData data, final boolean showProgress) {
        if (showProgress) {
            ProgressHelper.start(AddTaskActivity.this);
        }
        DataManager.getInstance().updateTask(data, TaskDataMessage.class, new DataManager.DataManagerListener<TaskDataMessage>() {
            @Override
            public void onSuccess(TaskDataMessage response) {
                ProgressHelper.stop();
                // When MyApplication's count is 1, a successful update opens NewHomeActivity
                // instead of returning a result, the same rule onBackPressed uses.
                if (MyApplication.getInstance().count == 1) {
                    startActivity(new Intent(AddTaskActivity.this, NewHomeActivity.class));
                    finish();
                } else {
                    Intent output = new Intent();
                    setResult(RESULT_OK, output);
                    finish();
                }
            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
                new ErrorManager(AddTaskActivity.this, root, message).handleErrorResponse();
            }
        });


    }

    /**
     * Each call builds a fresh adapter and layout manager over the given list.
     */
    private void setCommentListAdapter(ArrayList<PostCommentData> getCommentList) {
        postCommentAdapter = new PostCommentAdapter(getCommentList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclePostComment.setLayoutManager(linearLayoutManager);
        recyclePostComment.setAdapter(postCommentAdapter);
    }


    @OnClick(R.id.image_post_comment)
    void postCommentTapped() {
        if (TextUtils.isEmpty(editPostCOmment.getText().toString().trim())) {
            SnackBarHelper.show(root, "Please enter comment");
            return;
        }
        PostCommentData data = new PostCommentData();
        data.setComments(editPostCOmment.getText().toString().trim());
        data.setTaskId(mEditTaskData.getId());
        postComment(data);
    }

    private void getCommentList() {
        ProgressHelper.start(AddTaskActivity.this);
        Type userListType = new TypeToken<ArrayList<PostCommentData>>() {
        }.getType();
        DataManager.getInstance().getCommentInTask(userListType, mEditTaskData.getId(), new DataManager.DataManagerListener<ArrayList<PostCommentData>>() {
            @Override
            public void onSuccess(ArrayList<PostCommentData> response) {
                ProgressHelper.stop();
                // A null response keeps the current list and builds no adapter.
                if (response == null) {
                    return;
                }
                // The fetched list replaces commentDatas, so later posted comments are inserted
                // into the list shown.
                commentDatas = response;
                setCommentListAdapter(commentDatas);
            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
                new ErrorManager(AddTaskActivity.this, root, message).handleErrorResponse();
            }
        });
    }

    private void postComment(PostCommentData data) {
        ProgressHelper.start(AddTaskActivity.this);
        DataManager.getInstance().postCommentInTask(data, TaskCommentMessageResponse.class, new DataManager.DataManagerListener<TaskCommentMessageResponse>() {
            @Override
            public void onSuccess(TaskCommentMessageResponse response) {
                ProgressHelper.stop();
                if (response != null) {
                    // The input is cleared only after a non-null response, so a failed post keeps
                    // the typed text.
                    editPostCOmment.getText().clear();
                    SnackBarHelper.show(root, response.getMessage());
                    // If getCommentList has not created the adapter, it is created here.
                    commentDatas.add(0, response.getPostCommentData());
                    if (postCommentAdapter == null) {
                        setCommentListAdapter(commentDatas);
                    } else {
                        postCommentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
                new ErrorManager(AddTaskActivity.this, root, message).handleErrorResponse();
            }
        });

    }

    /**
     * Deep-link path: fetches the task by id, then follows the same steps as a passed-in task,
     * setting edit mode and the draft, but always shows and loads comments.
     */
    private void getTaskDetail(String id) {
        ProgressHelper.start(AddTaskActivity.this);
        DataManager.getInstance().getTaskDetail(TaskData.class, id, new DataManager.DataManagerListener<TaskData>() {
            @Override
            public void onSuccess(TaskData response) {
                ProgressHelper.stop();
                showEditUI(response);
                isEdit = true;
                mEditTaskData = response;
                groupComment.setVisibility(View.VISIBLE);
                getCommentList();

            }

            @Override
            public void onError(Object message) {
                ProgressHelper.stop();
                new ErrorManager(AddTaskActivity.this, root, message).handleErrorResponse();            }
        });

    }

    @Override
    public void onBackPressed() {
        // When MyApplication's count is 1, back opens NewHomeActivity and closes this screen
        // instead of the default back behavior.
        if (MyApplication.getInstance().count == 1) {
            startActivity(new Intent(AddTaskActivity.this, NewHomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @OnClick(R.id.text_add_tag)
    void onAddTagTapped() {
        showAddTagPopUp();
    }

    /**
     * Each new tag gets a random UUID as its id so its chip can be matched for removal, and all
     * chips are redrawn from the list.
     */
    private void showAddTagPopUp() {
        String hintText = this.getString(R.string.enter_tag);
        DialogAddPartial.showCustomDialogForTag(this, tag -> {
            TagDataObject tagDataObject = new TagDataObject();
            tagDataObject.setTagName(tag);
            tagDataObject.setId(UUID.randomUUID().toString());
            tags.add(tagDataObject);
            addChips(chipGroup, tags);
        }, "Add Tag", "Add", hintText);
    }

    /**
     * Rebuilds the whole group from the list. Each chip stores its tag's id as its view tag, which
     * the close handler uses to find the list entry.
     */
    private void addChips(ChipGroup chipGroup, ArrayList<TagDataObject> datas) {
        chipGroup.removeAllViews();
        chipGroup.setChipSpacingVertical(20);
        for (int i = 0; i < datas.size(); i++) {
            Chip chip = new Chip(this);
            chip.setHeight(10);
            chip.setText(datas.get(i).getTagName());
            chip.setCloseIconVisible(true);
            chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite)));
            // The view id is the list index at build time; removal goes by the stored tag id, not
            // this index.
            chip.setId(i);
            chip.setTag(datas.get(i).getId());
            chip.setChipStrokeColorResource(R.color.colorPinkRed);
            chip.setChipStrokeWidth(AppUtils.convertDpToPixel(1));
            chip.setChipBackgroundColorResource(R.color.colorPinkRed);
            chip.setTextAppearance(R.style.chipTextStyle_White);
            // The chip is added with wrap-content width and a fixed height of 50 pixels.
            chipGroup.addView(chip, ChipGroup.LayoutParams.WRAP_CONTENT, 50);
            // Closing a chip removes only that view and its list entry; the other chips are not
            // rebuilt.
            chip.setOnCloseIconClickListener(v -> {
                chipGroup.removeView(v);
                removeTag(v.getTag().toString());
            });

        }
    }

    private void removeTag(String tagId) {
        // Removes every entry whose id equals the given one; an id with no match leaves the list
        // unchanged.
        tags.removeIf(data -> data.getId().equals(tagId));
    }

}
