/*
 * Shows the tasks the server returns for the ASSIGNED_BY_ME filter in a list, and handles the
 * adapter's callbacks to update, delete, edit or comment on a task. Loading starts only when the
 * host activity's selected-value LiveData emits 3. getTask then fetches through DataManager,
 * stores the result in mTaskDatas, and either builds a new adapter or shows the empty-state group.
 * Updates and successful edit results reload the whole list. Delete changes mTaskDatas and
 * taskAdapter in place, so it depends on an earlier non-empty load having set both.
 */
package com.b2c.module.task.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.common.dialogOptions.TaskOptionMenuEnum;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.MoM.TaskData;
import com.b2c.model.MoM.TaskDataMessage;
import com.b2c.module.task.TaskActivity;
import com.b2c.module.task.activities.AddTaskActivity;
import com.b2c.module.task.adapter.TaskAggrAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FragmentAssignedByMe extends Fragment implements TaskAggrAdapter.OnTaskAction, AppConstants {

    /**
     * The three view fields are package-private, which lets FragmentAssignedByMe_ViewBinding in
     * the same package assign them directly.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.group)
    Group group;
    /**
     * Null until the first successful load, then replaced by each later one; onTaskDelete removes
     * entries from it by position.
     */
    private ArrayList<TaskData> mTaskDatas;
    /**
     * Rebuilt on every non-empty load; an empty load leaves whatever adapter was set before.
     */
    private TaskAggrAdapter taskAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.partial_recycle_task, container, false);
        // Views are bound before the observer is registered, since every load ends by touching
        // root, group or recycleView.
        ButterKnife.bind(this, rootView);
        observeDateLiveData();
        return rootView;

    }

    private void observeDateLiveData() {
        // Casts the host to TaskActivity, so attaching this fragment to any other activity throws
        // ClassCastException here.
        LiveData<Integer> liveData = ((TaskActivity) getActivity()).getSelectedDateAsLiveData();
        // A new observer gets the current value once the fragment's view is started, so the list loads
        // even if 3 was selected earlier.
        liveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 3 starts a load; any other value reaches this observer and is
                // ignored.
                if (integer == 3) {
                    getTask(true);
                    Log.e("is called", "isccaled Assigned By me");
                }
            }
        });
    }

    /**
     * showProgress is false only when called from onTaskUpdate, which has already started the
     * indicator; both callbacks here stop it either way.
     */
    private void getTask(boolean showProgress) {

        if (showProgress) {
            ProgressHelper.start(getActivity());
        }

        // The anonymous TypeToken subclass keeps the ArrayList<TaskData> type argument, which
        // ArrayList.class alone would lose to erasure.
        Type type = new TypeToken<ArrayList<TaskData>>() {
        }.getType();
        DataManager.getInstance().getTaskByFilter(TaskOptionMenuEnum.ASSIGNED_BY_ME.getValue(),
                type, new DataManager.DataManagerListener<ArrayList<TaskData>>() {
                    @Override
                    public void onSuccess(ArrayList<TaskData> response) {
                        ProgressHelper.stop();
                        mTaskDatas = response;
                        // With one or more tasks the empty-state group is hidden and a fresh
                        // adapter is set; with zero tasks the list is hidden and group shown.
                        if (mTaskDatas.size() > 0) {
                            group.setVisibility(View.GONE);
                            recycleView.setVisibility(View.VISIBLE);
                            setAdapter(mTaskDatas);
                        } else {
                            group.setVisibility(View.VISIBLE);
                            recycleView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        ProgressHelper.stop();
                        // The activity, root view and raw error object are passed to ErrorManager,
                        // which handles the error from there.
                        new ErrorManager(getActivity(), root, response).handleErrorResponse();
                    }
                });

    }

    private void setAdapter(ArrayList<TaskData> taskData) {
        // Passing this as the OnTaskAction receiver routes each row's actions back to the four
        // callbacks below.
        taskAdapter = new TaskAggrAdapter(getContext(), taskData, TaskOptionMenuEnum.ASSIGNED_BY_ME,
                this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(taskAdapter);
    }

    @Override
    public void onTaskUpdate(TaskData taskData, int position) {
        // Stopped by getTask's callbacks after a successful update, or by onError below.
        ProgressHelper.start(getContext());
        DataManager.getInstance().updateTask(taskData, TaskDataMessage.class, new DataManager.DataManagerListener<TaskDataMessage>() {
            @Override
            public void onSuccess(TaskDataMessage response) {
                // Reloads the full filtered list instead of patching one row; false avoids
                // starting the indicator a second time.
                getTask(false);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, response).handleErrorResponse();
            }
        });

    }

    @Override
    public void onTaskDelete(TaskData taskData, int position) {
        ProgressHelper.start(getContext());
        // Only the task id is sent for deletion.
        DataManager.getInstance().deleteTask(taskData.getId(), TaskDataMessage.class, new DataManager.DataManagerListener<TaskDataMessage>() {
            @Override
            public void onSuccess(TaskDataMessage response) {
                ProgressHelper.stop();
                // On a null response the indicator stops but the list is left unchanged.
                if (response != null) {
                    SnackBarHelper.show(root, response.getMessage());
                    // Removes the entry at the position the adapter reported and then notifies the
                    // adapter, so the row disappears without a reload.
                    mTaskDatas.remove(position);
                    taskAdapter.notifyItemRemoved(position);
                }

            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, response).handleErrorResponse();
            }
        });
    }

    @Override
    public void onTaskEdit(TaskData taskData, int position) {
        // The task goes under the "data" extra, so TaskData must be Serializable or Parcelable for
        // putExtra to accept it.
        Intent addTask = new Intent(getActivity(), AddTaskActivity.class);
        addTask.putExtra("data", taskData);
        // Request code 4 is the one onActivityResult checks before reloading.
        startActivityForResult(addTask, 4);
    }

    @Override
    public void onTaskCommentTapped(TaskData taskData, int position) {
        Intent addTask = new Intent(getActivity(), AddTaskActivity.class);
        addTask.putExtra("data", taskData);
        // Same screen and request code as onTaskEdit; the "data_comment" flag set to true is the
        // only difference.
        addTask.putExtra("data_comment", true);
        startActivityForResult(addTask, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 4 reloads; a cancelled edit leaves the list as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                getTask(true);
            }
        }
    }
}
