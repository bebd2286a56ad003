/*
 * Shows the host activity's meet-in events as a vertical list. Once the layout is inflated and its
 * RecyclerView bound, the fragment subscribes to the activity's meet-in LiveData. Each emitted
 * list is sorted and handed to a fresh NewEventsAdapter together with the activity's isMyCalendar
 * flag. The host must be CalenderActivity, because both the subscription and the flag read cast
 * getActivity() to it.
 */
package com.b2c.module.events.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.events.activities.CalenderActivity;
import com.b2c.module.events.adapter.NewEventsAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class CreateEventFragment extends Fragment {
  @BindView(R.id.recycle_created)
  RecyclerView recycleCreated;

  private NewEventsAdapter adapter;

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_create_event, container, false);
    // Fills recycleCreated from the inflated layout; setAdapter writes to that field, so binding
    // must come before observing.
    ButterKnife.bind(this, view);
    observeDateLiveData();
    return view;
  }

  /**
   * Observation is bound to this fragment's view lifecycle. Every emission rebuilds the list using the
   * activity's current isMyCalendar value.
   */
  private void observeDateLiveData() {
    ((CalenderActivity) getActivity()).getMeetInLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<EventData>>() {
      @Override public void onChanged(ArrayList<EventData> eventData) {
        setAdapter(eventData, ((CalenderActivity) getActivity()).isMyCalendar);
      }
    });
  }

  private void setAdapter(ArrayList<EventData> eventData, boolean isMyCalendar) {
    // Sorts the delivered list in place by EventData's own ordering, so the list object the
    // LiveData handed over is reordered as well.
    Collections.sort(eventData);
    // A new adapter and layout manager are built on every emission rather than updating the
    // previous adapter.
    adapter = new NewEventsAdapter(getActivity(), eventData, isMyCalendar);
    recycleCreated.setLayoutManager(new LinearLayoutManager(getContext()));
    recycleCreated.setAdapter(adapter);
  }
}
