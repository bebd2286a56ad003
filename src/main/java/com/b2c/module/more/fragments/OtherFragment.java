/*
 * Shows the signed-in user's stored notifications in a list, or a placeholder image when there are
 * none, and lets the user mark them all as read. onCreateView binds the views, fills the list
 * through setAdapter, then subscribes to the host activity's LiveData so setAdapter runs again
 * whenever that value is 2. setAdapter and the mark-all handler share the notificationDatas list
 * and the adapter: the handler writes read flags to the database and refills that same list.
 */
package com.b2c.module.more.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.database.DatabaseManager;
import com.b2c.database.entity.NotificationEntity;
import com.b2c.module.more.activities.NotificationActivity;
import com.b2c.module.more.adapter.NotificationAdapter;
import com.b2c.module.user.manager.UserManager;
import com.b2c.view.RecycleDividerItemDecoration;

import java.util.List;

public class OtherFragment extends Fragment {
  private List<NotificationEntity> notificationDatas;
  private NotificationAdapter adapter;

  @BindView(R.id.text_mark_all_read)
  TextView textMarkAllAsRead;

  @BindView(R.id.image_placeholder)
  ImageView imagePlaceholder;

  @BindView(R.id.recycle)
  RecyclerView recycle;

  @BindView(R.id.root)
  ConstraintLayout root;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_others, container, false);
    ButterKnife.bind(this, view);
    // setAdapter runs after ButterKnife.bind because it touches the bound views; the placeholder
    // image is set either way, since setAdapter only toggles its visibility.
    setAdapter();
    imagePlaceholder.setImageResource(R.drawable.ic_no_found);
    observeDateLiveData();
    return view;
  }

  /**
   * The cast throws if the host is any other activity. The fragment's view is the lifecycle owner,
   * so updates stop once the view is destroyed.
   */
  private void observeDateLiveData() {
    ((NotificationActivity) getActivity()).getSelectedDateAsLiveData()
            .observe(getViewLifecycleOwner(), integer -> {
              // Only the value 2 reloads the list from the database; any other value is ignored.
              if (integer == 2) {
                setAdapter();
              }
            });
  }

  private void setAdapter() {
    String id = UserManager.getInstance().getUserData().getId();
    notificationDatas = DatabaseManager.getAppDatabase(getActivity()).notificationDao().getAllNotifications(id);
    // An empty result hides the list and the mark-all text, and the adapter field keeps whatever
    // it held before.
    if (notificationDatas.size() == 0) {
      imagePlaceholder.setVisibility(View.VISIBLE);
      recycle.setVisibility(View.GONE);
      textMarkAllAsRead.setVisibility(View.GONE);
    }
    else {
      textMarkAllAsRead.setVisibility(View.VISIBLE);
      imagePlaceholder.setVisibility(View.GONE);
      recycle.setVisibility(View.VISIBLE);
      adapter = new NotificationAdapter(getActivity(), notificationDatas);
      recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
      RecycleDividerItemDecoration decoration = new RecycleDividerItemDecoration(getActivity());
      // The observer can call setAdapter many times, so the divider is added only when none is
      // present; otherwise each reload would stack another divider.
      if (recycle.getItemDecorationCount() == 0) {
        recycle.addItemDecoration(decoration);
      }
      recycle.setAdapter(adapter);
    }
  }

  @OnClick(R.id.text_mark_all_read)
  void onAllReadTapped() {
    // Nothing to mark when the list is empty; this also covers the case where setAdapter never
    // created an adapter.
    if (notificationDatas.size() == 0) return;
    String id = UserManager.getInstance().getUserData().getId();
    List<NotificationEntity> entityList = DatabaseManager.getAppDatabase(getActivity())
            .notificationDao()
            .getAllTotalUnreadNotifications(id);
    // Read flags are set in memory on the unread rows, then written back in a single update call.
    entityList.stream().forEach(e -> e.setRead(true));
    DatabaseManager.getAppDatabase(getActivity()).notificationDao().updateNotifications(entityList);
    // Refills the same list object that setAdapter passed to the adapter, instead of assigning a
    // new one, then tells the adapter to redraw everything.
    notificationDatas.clear();
    notificationDatas.addAll(DatabaseManager.getAppDatabase(getActivity()).notificationDao().getAllNotifications(id));
    adapter.notifyDataSetChanged();
  }
}
