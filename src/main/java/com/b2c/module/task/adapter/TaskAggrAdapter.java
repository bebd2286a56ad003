/*
 * Shows a list of tasks in a RecyclerView and routes row actions to an OnTaskAction callback
 * supplied by the host. Each row is inflated from the task aggregator layout, ButterKnife binds
 * its views in the ViewHolder constructor, and bindData fills them from one TaskData. A tap
 * resolves the current adapter position and reads the task from the shared mTaskDatas list.
 * Depending on the view tapped, it then toggles and reports completion, opens the linked event,
 * offers edit or delete, or reports a comment tap. The list is public and is read by position on
 * every bind and tap, so callers must notify the adapter after changing it.
 */
package com.b2c.module.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.b2c.common.dialogOptions.TaskOptionMenuEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.OptionDialog;
import com.b2c.manager.EventManager;
import com.b2c.model.MoM.TaskData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.util.ImageHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TaskAggrAdapter extends RecyclerView.Adapter<TaskAggrAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller; the item count and every lookup by position come from
     * it.
     */
    public ArrayList<TaskData> mTaskDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private TaskOptionMenuEnum mCurrentTaskOptionMenuEnum;
    /**
     * Receives update, edit, delete and comment-tap events; it is called directly whenever those
     * actions fire.
     */
    private OnTaskAction mOnTaskAction;

    public TaskAggrAdapter(Context context, ArrayList<TaskData> taskDatas, TaskOptionMenuEnum taskOptionMenuEnum, OnTaskAction onTaskAction) {
        mContext = context;
        mOnTaskAction = onTaskAction;
        mTaskDatas = taskDatas;
        mCurrentTaskOptionMenuEnum=taskOptionMenuEnum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_item_task_aggregator, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindData(mTaskDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mTaskDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_task)
        CheckBox checkTask;
        @BindView(R.id.text_task)
        TextView textTask;
        @BindView(R.id.text_event_name)
        TextView textEventName;
        @BindView(R.id.text_due_date)
        TextView textDueDate;
        @BindView(R.id.image_asignee)
        CircleImageView imageAssignee;
        @BindView(R.id.image_more)
        ImageView imageMore;
        @BindView(R.id.image_post_comment)
        ImageView imagePostComment;
        @BindView(R.id.text_comment_count)
        TextView textCommentCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Event-linked tasks show the event name and hide the comment controls; tasks without an
         * event show the comment icon and, when there are comments, their count.
         */
        public void bindData(TaskData data) {
            if (!TextUtils.isEmpty(data.getEventName())) {
                textEventName.setText(data.getEventName());
                textEventName.setVisibility(View.VISIBLE);
                imagePostComment.setVisibility(View.GONE);
                textCommentCount.setVisibility(View.GONE);
            } else {
                textEventName.setVisibility(View.GONE);
                imagePostComment.setVisibility(View.VISIBLE);

            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                textTask.setText(data.getTitle().trim());
            }
            // Due dates are parsed in the form yyyy-MM-ddTHH:mm:ss and shown as a two-digit day,
            // short month name and four-digit year; an empty due date shows the not-specified
            // string instead.
            SimpleDateFormat inputSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat outputSDF = new SimpleDateFormat("dd MMM yyyy");
            if (!TextUtils.isEmpty(data.getDueDate())) {
                textDueDate.setText(SimpleDateFormatter.getDateAsInputAndOutputFormat(data.getDueDate(),
                        inputSDF, outputSDF));
            } else {
                textDueDate.setText(mContext.getString(R.string.not_specified));
            }
            // The photo URL is the configured base URL, then UserProfile/Photo/, then the stored
            // path; without a path the placeholder drawable is shown.
            if (!TextUtils.isEmpty(data.getAssignedToUrlPath())) {
                ImageHelper.showImage(mContext, AppConfigurations.BASE_URL + "UserProfile/Photo/" + data.getAssignedToUrlPath(),
                        imageAssignee, R.drawable.ic_user_ph, true, 100);
            } else {
                imageAssignee.setImageResource(R.drawable.ic_user_ph);
            }
            // Checked only when the status equals the COMPLETED type; any other status leaves the
            // box unchecked.
            checkTask.setChecked(data.getStatus()==TaskStatusEnum.COMPLETED.getType());

            // Only tasks that EventManager reports as created by or assigned to the current user
            // can be toggled.
            if(EventManager.getInstance().checkIsTaskCreatedOrAssignedToMe(data)) {
                checkTask.setEnabled(true);
            } else {
                checkTask.setEnabled(false);
            }

            // The count appears only for tasks with no event name and at least one comment; for
            // example, 3 comments and no event gives the text 3. The empty-string prefix turns the
            // number into text.
            if(data.getCommentCounts()>0&&TextUtils.isEmpty(data.getEventName())) {
                textCommentCount.setVisibility(View.VISIBLE);
                textCommentCount.setText(""+data.getCommentCounts());
            } else {
                textCommentCount.setVisibility(View.GONE);
            }
        }


        @OnClick({R.id.check_task
        })
        void onTaskCheckChanged() {
            // NO_POSITION means the row is being removed or is not laid out yet, so the tap is
            // ignored instead of indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TaskData taskData=mTaskDatas.get(position);
            if(EventManager.getInstance().checkIsTaskCreatedOrAssignedToMe(taskData)) {
                taskData.setDoAssign(false);
                taskData.setStatus(checkTask.isChecked()?TaskStatusEnum.COMPLETED.getType():TaskStatusEnum.TODO.getType());
                // List.set returns the element previously at the position, which is this same
                // taskData object, so the callback receives the updated task.
                mOnTaskAction.onTaskUpdate(mTaskDatas.set(position, taskData), position);
            } else {
                // Rolls back the visual toggle for users who may not change this task, and shows a
                // snackbar explaining why.
                checkTask.setChecked(false);
                SnackBarHelper.show(checkTask,"Task can only be completed by owner or assignee");
            }
        }

        @OnClick({R.id.text_event_name
        })
        void OnEventTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TaskData taskData=mTaskDatas.get(position);
            // The event URL path is passed under the deeplink_data key for EventDetailActivity to
            // open that event.
            Intent intent=new Intent(mContext, EventDetailActivity.class);
            intent.putExtra("deeplink_data",taskData.getEventUrlPath());
            mContext.startActivity(intent);
        }



        @OnClick(R.id.image_more)
        void onMoreTapped() {
            // The adapter position is read when an option is chosen, not when the dialog opens.
            // mContext must be an AppCompatActivity for the fragment manager cast to succeed.
            OptionDialog optionDialog = new OptionDialog(value -> handleTaskActionOption(value, getAdapterPosition(),imageMore), AppConstants.getTaskItemOptions());
            optionDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "Task");
        }

        @OnClick({R.id.image_post_comment})
        void onPostCommentTapped() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mOnTaskAction.onTaskCommentTapped(mTaskDatas.get(position), position);
        }


    }


    /**
     * Maps the chosen option string back to its enum and forwards edit or delete for the task at
     * position; any other option does nothing, and imageMore is not read.
     */
    private void handleTaskActionOption(String s, int position, ImageView imageMore) {
        TaskActionOptionMenuEnum currentSelectedOption = TaskActionOptionMenuEnum.getString(s);
        switch (currentSelectedOption) {
            case EDIT:
                mOnTaskAction.onTaskEdit(mTaskDatas.get(position), position);
                break;
            case DELETE:
                mOnTaskAction.onTaskDelete(mTaskDatas.get(position), position);
                break;
        }
    }




    /**
     * Host callback for row actions; each method receives the task and its adapter position.
     */
    public interface OnTaskAction {
        void onTaskDelete(TaskData data, int position);

        void onTaskUpdate(TaskData data, int position);

        void onTaskEdit(TaskData data, int position);

        void onTaskCommentTapped(TaskData data, int position);
    }
}
