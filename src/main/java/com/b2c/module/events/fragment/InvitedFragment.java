/*
 * Inflates the invited-events layout and binds its RecyclerView. setAdapter narrows a list of
 * events to one user event type through EventManager and shows the result in a vertical list.
 */
package com.b2c.module.events.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.common.UserEventTypeEnum;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.events.adapter.NewEventsAdapter;

import java.util.ArrayList;

public class InvitedFragment extends Fragment {
    @BindView(R.id.recycle_invited)
    RecyclerView recycleInvited;
    private NewEventsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invited, container, false);
        ButterKnife.bind(this, view);
        observeDateLiveData();
        return view;
    }

    private void observeDateLiveData() {
    }

    /**
     * Only the events kept by getFilteredEventByEventType reach the adapter, and fromCalendar is
     * passed to NewEventsAdapter unchanged. Each call replaces the previous adapter with a new
     * one.
     */
    private void setAdapter(ArrayList<EventData> data, UserEventTypeEnum userEventTypeEnum,boolean fromCalendar) {
        ArrayList<EventData> datas = EventManager.getInstance().getFilteredEventByEventType(data,
                userEventTypeEnum);
        adapter = new NewEventsAdapter(getActivity(), datas,fromCalendar);
        recycleInvited.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleInvited.setAdapter(adapter);
    }

}
