/*
 * Shows the tracker entries for the event held by the hosting EventDetailActivity in a vertical
 * list with dividers. After binding, the event id is read and the entries are fetched behind a
 * progress spinner. The callback stops the spinner, then fills the list or reports the error. When
 * the activity has no event, nothing is fetched.
 */
package com.b2c.module.events.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.tracker.TrackerData;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.events.adapter.TrackerAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FragmentTracker extends Fragment {
    @BindView(R.id.recycle_traker)
    RecyclerView recycleTraker;
    @BindView(R.id.root)
    FrameLayout root;
    /**
     * Set only when the host activity has an event; getEventTracker sends it with the request.
     */
    private String eventId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meetin_tracker, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    private void loadData() {
        EventData eventData=((EventDetailActivity)getActivity()).eventData;
        if(eventData!=null) {
            eventId =((EventDetailActivity)getActivity()).eventData.getId();
            getEventTracker();
        }
    }

    private void getEventTracker() {
        // The spinner starts before the request, and both callbacks stop it first, even when the
        // fragment has since detached.
        ProgressHelper.start(getContext());
        Type type = new TypeToken<ArrayList<TrackerData>>() {
        }.getType();
        DataManager.getInstance().getTrackerForEvent(
                type,
                eventId, new DataManager.DataManagerListener<ArrayList<TrackerData>>() {
                    @Override
                    public void onSuccess(ArrayList<TrackerData> trackerDatas) {
                        ProgressHelper.stop();
                        // The response can arrive after the fragment has left its activity; the
                        // result is then dropped instead of building an adapter or error display
                        // without a context.
                        if (getActivity() == null) {
                            return;
                        }
                        setAdapter(trackerDatas);
                    }

                    @Override
                    public void onError(Object object) {
                        ProgressHelper.stop();
                        if (getActivity() == null) {
                            return;
                        }
                        new ErrorManager(getActivity(), root, object).handleErrorResponse();
                    }
                });
    }

    /**
     * Builds a new TrackerAdapter over the fetched list and adds a divider decoration between
     * rows.
     */
    private void setAdapter(ArrayList<TrackerData> list) {
        TrackerAdapter trackerAdapter = new TrackerAdapter(getActivity(), list);
        recycleTraker.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecycleDividerItemDecoration recycleDividerItemDecoration = new RecycleDividerItemDecoration(getActivity());
        recycleTraker.addItemDecoration(recycleDividerItemDecoration);
        recycleTraker.setAdapter(trackerAdapter);
    }
}
