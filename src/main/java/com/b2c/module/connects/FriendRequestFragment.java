/*
 * Shows the user's connections filtered by one status, fetched from DataManager and cached in
 * MyApplication. onCreateView fetches with status 1; the options menu opens a dialog whose choice
 * sets currentStatus and refreshes the adapter; onResume fetches again when the MyApplication
 * updated flag is set. Tapping an item opens UserProfileActivity. The host activity must be a
 * NewHomeActivity, because option handling casts to it.
 */
package com.b2c.module.connects;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.connects.adapter.FreindRequestAdapter;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.search.GlobalSearchActivity;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.stream.Collectors;

public class FriendRequestFragment extends Fragment implements AppConstants {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.root)
    public CoordinatorLayout root;
    @BindView(R.id.image_ph)
    ImageView imagePh;
    private FreindRequestAdapter adapter;
    public ArrayList<ConnectUserData> connectUserDatas;
    /**
     * Status used to filter connections: 1 Connects, 2 Received, 0 Sent, 3 Blocked, as mapped in
     * handleOptions.
     */
    int currentStatus = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the flag cleared so onResume does not fetch again right after onCreateView
        // has already fetched.
        MyApplication.getInstance().setUpdated(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_freind_request, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        getSuggestions(1);
        return view;
    }


    /**
     * Without network only a snackbar is shown and current data stays. On success the response
     * replaces connectUserDatas and the shared cache, and the status passed in, not a later
     * currentStatus, picks the rows shown; a null response stops the progress and leaves the view
     * unchanged.
     */
    private void getSuggestions(int status) {
        if (!ConnectionDetector.isNetworkAvailable(requireActivity())) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
        } else {
            ProgressHelper.start(getActivity());
            Type type = new TypeToken<ArrayList<ConnectUserData>>() {
            }.getType();

            DataManager.getInstance().getAllConnects("", type, new DataManager.DataManagerListener<ArrayList<ConnectUserData>>() {
                @Override
                public void onSuccess(ArrayList<ConnectUserData> response) {
                    ProgressHelper.stop();
                    connectUserDatas = response;
                    if (connectUserDatas == null)
                        return;
                    // Stores the full unfiltered list app-wide so onResume can reload it.
                    MyApplication.getInstance().setmMyConnectionData(connectUserDatas);
                    setAdapter(connectUserDatas, status);
                }

                @Override
                public void onError(Object response) {
                    ProgressHelper.stop();
                    new ErrorManager(getActivity(), root, response).handleErrorResponse();
                }
            });
        }
    }


    /**
     * Filters, then rebuilds the adapter and layout manager on every call; an empty result shows
     * the placeholder image and hides the list.
     */
    private void setAdapter(ArrayList<ConnectUserData> datas, int viewType) {
        ArrayList<ConnectUserData> userDataArrayList = getFilteredData(datas, viewType);
        if (userDataArrayList.size() == 0) {
            imagePh.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.GONE);
        } else {
            // a refetch in onResume may fill a list that was empty before
            showPlaceHolder(false, true);
        }
        adapter = new FreindRequestAdapter(this, userDataArrayList);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecycleDividerItemDecoration recycleDividerItemDecoration = new RecycleDividerItemDecoration(getActivity());
        // Adding only when none exist keeps repeated calls from stacking divider lines.
        if (recycle.getItemDecorationCount() == 0)
            recycle.addItemDecoration(recycleDividerItemDecoration);
        recycle.setAdapter(adapter);
    }


    /**
     * Keeps items whose getViewType equals viewType, in list order, e.g. viewType 2 keeps only
     * items reporting 2; an empty input gives an empty list.
     */
    public ArrayList<ConnectUserData> getFilteredData(ArrayList<ConnectUserData> data, int viewType) {
        return (ArrayList<ConnectUserData>) data.stream()
                .filter(c -> c.getViewType() == viewType)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result is not read here; refreshing depends on the updated flag checked in onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onItemTapped(ConnectUserData connectUserData) {
        Intent intent = new Intent(getContext(), UserProfileActivity.class);
        // Passes the tapped item under the "data" key, which requires ConnectUserData to be
        // Serializable or Parcelable.
        intent.putExtra("data", connectUserData);
        startActivityForResult(intent, REQUEST_USER_PROFILE);
    }

    @Override
    public void onResume() {
        // Reloads the cached list and fetches with the current filter; the flag is cleared only
        // when the network is up, so an offline attempt is tried again on the next resume.
        if (MyApplication.getInstance().isUpdated()) {
            connectUserDatas = MyApplication.getInstance().getmMyConnectionData();
            getSuggestions(currentStatus);
            if (ConnectionDetector.isNetworkAvailable(requireActivity()))
                MyApplication.getInstance().setUpdated(false);
        }
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_connects, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_more:
                showPopUp();
                return true;
            case R.id.menu_search:
                startActivity(new Intent(getContext(), GlobalSearchActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showPopUp() {
        // Passes currentStatus so the dialog's filter options are built from the active status.
        new OptionDialog(this::handleOptions, AppConstants.getConnectionFilters(currentStatus)).show(getFragmentManager(), "Connect");
    }

    /**
     * Unknown option strings keep currentStatus but still set the title, e.g. "Received" sets
     * status 2 and the title "RECEIVED". The full list and new status go to the adapter, skipped
     * while connectUserDatas is null.
     */
    private void handleOptions(String option) {
        switch (option) {
            case "Connects":
                currentStatus = 1;
                break;
            case "Received":
                currentStatus = 2;
                break;
            case "Sent":
                currentStatus = 0;
                break;
            case "Blocked":
                currentStatus = 3;
                break;
        }
        ((NewHomeActivity) getActivity()).setToolBarTitle(option.toUpperCase());
        if (connectUserDatas == null)
            return;
        adapter.updateAdapter(connectUserDatas, currentStatus);
    }

    /**
     * Each flag sets VISIBLE when true and GONE when false.
     */
    public void showPlaceHolder(boolean imgPlaceholder, boolean recyclerViewVisibility) {
        imagePh.setVisibility(imgPlaceholder ? View.VISIBLE : View.GONE);
        recycle.setVisibility(recyclerViewVisibility ? View.VISIBLE : View.GONE);

    }
}
