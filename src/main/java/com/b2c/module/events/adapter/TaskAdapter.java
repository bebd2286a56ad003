/*
 * Shows an event checklist's tasks as rows and turns taps on a row into changes to that task,
 * reported through OnTaskAction. The task list comes from the CheckListData given to the
 * constructor, and rows are bound by indexing it with the RecyclerView position. Each tap handler
 * resolves the row's current adapter position and then acts on the TaskData at that index. It may
 * toggle the status, pick an assignee, set a due date, or edit or delete the task, and it reports
 * the result with onTaskUpdate or onTaskDelete. Dialogs are shown through the support fragment
 * manager, so the Context must be an AppCompatActivity.
 */
package com.b2c.module.events.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.TaskStatusEnum;
import com.b2c.common.dialogOptions.TaskActionOptionMenuEnum;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogEditNote;
import com.b2c.dialog.InviteeListDialog;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.manager.EventManager;
import com.b2c.model.MoM.CheckListData;
import com.b2c.model.MoM.TaskData;
import com.b2c.model.MoM.TaskDataMessage;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.MyDatePickerDialog;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Tasks the rows are drawn from. The positions passed to the listener index into this list.
     */
    public ArrayList<TaskData> mDatas;
    private Context mContext;
    private CheckListData mCheckListData;
    private EventData mEventData;
    /**
     * Receives each task change made from a row.
     */
    private OnTaskAction mOnTaskAction;

    public TaskAdapter(Context mContext, CheckListData checkListData, EventData eventData, OnTaskAction onTaskAction) {
        this.mContext = mContext;
        this.mDatas = checkListData.getCheckListTasks();
        this.mCheckListData = checkListData;
        this.mEventData = eventData;
        this.mOnTaskAction = onTaskAction;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_item_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The position comes from RecyclerView and indexes mDatas directly.
        viewHolder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_task)
        CheckBox checkTask;
        @BindView(R.id.edit_task)
        TextView editTask;
        @BindView(R.id.image_calender)
        TextView textImageCalender;

        @BindView(R.id.image_more)
        ImageView imageMore;

        @BindView(R.id.image_asignee)
        CircleImageView imageView;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        /**
         * Every view is set on each call, with both branches of each if written out, because rows
         * are recycled. A row reused from a completed task therefore loses its strike-through.
         */
        public void bindData(TaskData taskData) {
            editTask.setText(taskData.getTitle());
            textImageCalender.setText(UserManager.getInstance().getTaskDueDateImage(taskData));
            UserManager.getInstance().displayUserImage(taskData.getAssignedToUrlPath(), R.drawable.ic_user_ph, mContext, imageView);
            // Completed tasks are shown struck through
            if (taskData.getStatus() == TaskStatusEnum.COMPLETED.getType()) {
                checkTask.setChecked(true);
                editTask.setPaintFlags(editTask.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                checkTask.setChecked(false);
                // AND with the inverted flag removes only the strike-through bit and keeps the
                // other paint flags.
                editTask.setPaintFlags(editTask.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            // Only tasks the current user created or was assigned to can be toggled; any other
            // task shows a disabled checkbox.
            if (EventManager.getInstance().checkIsTaskCreatedOrAssignedToMe(taskData)) {
                checkTask.setEnabled(true);
            } else {
                checkTask.setEnabled(false);
            }
        }

        @OnClick(R.id.image_asignee)
        void onAsigneeTapped() {
            showInviteeDialog(getAdapterPosition());
        }

        @OnClick(R.id.image_calender)
        void onImageTapped() {
            int position = getAdapterPosition();
            // NO_POSITION means the row has no current adapter position. Indexing mDatas with it
            // would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            showDatePickerDialog(textImageCalender, position, mDatas.get(position));
        }

        @OnClick(R.id.image_more)
        void onDeleteTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The permission check chooses which option list the menu offers.
            boolean isTaskCreatedOrAssignedToMe = EventManager.getInstance().checkIsTaskCreatedOrAssignedToMe(mDatas.get(position));
            new OptionDialog((option) -> {
                // The chosen option is handled against the position read when the option is
                // picked, not the one checked above.
                handleTaskActionOption(option, getAdapterPosition(), imageMore);
            }, isTaskCreatedOrAssignedToMe ? AppConstants.getTaskItemOptions() : AppConstants.getTaskItemOptionsForEdit()).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "Task");
        }

        @OnClick(R.id.check_task)
        void onTaskCheckChanged() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TaskData task = mDatas.get(position);
            if (EventManager.getInstance().checkIsTaskCreatedOrAssignedToMe(task)) {
                // doAssign is cleared here. Only the assignee path in showInviteeDialog sets it to
                // true.
                task.setDoAssign(false);
                task.setStatus((checkTask.isChecked() ? TaskStatusEnum.COMPLETED : TaskStatusEnum.TODO).getType());
                // set returns the element that was at the position, which is the same object as
                // task, so the listener receives the updated task. Nothing here rebinds the row,
                // so bindData's strike-through is not reapplied by this method.
                mOnTaskAction.onTaskUpdate(mDatas.set(position, task), position);
            } else {
                // For a user without permission, this undoes the toggle the click made.
                checkTask.setChecked(false);
            }
        }
    }

    /**
     * Callback contract: each method gets the affected TaskData and its index in mDatas.
     */
    public interface OnTaskAction {
        public void onTaskUpdate(TaskData task, int position);

        public void onTaskDelete(TaskData task, int position);
    }

    private void showInviteeDialog(int position) {
        // The event's invitees, with the organiser added, are the choices. An empty list means no
        // dialog is shown.
        ArrayList<ConnectUserData> addressesOrganiser = UserManager.getInstance().addOrganiserAsInvitee(mEventData);
        if (addressesOrganiser.size() < 1)
            return;
        // On a pick, the task at the position gets the invitee's profile path and id, and doAssign
        // is set to true, before the listener is told.
        InviteeListDialog inviteeListDialog = new InviteeListDialog((inviteeData) -> {
            mDatas.get(position).setAssignedToUrlPath(inviteeData.getProfileUrlPath());
            mDatas.get(position).setAssignedTo(inviteeData.getInviteeId());
            mDatas.get(position).setDoAssign(true);
            mOnTaskAction.onTaskUpdate(mDatas.get(position), position);
        }, addressesOrganiser);

        inviteeListDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), inviteeListDialog.getTag());
    }

    private void showDatePickerDialog(TextView imageCalender, int position, TaskData task) {
        // An existing due date is converted with the yyyy-MM-dd'T'HH:mm:ss format and passed as
        // the picker's initial value. A task without a due date passes null.
        String selectedDateDue = task.getDueDate() != null ? SimpleDateFormatter.getDateFormat(task.getDueDate(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())) : null;

        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(date -> {
            // The picked date is handed to the formatter together with this MM-dd-yyyy format, and
            // the result is stored as the task's due date.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
            mDatas.get(position).setDueDate(SimpleDateFormatter.getDateFormatYYYY_MM_dd_T_HH_mm_ss(date, sdf));
            mDatas.get(position).setDoAssign(false);

            mOnTaskAction.onTaskUpdate(mDatas.get(position), position);
        }, false, selectedDateDue);

        datePickerDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "datePicker");
    }

    /**
     * Asks the server to delete the task while a progress indicator shows. On a non-null success
     * response, it shows the server's message and removes the row at the position captured when
     * the call was made.
     */
    private void deleteTask(TaskData taskData, int position, ImageView imageDelete) {
        ProgressHelper.start(mContext);
        DataManager.getInstance().deleteTask(taskData.getId(), TaskDataMessage.class, new DataManager.DataManagerListener<TaskDataMessage>() {
            @Override
            public void onSuccess(TaskDataMessage responseObject) {
                ProgressHelper.stop();
                // A null success body leaves the list unchanged; the progress indicator has
                // already been stopped.
                if (responseObject != null) {
                    SnackBarHelper.show(imageDelete, responseObject.getMessage());

                    mDatas.remove(position);
                    notifyItemRemoved(position);
                }
            }

            @Override
            public void onError(Object object) {
                // The progress indicator is stopped before the error is shown, anchored to the
                // delete view.
                ProgressHelper.stop();
                new ErrorManager((AppCompatActivity) TaskAdapter.this.mContext, imageDelete, object).handleErrorResponse();
            }
        });
    }

    private void handleTaskActionOption(String option, int adapterPosition, ImageView imageMore) {
        // Maps the menu label back to an enum. EDIT opens a text dialog filled with the current
        // title, and DELETE passes the task to the listener.
        TaskActionOptionMenuEnum taskOption = TaskActionOptionMenuEnum.getString(option);
        switch (taskOption) {
            case EDIT:

                DialogEditNote.showCustomDialog((AppCompatActivity) mContext, value -> {
                    // The new title is trimmed before it is stored, and doAssign is cleared as in
                    // the other non-assignee updates.
                    mDatas.get(adapterPosition).setTitle(value.trim());
                    mDatas.get(adapterPosition).setDoAssign(false);
                    mOnTaskAction.onTaskUpdate(mDatas.get(adapterPosition), adapterPosition);
                }, mDatas.get(adapterPosition).getTitle());
                break;
            case DELETE:
                mOnTaskAction.onTaskDelete(mDatas.get(adapterPosition), adapterPosition);
                break;

        }
    }
}
