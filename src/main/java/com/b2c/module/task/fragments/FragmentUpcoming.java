/*
 * Loads the user's pending tasks into a list whenever the host TaskActivity's selected-date
 * LiveData reports index 1, and shows an empty-state group instead when none come back. Each task
 * request goes through the DataManager singleton and reports back through a listener. Success
 * fills mTaskDatas and builds a new TaskAggrAdapter. Errors go to ErrorManager, which reports them
 * against the root layout. The adapter calls back into this fragment for update, delete, edit and
 * comment actions. Updates and returns from the edit screen trigger a full reload, while a delete
 * removes the single row in place.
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

public class FragmentUpcoming extends Fragment implements
        TaskAggrAdapter.OnTaskAction, AppConstants {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.group)
    Group group;

    private TaskAggrAdapter taskAdapter;
    /**
     * Holds the last loaded response; onTaskDelete removes from it by adapter position, so
     * positions must match the order the adapter was built with.
     */
    private ArrayList<TaskData> mTaskDatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.partial_recycle_task, container, false);
        ButterKnife.bind(this, itemView);
        // Observing from onCreateView, with the view as lifecycle owner, gives each new view its
        // own subscription, so a recreated view does not stack observers.
        observeDateLiveData();
        return itemView;
    }

    /**
     * The host must be a TaskActivity or this cast throws. The fragment's view is the lifecycle
     * owner, so updates stop once the view is destroyed.
     */
    private void observeDateLiveData() {
        ((TaskActivity) getActivity()).getSelectedDateAsLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer spinnerIndex) {
                // Only index 1 loads this fragment's data, so other selections leave the list as
                // it was.
                if (spinnerIndex == 1) {
                    getTask(true);
                    Log.e("is called", "isccaled Upccoming");
                }
            }
        });

    }

    /**
     * Passing false skips starting the progress indicator, for callers that already started one.
     * Both outcomes still call stop.
     */
    private void getTask(boolean isProgressVisible) {
        if (isProgressVisible)
            ProgressHelper.start(getActivity());

        // The anonymous TypeToken subclass keeps the generic type ArrayList<TaskData> at runtime,
        // which a plain ArrayList.class could not carry, so the response parses into TaskData
        // elements.
        Type typeToken
                = new TypeToken<ArrayList<TaskData>>() {
        }.getType();
        DataManager.getInstance().getTaskByFilter(TaskOptionMenuEnum.PENDING_TASK.getValue(),
                typeToken,
                new DataManager.DataManagerListener<ArrayList<TaskData>>() {
                    @Override
                    public void onSuccess(ArrayList<TaskData> response) {
                        ProgressHelper.stop();
                        mTaskDatas = response;
                        // A non-empty response hides the empty-state group and shows the list.
                        // Zero items does the reverse and leaves any previous adapter unchanged
                        // behind the hidden RecyclerView.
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
                    public void onError(Object message) {
                        ProgressHelper.stop();
                        new ErrorManager(getActivity(), root, message).handleErrorResponse();

                    }
                });

    }

    /**
     * Creates a new adapter and layout manager on every load rather than updating the existing
     * adapter.
     */
    private void setAdapter(ArrayList<TaskData> taskDatas) {
        taskAdapter = new TaskAggrAdapter(getContext(), taskDatas, TaskOptionMenuEnum.PENDING_TASK, this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(taskAdapter);
    }

    @Override
    public void onTaskUpdate(TaskData taskData, int position) {

        // On success the progress indicator is not stopped here; getTask(false) keeps it running
        // and its callback stops it once the list is reloaded.
        ProgressHelper.start(getContext());
        DataManager.getInstance().updateTask(taskData, TaskDataMessage.class,
                new DataManager.DataManagerListener<TaskDataMessage>() {
                    @Override
                    public void onSuccess(TaskDataMessage response) {
                        getTask(false);
                    }

                    @Override
                    public void onError(Object message) {
                        ProgressHelper.stop();
                        new ErrorManager(getActivity(), root, message).handleErrorResponse();
                    }
                });

    }

    @Override
    public void onTaskDelete(TaskData taskData, int position) {

        ProgressHelper.start(getContext());
        DataManager.getInstance().deleteTask(taskData.getId(), TaskDataMessage.class,
                new DataManager.DataManagerListener<TaskDataMessage>() {
                    @Override
                    public void onSuccess(TaskDataMessage response) {
                        ProgressHelper.stop();
                        // A null response leaves the list untouched, so the row stays visible even
                        // though the request succeeded.
                        if (response != null) {
                            SnackBarHelper.show(root, response.getMessage());
                            mTaskDatas.remove(position);
                            // notifyItemRemoved animates just that row instead of reloading. The
                            // remove on the line above must happen first so the adapter sees the
                            // new size.
                            taskAdapter.notifyItemRemoved(position);
                        }
                    }

                    @Override
                    public void onError(Object message) {
                        ProgressHelper.stop();
                        new ErrorManager(getActivity(), root, message).handleErrorResponse();
                    }
                });

    }

    @Override
    public void onTaskEdit(TaskData taskData, int position) {

        Intent intent = new Intent(getActivity(), AddTaskActivity.class);
        intent.putExtra("data", taskData);
        // Edit and comment both use request code 2, so onActivityResult treats them the same and
        // reloads on RESULT_OK.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onTaskCommentTapped(TaskData taskData, int position) {

        Intent intent = new Intent(getActivity(), AddTaskActivity.class);
        intent.putExtra("data", taskData);
        // The extra boolean is the only difference from onTaskEdit and lets AddTaskActivity open
        // in its comment mode.
        intent.putExtra("data_comment", true);
        startActivityForResult(intent, 2);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            getTask(true);
        }
    }

}
