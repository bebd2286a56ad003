/*
 * Lists event suggestions fetched from the server and lets the user answer going or not going to
 * each. Fetching requires the hosting NotificationActivity's selection LiveData to hold 1. It
 * happens both when that value changes to 1 and on every resume while it is 1. Each answer posts
 * an RSVP and, on success, removes that event from the list that the adapter shares with this
 * fragment. The fragment must be hosted by NotificationActivity, since it casts its activity to
 * that type.
 */
package com.b2c.module.more.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.RsvpData;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.module.common.RSVPEnum;
import com.b2c.module.more.activities.NotificationActivity;
import com.b2c.module.more.adapter.EventSuggestionAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EventsFragment extends Fragment implements EventSuggestionAdapter.OnOptionTapped {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.image_placeholder)
    ImageView imagePlaceholder;

    private EventSuggestionAdapter adapter;

    /**
     * Replaced by each successful fetch and shared with the adapter built in setAdapter, so
     * removals made in postRSVP show in the list after a notify call.
     */
    private ArrayList<EventData> mEventSuggestionDatas = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.partial_recycle_without_toolbar, container, false);
        ButterKnife.bind(this, view);
        imagePlaceholder.setImageResource(R.drawable.ic_no_found);
        // Observing with getViewLifecycleOwner ties the observer to this view. It stops when the
        // view is destroyed, and a new observer is added when the view is recreated.
        observeLiveData();
        return view;
    }

    private void observeLiveData() {
        ((NotificationActivity) getActivity()).getSelectedDateAsLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 1 triggers a fetch. LiveData also delivers its current value when
                // observation starts, so a page created while the value is already 1 loads at
                // once.
                if (integer == 1) {
                    getEventSuggestions();
                }
            }
        });
    }

    private void getEventSuggestions() {
        LiveData<Integer> liveData = ((NotificationActivity) getActivity()).getSelectedDateAsLiveData();
        // The value is checked again here because onResume calls this method directly, without
        // going through the observer; any other value skips the request.
        if (liveData != null && liveData.getValue() == 1) {
            ProgressHelper.start(getActivity());
            Type type = new TypeToken<ArrayList<EventData>>() {
            }.getType();
            DataManager.getInstance().getEventSuggestion(type, new DataManager.DataManagerListener<ArrayList<EventData>>() {
                @Override
                public void onSuccess(ArrayList<EventData> response) {
                    ProgressHelper.stop();
                    mEventSuggestionDatas = response;
                    updateView();
                    // An empty result shows both the placeholder image and a short snackbar
                    // message.
                    if (mEventSuggestionDatas.size() == 0) {
                        SnackBarHelper.show(root, "No MeetIn' suggestions");
                    }
                    setAdapter(mEventSuggestionDatas);
                }

                @Override
                public void onError(Object response) {
                    ProgressHelper.stop();
                    new ErrorManager(getActivity(), root, response).handleErrorResponse();
                }
            });
        }
    }

    private void setAdapter(ArrayList<EventData> datas) {
        adapter = new EventSuggestionAdapter(getActivity(), datas, this);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecycleDividerItemDecoration recycleDividerItemDecoration = new RecycleDividerItemDecoration(getActivity());
        // Only the first fetch adds the divider. Later fetches reuse the same RecyclerView and
        // would otherwise stack dividers.
        if (recycle.getItemDecorationCount() == 0) {
            recycle.addItemDecoration(recycleDividerItemDecoration);
        }
        recycle.setAdapter(adapter);
    }

    @Override
    public void onGoingTapped(int position) {
        // Positions come from the adapter and index mEventSuggestionDatas directly, so this relies
        // on the adapter holding this same list.
        postRSVP(RSVPEnum.GOING.getStatus(), mEventSuggestionDatas.get(position).getId(), position);
    }

    @Override
    public void onNotGoingTapped(int position) {
        postRSVP(RSVPEnum.NOT_GOINT.getStatus(), mEventSuggestionDatas.get(position).getId(), position);
    }

    private void updateView() {
        recycle.setVisibility(mEventSuggestionDatas.size() == 0 ? View.GONE : View.VISIBLE);
        imagePlaceholder.setVisibility(mEventSuggestionDatas.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the status and event id as RsvpData. On success it removes the row at pos with
     * notifyItemRemoved, which updates only that row, and updateView shows the placeholder if it
     * was the last one. pos is captured at the tap and used when the response arrives.
     */
    private void postRSVP(int status, String id, final int pos) {
        ProgressHelper.start(getActivity());
        RsvpData rsvpData = new RsvpData();
        rsvpData.setEventId(id);
        rsvpData.setRsvpResponse(status);
        DataManager.getInstance().postRSVP(rsvpData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                ProgressHelper.stop();
                mEventSuggestionDatas.remove(pos);
                adapter.notifyItemRemoved(pos);
                updateView();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, response).handleErrorResponse();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the page resumes, subject to the same selection check that the
        // observer path uses.
        getEventSuggestions();
    }
}
