/*
 * Lists a connect user's activity history and opens event screens from it. The adapter is created
 * once in onCreateView over mDatas, and each fetch later refills that same list in place, so the
 * adapter is never replaced. Fetching starts when the host activity's selected-tab LiveData emits
 * "User Activity", using the activity's userId. Tapping a row opens EventDetailActivity only for
 * activity type 1 with a non-empty entity path. The floating button opens NewAddEventActivity with
 * the host's selected connect user.
 */
package com.b2c.module.connects.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.connect.UserTrackerData;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.connects.activities.UserProfileTrackerActivity;
import com.b2c.module.connects.adapter.UserProfileTrackerAdapter;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.util.ProgressHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class UserProfileTrackerFragment extends Fragment implements UserProfileTrackerAdapter.OnItemClick, AppConstants {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;


    private UserProfileTrackerAdapter trackerAdapter;
    /**
     * Shared with the adapter and never reassigned, only cleared and refilled, so the adapter
     * always sees the current data.
     */
    private ArrayList<UserTrackerData> mDatas = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.partial_recycle_without_toolbar, container, false);
        ButterKnife.bind(this, view);
        fabAdd.setVisibility(View.VISIBLE);
        // LiveData delivers values only once the view lifecycle has started, which happens after
        // onCreateView returns, so setAdapter below has run before the first fetch.
        observeDateLiveData();
        setAdapter();
        return view;
    }

    /**
     * Only the value "User Activity" triggers a fetch, and the user id is read from the host
     * activity each time.
     */
    private void observeDateLiveData() {
        ((UserProfileTrackerActivity) getActivity()).getSelectedDateAsLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(s.equals("User Activity")){
              getUserProfileTracker( ((UserProfileTrackerActivity) getActivity()).userId);
                }
            }
        });
    }

    /**
     * The divider is added once here, and calling this again would stack a second decoration on
     * the same RecyclerView.
     */
    private void setAdapter() {
        trackerAdapter = new UserProfileTrackerAdapter(getContext(), mDatas, this);
        recycle.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecycleDividerItemDecoration dividerItemDecoration = new RecycleDividerItemDecoration(requireContext());
        recycle.addItemDecoration(dividerItemDecoration);
        recycle.setAdapter(trackerAdapter);
    }


    /**
     * On success it swaps the list contents with clear and addAll, then redraws all rows. Errors
     * stop the progress indicator and go to ErrorManager.
     */
    private void getUserProfileTracker(String mConnectId) {
        ProgressHelper.start(getContext());
        // The TypeToken keeps the generic element type so the response array is read as
        // UserTrackerData items.
        Type trackerType = new TypeToken<ArrayList<UserTrackerData>>() {
        }.getType();
        DataManager.getInstance().getUserProfileTracker(trackerType, mConnectId, new DataManager.DataManagerListener<ArrayList<UserTrackerData>>() {
            @Override
            public void onSuccess(ArrayList<UserTrackerData> responseObject) {
                ProgressHelper.stop();
                mDatas.clear();
                mDatas.addAll(responseObject);
                trackerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object errorObject) {
               ProgressHelper.stop();
                new ErrorManager(getActivity(), root, errorObject).handleErrorResponse();
            }
        });
    }


    /**
     * The position indexes mDatas. An empty entity path does nothing, and only type 1 opens event
     * details with the path as "deeplink_data". For example, type 2 with a path is ignored.
     */
    @Override
    public void onItemClick(int position) {
        UserTrackerData clickedItem = mDatas.get(position);
        if (TextUtils.isEmpty(clickedItem.getEntityPath())) {
            return;
        }
        if ((clickedItem.getActivityType() == 1)) {
            Intent intent = new Intent(getActivity(), EventDetailActivity.class);
            intent.putExtra("deeplink_data", clickedItem.getEntityPath());
            startActivity(intent);
        }
    }


    /**
     * Casts the host to UserProfileTrackerActivity and passes its selectedConnectUserData as the
     * "selected_user_connects" extra.
     */
    @OnClick(R.id.fab_add)
    void addTapped() {
        Intent addEventIntent = new Intent(getActivity(), NewAddEventActivity.class);
        addEventIntent.putExtra("selected_user_connects", ((UserProfileTrackerActivity)getActivity()).selectedConnectUserData);
        getContext().startActivity(addEventIntent);
    }
}
