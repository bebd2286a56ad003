/*
 * Shows per-status task counts on four cards and opens TaskActivity for the tapped status. Each
 * onResume calls getTaskData, which calls UserManager and then fetches the counts. A successful
 * non-null list replaces mDatas, and updateUI writes each entry's count into the text for its
 * status. Card taps look up the matching entry in mDatas and pass it as the "data" extra. Errors
 * go to ErrorManager with the root layout.
 */
package com.b2c.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.dialogOptions.TaskOptionMenuEnum;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.MoM.TaskAggregatorData;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.ProgressHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TaskDashboard extends AppCompatActivity implements AppConstants {

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.text_today)
    TextView textToday;
    @BindView(R.id.text_pending)
    TextView textPending;
    @BindView(R.id.text_completed)
    TextView textCompleted;
    @BindView(R.id.text_assigned_by_me)
    TextView textAssignedByMe;

    /**
     * Starts empty, so a tap before the first response passes null as "data".
     */
    private ArrayList<TaskAggregatorData> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_dashboard);
        ButterKnife.bind(this);
        setUpToolbar();


    }

    private void setUpToolbar() {
        textToolbarTitle.setText("Task Board".toUpperCase());
        setSupportActionBar(toolbar);
        setTitle(null);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }


    private void getTaskData() {
        UserManager.getInstance().getUserData();
        getTaskAggregatorData();
    }

    private void getTaskAggregatorData() {
        ProgressHelper.start(this);
        Type type = new TypeToken<ArrayList<TaskAggregatorData>>() {
        }.getType();
        DataManager.getInstance().getTaskCounts(type, new DataManager.DataManagerListener<ArrayList<TaskAggregatorData>>() {
            @Override
            public void onSuccess(ArrayList<TaskAggregatorData> response) {
                ProgressHelper.stop();
                // A null response keeps the previous list and the existing texts unchanged.
                if (response != null) {
                    mDatas = response;
                    updateUI(mDatas);
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(TaskDashboard.this, root, response).handleErrorResponse();
            }
        });

    }

    /**
     * Maps each entry to a status by its task type. For example, an entry mapping to COMPLETED
     * with a count of 3 fills textCompleted from R.string.completed_count with 3. Statuses missing
     * from the list keep their earlier text.
     */
    private void updateUI(ArrayList<TaskAggregatorData> datas) {
        for (int i = 0; i < datas.size(); i++) {
            TaskOptionMenuEnum taskOptionMenuEnum = TaskOptionMenuEnum.getEnumByValue(datas.get(i).getTaskType());
            switch (taskOptionMenuEnum) {
                case TODAY:
                    textToday.setText(getString(R.string.today_count, datas.get(i).getTaskCount()));
                    break;
                case PENDING_TASK:
                    textPending.setText(getString(R.string.pending_count, datas.get(i).getTaskCount()));
                    break;
                case ASSIGNED_BY_ME:
                    textAssignedByMe.setText(getString(R.string.assigned_by_me_count, datas.get(i).getTaskCount()));
                    break;
                case COMPLETED:
                    textCompleted.setText(getString(R.string.completed_count, datas.get(i).getTaskCount()));
                    break;
            }
        }
    }

    @OnClick(R.id.card_today)
    void onTodayTapped() {
        // When no entry matches, data is null; TaskActivity then keeps its TODAY default and opens
        // on page 0.
        TaskAggregatorData data = getDataByTaskStatusEnum(TaskOptionMenuEnum.TODAY);
        Intent intent = new Intent(TaskDashboard.this, TaskActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @OnClick(R.id.card_pending)
    void onPendingTapped() {
        TaskAggregatorData data = getDataByTaskStatusEnum(TaskOptionMenuEnum.PENDING_TASK);
        Intent intent = new Intent(TaskDashboard.this, TaskActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @OnClick(R.id.card_completed)
    void onCompletedTapped() {
        TaskAggregatorData data = getDataByTaskStatusEnum(TaskOptionMenuEnum.COMPLETED);
        Intent intent = new Intent(TaskDashboard.this, TaskActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @OnClick(R.id.card_assigned_by_me)
    void onAssignedByMeTapped() {
        TaskAggregatorData data = getDataByTaskStatusEnum(TaskOptionMenuEnum.ASSIGNED_BY_ME);
        Intent intent = new Intent(TaskDashboard.this, TaskActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTaskData();
    }

    /**
     * Linear search that returns the first entry whose type maps to the wanted status, or null
     * when none does.
     */
    private TaskAggregatorData getDataByTaskStatusEnum(TaskOptionMenuEnum selectedTaskOptionMenuEnum) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (TaskOptionMenuEnum.getEnumByValue(mDatas.get(i).getTaskType()) == selectedTaskOptionMenuEnum) {
                return mDatas.get(i);
            }
        }
        return null;
    }

}
