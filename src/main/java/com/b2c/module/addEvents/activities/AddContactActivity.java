/*
 * Shows a searchable, checkable list of the user's connects for an event and returns the checked
 * ones to the caller. On start it reads the EventData passed as "data" and splits any existing
 * invitees into phone contacts and connect entries through EventManager. It then fetches connects
 * from DataManager, and the success callback merges the two so phone contacts come first, followed
 * by server connects with already-invited ones checked and sorted to the top. Contacts picked in
 * NewContactActivity replace the phone-contact block through onActivityResult. Confirm strips ids
 * from the checked rows, stores them as invitees and returns the EventData with RESULT_OK.
 */
package com.b2c.module.addEvents.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.addEvents.adapter.ConnectionAdapter;
import com.b2c.module.addEvents.contact.NewContactActivity;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AddContactActivity extends AppCompatActivity implements AppConstants {
    /**
     * Rows given to the adapter: phone contacts first, then server connects. onActivityResult
     * clears and refills this same list before notifyDataSetChanged instead of replacing it, and
     * confirm reads the checks from it.
     */
    private ArrayList<ConnectUserData> mRecycleUserDatas = new ArrayList<>();
    @BindView(R.id.recycleContacts)
    RecyclerView recycleContacts;
    /**
     * Stays null until getMyConnects succeeds, which is why onActivityResult checks it before
     * appending.
     */
    private ArrayList<ConnectUserData> mUserData; //Data from server
    private ConnectionAdapter adapter;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_selectAll_label)
    public TextView textSelectAllLabel;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.checkView_select_all)
    public CheckBox checkViewSelectAll;
    @BindView(R.id.root)  public ConstraintLayout root;
    /**
     * Invitees added by phone number; while it is non-empty the select-all controls stay hidden.
     */
    public ArrayList<ConnectUserData> mContacts = new ArrayList<>();
    /**
     * Existing invitees that are connects; updateDatas uses them to mark rows as checked.
     */
    private ArrayList<ConnectUserData> mConnectById = new ArrayList<>();

    /**
     * Replaced by the "data" extra when one is present, and returned with its updated invitees
     * from onConfirmTapped.
     */
    private EventData addEventRequest = new EventData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        // Binding must come before setUpToolbar and setSearchView, which both use the bound views.
        ButterKnife.bind(this);
        setUpToolbar();
        setSearchView();
        // getIntentData starts the network fetch, so it runs only after the views are ready.
        getIntentData();
    }

    private void getIntentData() {
        if (getIntent().hasExtra("data")) {
            addEventRequest = (EventData) getIntent().getSerializableExtra("data");
            // An event with no id yet sends the literal "temp" in its place.
            getMyConnects(addEventRequest.getId() == null ? "temp" : addEventRequest.getId());
            // Existing invitees are split into mContacts and mConnectById, which the success
            // callback merges into the displayed list.
            if(addEventRequest.getInvitees().size()>0){
                    mContacts = EventManager.getInstance().getConnectByContactInEdit(addEventRequest.getInvitees());
                    mConnectById = EventManager.getInstance().getConnectAsInvitees(addEventRequest.getInvitees());
                }
        }
    }

    private void setUpToolbar() {
        textTitle.setText("INVITE CONNECTS");
        setSupportActionBar(toolbar);
        setTitle(null);

    }

    private void setSearchView() {
        searchView.setQueryHint("Search");
        // Makes the plate behind the query text transparent.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        SearchView.SearchAutoComplete search = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        search.setTextSize(16);

        search.setBackground(null);
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    @OnClick(R.id.image_add_contact)
    void onAddContactTapped() {
        Intent intent = new Intent(AddContactActivity.this, NewContactActivity.class);
        intent.putExtra("selected_data", mContacts);
        // The request code must match the check in onActivityResult, or the picked contacts
        // are dropped.
        startActivityForResult(intent,REQUEST_EVENT_EDIT_CONTACT);
    }
    /**
     * Filters the adapter on each text change using the trimmed text. Typing before the list has
     * loaded does nothing because the adapter is still null. Submit returns false, so the
     * SearchView's default submit handling still runs.
     */
    SearchView.OnQueryTextListener onQueryTextListener=new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (adapter != null) {

                adapter.getFilter().filter(newText.trim());
            }
            return true;
        }
    };


    private void getMyConnects(String eventId) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(this);
        Type type = new TypeToken<ArrayList<ConnectUserData>>() {
        }.getType();
        DataManager.getInstance().getMyInviteeWithConnects(eventId, type, new DataManager.DataManagerListener<ArrayList<ConnectUserData>>() {

            @Override
            public void onSuccess(ArrayList<ConnectUserData> response) {
                ProgressHelper.stop();
                mUserData = response;
                // With no connects there is nothing to select, so select-all is hidden.
                if(mUserData.size()==0){
                    checkViewSelectAll.setVisibility(View.GONE);
                    textSelectAllLabel.setVisibility(View.GONE);

                }
                // Existing selections are merged only when the event already has invitees. Phone
                // contacts are inserted at index 0 so they come before connects.
                if (addEventRequest.getInvitees()!=null && addEventRequest.getInvitees().size() > 0) {
                    // update data list
                    mUserData = updateDatas(mUserData, mConnectById);
                    mRecycleUserDatas.addAll(0,mContacts);
                    mRecycleUserDatas.addAll(mUserData);
                } else {
                    mRecycleUserDatas.addAll(mUserData);

                }
                setAdapter(mRecycleUserDatas);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                SnackBarHelper.show(root, "Unable to load connects. Please try again.");

            }
        });
    }

    // Adds the not connected users, marks the already invited users as checked and sorts them to the top
    private ArrayList<ConnectUserData> updateDatas(ArrayList<ConnectUserData> actualDatas, ArrayList<ConnectUserData> selectedDatas) {
        // A null selection list returns the input untouched and unsorted.
        if (selectedDatas == null) {
            return actualDatas;
        }
        // Invitees missing from the server list are appended as extra rows. At the only call
        // actualDatas is mUserData, so these rows are marked and sorted with the rest.
        mUserData.addAll(EventManager.getInstance().getNotConnectedUserData(actualDatas, selectedDatas));
        // A row is checked when an invitee's id equals its userId; invitees with an empty id are
        // skipped. For example, invitee id "u7" checks the row whose userId is "u7".
        for (int i = 0; i < selectedDatas.size(); i++) {
            if (!TextUtils.isEmpty(selectedDatas.get(i).getInviteeId())) {
                for (int j = 0; j < actualDatas.size(); j++) {
                    if (!TextUtils.isEmpty(selectedDatas.get(i).getInviteeId()) && selectedDatas.get(i).getInviteeId().equals(actualDatas.get(j).getUserId())) {

                        actualDatas.get(j).setChecked(true);
                    }
                }
            }

        }
        // Collections.sort is stable, so rows keep their received order within the checked and
        // unchecked groups.
        return getSortedList(actualDatas);
    }


    /**
     * Creates the adapter over the given list, attaches it, and sets the select-all state.
     */
    private void setAdapter(ArrayList<ConnectUserData> userDatas) {
        adapter = new ConnectionAdapter(this, userDatas);
        recycleContacts.setLayoutManager(new LinearLayoutManager(AddContactActivity.this));
        RecycleDividerItemDecoration rdv=new RecycleDividerItemDecoration(this);
        recycleContacts.addItemDecoration(rdv);
        recycleContacts.setAdapter(adapter);

        // With phone contacts present, select-all is hidden. Otherwise the box is ticked only when
        // every row is already checked: 5 of 5 checked gives true, 4 of 5 gives false.
        if(mContacts.size()>0){
            textSelectAllLabel.setVisibility(View.GONE);
            checkViewSelectAll.setVisibility(View.GONE);


        }else{

            if(userDatas.size()==0){
                checkViewSelectAll.setChecked(false);
            }else{
                checkViewSelectAll.setChecked(adapter.getAllCheckedCount() == userDatas.size() ? true : false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return with the matching request code is handled, and the returned
        // list fully replaces mContacts.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EVENT_EDIT_CONTACT) {

                ArrayList<ConnectUserData> mcontacts=(ArrayList<ConnectUserData>) data.getSerializableExtra("data");
                mContacts.clear();
                mContacts.addAll(mcontacts);


                // Select-all reappears only if the returned contact list is empty.
                textSelectAllLabel.setVisibility(mContacts.size()>0?View.GONE:View.VISIBLE);
                checkViewSelectAll.setVisibility(mContacts.size()>0?View.GONE:View.VISIBLE);
                addEventRequest.setInviteesByMobile(mContacts);
                // Rebuilds the displayed list in place, contacts first and then connects once
                // loaded. An existing adapter is notified; before the first load a new adapter is
                // created instead.
                mRecycleUserDatas.clear();
                mRecycleUserDatas.addAll(0,mContacts);
                if(mUserData!=null){
                    mRecycleUserDatas.addAll(mUserData);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    setAdapter(mRecycleUserDatas);
                }
            }
        }
    }

    @OnClick(R.id.button_confirm)
    void onConfirmTapped() {

        Intent intent = new Intent();
             // Only checked rows become invitees.
             addEventRequest.setInvitees(getSelectedDatas(mRecycleUserDatas));
             intent.putExtra("data", addEventRequest);
             setResult(RESULT_OK, intent);
             finish();

    }


    @OnClick(R.id.button_cancel)
    void onCancelTapped() {
        finish();
    }

    /**
     * Mutates each checked item: its userId moves into newInviteeId, and userId and id are set to
     * null. A second pass over the same rows would therefore copy a null userId.
     */
    private ArrayList<ConnectUserData> getSelectedDatas(ArrayList<ConnectUserData> connectUserDatas) {
        ArrayList<ConnectUserData> selectedDatas = new ArrayList<>();
        for (int i = 0; i < connectUserDatas.size(); i++) {
            if (connectUserDatas.get(i).isChecked()) {
                connectUserDatas.get(i).setNewInviteeId(connectUserDatas.get(i).getUserId());
                connectUserDatas.get(i).setUserId(null);
                connectUserDatas.get(i).setId(null);
                selectedDatas.add(connectUserDatas.get(i));
            }

        }
        return selectedDatas;
    }

    /**
     * Applies the checkbox's new state to every row through the adapter; nothing happens before
     * the list loads.
     */
    @OnClick(R.id.checkView_select_all)
    void onCheckChanged() {
        if (adapter != null) {
            adapter.selectAll(checkViewSelectAll.isChecked());
        }
    }

    /**
     * Orders checked rows before unchecked ones, and any two rows with the same checked state
     * compare as 0. Sorts in place and returns the same list.
     */
    private ArrayList<ConnectUserData> getSortedList(ArrayList<ConnectUserData> userDatas) {

        Collections.sort(userDatas, new Comparator<ConnectUserData>() {
            @Override
            public int compare(ConnectUserData connectUserData, ConnectUserData t1) {
                // put checked users on top
                if (connectUserData.isChecked() && !t1.isChecked())
                    return -1;
                if (!connectUserData.isChecked() && t1.isChecked())
                    return 1;
                if (connectUserData.isChecked() && t1.isChecked())
                    return 0;
                if (!connectUserData.isChecked() && !t1.isChecked()) ;
                return 0;
            }
        });
        return userDatas;
    }

}
