/*
 * Lets the user choose which connections to invite while adding or editing an event, then saves
 * the event and uploads its media. On view creation it takes the shared EventData from the host
 * AddEventActivity, loads the user's connections (narrowed by the search text) and ticks those
 * already invited; when editing, it also shows a count of contact invitees, which are picked in
 * ContactActivity. The save menu item turns the ticked connections into the request's invitees: an
 * event with an id is updated, otherwise a dialog either hands the request to ContactActivity or
 * posts it from here. A post or update is followed by the media upload, and on success the host
 * activity finishes with the saved event as its RESULT_OK result.
 */
package com.b2c.module.addEvents.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.InviteMoreDialogFragment;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.manager.EventManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.profile.MediaData;
import com.b2c.module.addEvents.activities.AddEventActivity;
import com.b2c.module.addEvents.adapter.ConnectionAdapter;
import com.b2c.module.addEvents.contact.ContactActivity;
import com.b2c.module.profile.manager.ProfileManager;
import com.b2c.util.ImageHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FragmentContacts extends Fragment implements AppConstants {
    @BindView(R.id.text_contact_label)
    TextView textContactLabel;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * The host activity's own request object, held by reference, so invitees and id set here are
     * seen by the activity too.
     */
    private EventData addEventRequest;
    private ConnectionAdapter adapter;
    /**
     * Connections from the latest search, carrying the isChecked flags; stays null until the first
     * load returns, and save does nothing until then.
     */
    private ArrayList<ConnectUserData> mUserData;
    /**
     * Contact invitees picked in ContactActivity while editing; appended to the ticked connections
     * when the update is sent.
     */
    private ArrayList<ConnectUserData> mContacts;
    @BindView(R.id.root)
    ConstraintLayout root;
    /**
     * Set only on the update path and passed on after the media upload, so the saved event is
     * handled as an edit rather than a new one.
     */
    private boolean isEdit;

    public static FragmentContacts newInstance() {
        return new FragmentContacts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_add_contacts, container, false);
        ButterKnife.bind(this, view);
        // Keeps this fragment instance, and its loaded lists, across configuration changes.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        setSearchView();
        // The cast requires the host to be AddEventActivity; the same holds for every later cast
        // of getActivity().
        addEventRequest = ((AddEventActivity) getActivity()).addEventRequestData;

        // An empty filter asks for all connections.
        getMyConnects("");

        // A non-empty id means an existing event is being edited, so the contact count label is
        // shown.
        if (!TextUtils.isEmpty(addEventRequest.getId())) {
            mContacts = EventManager.getInstance().getConnectByContact(addEventRequest.getInvitees());
            int count = mContacts.size();
            updateViewForEdit(count);
        }
        return view;
    }

    /**
     * The label starts hidden in edit-less use; once shown, tapping it opens ContactActivity with
     * the current contacts.
     */
    private void updateViewForEdit(int count) {
        textContactLabel.setVisibility(View.VISIBLE);
        textContactLabel.setText(getString(R.string.event_contact_count, count));
    }


    @OnClick(R.id.text_contact_label)
    void onContactsTapped() {
        Intent intent = new Intent(getActivity(), ContactActivity.class);
        intent.putExtra("selected_data", mContacts);
        // The result arrives in onActivityResult under REQUEST_EVENT_EDIT_CONTACT and replaces
        // mContacts.
        startActivityForResult(intent, REQUEST_EVENT_EDIT_CONTACT);
    }


    /**
     * Called after every search, so each time a new adapter and layout manager replace the old
     * ones; the decoration count check stops one divider being stacked per search.
     */
    private void setAdapter(ArrayList<ConnectUserData> userDatas) {
        adapter = new ConnectionAdapter(getActivity(), userDatas);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        if (recycle.getItemDecorationCount() == 0) {
            RecycleDividerItemDecoration decoration = new RecycleDividerItemDecoration(getContext());
            recycle.addItemDecoration(decoration);
        }
        recycle.setAdapter(adapter);
    }

    /**
     * Clears the default underline background of the search plate and text field and sets the hint
     * and text size.
     */
    private void setSearchView() {
        searchView.setQueryHint("Search");
        View view = searchView.findViewById(R.id.search_plate);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextSize(16);
        searchTextView.setBackground(null);
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to SearchView itself.
            return false;
        }

        // Search once more than two characters are typed, or reload all when cleared
        @Override
        public boolean onQueryTextChange(String newText) {
            // One or two characters do nothing, so typing "a" then "ab" keeps the old list and
            // "abc" starts a search; deleting back to "ab" also keeps the "abc" results.
            // cancelRequest runs before each new query so it replaces the one in flight.
            if (newText.length() > 2) {
                DataManager.getInstance().cancelRequest();
                getMyConnects(newText);
            } else if (newText.length() == 0) {
                DataManager.getInstance().cancelRequest();
                getMyConnects(newText);
            }
            return true;
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                checkIsEditOrAdd();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the caller ask the host activity to update its view for the given position.
     */
    public void saveDetail(int pos) {
        ((AddEventActivity) getActivity()).updateView(pos);
    }

    public void saveData() {

    }

    private boolean valid(String locationText) {
        if (TextUtils.isEmpty(locationText)) {
            SnackBarHelper.show(root, "Error address");
            return false;
        }
        return true;
    }


    /**
     * Replaces mUserData with the server's connections for the filter, ticks those already invited
     * and rebuilds the list; on error the previous list stays as it was.
     */
    private void getMyConnects(String filter) {
        Type type = new TypeToken<ArrayList<ConnectUserData>>() {
        }.getType();
        DataManager.getInstance().getMyConnects(filter, type, new DataManager.DataManagerListener<ArrayList<ConnectUserData>>() {
            @Override
            public void onSuccess(ArrayList<ConnectUserData> response) {
                mUserData = response;
                // Ticking is needed only when the request already holds invitees, as it does when
                // editing.
                if (addEventRequest.getInvitees() != null && addEventRequest.getInvitees().size() > 0) {
                    ArrayList<ConnectUserData> selectedData = EventManager.getInstance().getConnectAsInvitees(addEventRequest.getInvitees());
                    mUserData = updateDatas(mUserData, selectedData);
                }
                setAdapter(mUserData);
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    /**
     * Creates the event, then chains into the media upload under the same progress indicator; a
     * null response just stops the progress and leaves the screen open.
     */
    private void postEvent() {
        ProgressHelper.start(requireContext());
        DataManager.getInstance().postEvents(addEventRequest, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse successResponse) {
                if (successResponse != null) {
                    // Storing the new id means a later save on this screen takes the edit path in
                    // checkIsEditOrAdd.
                    addEventRequest.setId(successResponse.getData().getId());
                    postEventMedia(successResponse.getData().getId(), successResponse.getData());
                } else {
                    ProgressHelper.stop();
                }
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, errorResponse).handleErrorResponse();
            }
        });
    }

    /**
     * Uploads the new media files together with the ids computed for deletion and the event id;
     * finishing the host depends on this call succeeding.
     */
    private void postEventMedia(String eId, EventData successResponse) {
        Log.e("eventId", eId);
        ArrayList<MediaData> mDatas = ((AddEventActivity) getActivity()).mediaDatas;

        String deletedMData = ProfileManager.getInstance().getMediaIdsExcludeForDeletion(mDatas);
        ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();

        for (int i = 0; i < mDatas.size(); i++) {
            // Only entries with a local path become file parts; for three entries where one has a
            // path, one part is sent.
            if (!TextUtils.isEmpty(mDatas.get(i).getPath())) {
                MultipartBody.Part filePart = ImageHelper.getMultiPartFile(mDatas.get(i).getPath());
                fileParts.add(filePart);
            }
        }

        // The deletion ids and event id go as plain form-data text parts beside the files.
        RequestBody descBody = RequestBody.create(MultipartBody.FORM, deletedMData);
        RequestBody dataBody = RequestBody.create(MultipartBody.FORM, eId);
        DataManager.getInstance().uploadMedia(fileParts, descBody, dataBody, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse successResponse) {
                ProgressHelper.stop();
                // This is the EventManager in com.b2c.module.events, not the imported
                // com.b2c.manager one used elsewhere in this class.
                com.b2c.module.events.EventManager.checkAndUpdate(successResponse.getData(), isEdit);
                Intent intent = new Intent();
                intent.putExtra("data", successResponse.getData());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, errorResponse).handleErrorResponse();
            }
        });
    }

    /**
     * Returns the ticked connections after rewriting them in place: userId moves into inviteeId,
     * then userId and id are cleared. The null check matters on a second save after a failed one:
     * userId is already null, so inviteeId "u1" from the first pass is kept instead of being
     * overwritten.
     */
    private ArrayList<ConnectUserData> getSelectedDatas(ArrayList<ConnectUserData> mUserData) {
        ArrayList<ConnectUserData> connectUserData = new ArrayList<>();
        for (int i = 0; i < mUserData.size(); i++) {
            if (mUserData.get(i).isChecked()) {
                if (mUserData.get(i).getUserId() != null) {
                    mUserData.get(i).setInviteeId(mUserData.get(i).getUserId());
                }
                mUserData.get(i).setUserId(null);
                mUserData.get(i).setId(null);
                connectUserData.add(mUserData.get(i));
            }
        }
        return connectUserData;
    }

    /**
     * Ticks, within the same list, each connection whose userId equals some selected inviteeId;
     * with 3 selected and 50 connections that is 150 comparisons. A null selection returns the
     * list untouched.
     */
    private ArrayList<ConnectUserData> updateDatas(ArrayList<ConnectUserData> mUserData, ArrayList<ConnectUserData> mSelectedUser) {
        if (mSelectedUser == null) return mUserData;
        for (int i = 0; i < mSelectedUser.size(); i++) {
            for (int j = 0; j < mUserData.size(); j++) {
                if (mSelectedUser.get(i).getInviteeId().equals(mUserData.get(j).getUserId())) {
                    mUserData.get(j).setChecked(true);
                }
            }
        }
        return mUserData;
    }

    /**
     * Does nothing until connections have loaded. Editing sends ticked connections plus any picked
     * contacts as one update; adding stores the ticked connections and asks whether to invite
     * more.
     */
    private void checkIsEditOrAdd() {
        if (mUserData == null) return;
        if (!TextUtils.isEmpty(addEventRequest.getId())) {
            isEdit = true;
            addEventRequest.setInvitees(getSelectedDatas(mUserData));
            if (mContacts != null) {
                // getInvitees returns the list just stored, so addAll appends the contacts to it.
                ArrayList<ConnectUserData> userData = addEventRequest.getInvitees();
                userData.addAll(mContacts);
                addEventRequest.setInvitees(userData);
            }
            updateEvent();
        } else {
            addEventRequest.setInvitees(getSelectedDatas(mUserData));
            showDialog();
        }
    }

    /**
     * Same chain as postEvent, except the id is already set, so it is not written again.
     */
    private void updateEvent() {
        ProgressHelper.start(requireContext());
        DataManager.getInstance().updateEvents(addEventRequest, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse successResponse) {
                if (successResponse != null) {
                    postEventMedia(successResponse.getData().getId(), successResponse.getData());
                } else {
                    ProgressHelper.stop();
                }
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, errorResponse).handleErrorResponse();
            }
        });
    }

    private ArrayList<ConnectUserData> getSelectedDataFoeEdit(ArrayList<ConnectUserData> selectedData, String eventId) {
        ArrayList<ConnectUserData> connectUserData = new ArrayList<>();
        for (int i = 0; i < selectedData.size(); i++) {
            if (selectedData.get(i).isChecked()) {
                selectedData.get(i).setEventId(eventId);
                selectedData.get(i).setInviteeId(selectedData.get(i).getUserId());
                selectedData.get(i).setUserId(null);
                selectedData.get(i).setId(null);
                connectUserData.add(selectedData.get(i));
            }
        }
        return connectUserData;
    }

    /**
     * The dialog passes back an option string that handleDialogClick routes.
     */
    private void showDialog() {
        InviteMoreDialogFragment dialog = new InviteMoreDialogFragment(option -> {
            handleDialogClick(option);
        });
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    /**
     * "Yes" hands the whole request, media included, to ContactActivity, which returns the saved
     * event under REQUEST_EVENT_ADD_CONTACT. "No" posts the event from here. Any other option
     * does nothing.
     */
    private void handleDialogClick(String option) {
        switch (option) {
            case "Yes":
                addEventRequest.setMediaDatas(((AddEventActivity) getActivity()).mediaDatas);
                Intent intent = new Intent(getActivity(), ContactActivity.class);
                intent.putExtra("data", addEventRequest);
                startActivityForResult(intent, REQUEST_EVENT_ADD_CONTACT);
                break;
            case "No":
                postEvent();
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves both the request and the contact selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EVENT_ADD_CONTACT:
                    EventData eventData = (EventData) data.getSerializableExtra("data");
                    Intent intent = new Intent();
                    // The new event is added to the application's in-memory event list here before
                    // the host finishes, unlike the "No" path, which goes through checkAndUpdate.
                    MyApplication.getInstance().getMyAllEvents().add(eventData);
                    intent.putExtra("data", eventData);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    break;
                case REQUEST_EVENT_EDIT_CONTACT:
                    // The returned list replaces the earlier contact selection entirely, and the
                    // label count is refreshed to match.
                    mContacts = (ArrayList<ConnectUserData>) data.getSerializableExtra("data");
                    int count = mContacts.size();
                    updateViewForEdit(count);
                    break;
            }
        }

    }

}
