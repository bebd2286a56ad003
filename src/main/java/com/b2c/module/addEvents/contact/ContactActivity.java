/*
 * Lets the user tick phone contacts and then either hands them back to the caller or, when no
 * preselection was passed in, appends them to an event's invitees and posts the event. onCreate
 * reads the intent extras and then asks for READ_CONTACTS. On a grant, LoadContactAsync reads the
 * phone book off the main thread, and its callback flags contacts whose mobile matches a
 * preselected one, builds the adapter and only then wires the search box. On save, edit mode
 * returns the checked contacts; otherwise postEvent sends the event, its success passes the new id
 * to postEventMedia, and that success finishes with the server's event as the result.
 */
package com.b2c.module.addEvents.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.profile.MediaData;
import com.b2c.module.addEvents.adapter.ContactAdapter;
import com.b2c.module.profile.manager.ProfileManager;
import com.b2c.util.ImageHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContactActivity extends AppCompatActivity implements AppConstants {
    @BindView(R.id.search_view)
    SearchView              searchView;
    @BindView(R.id.recycle)
    RecyclerView            recycle;
    @BindView(R.id.root)
    ConstraintLayout        root;

    private ContactAdapter adapter;
    /**
     * True only when the caller passed "selected_data"; it switches save from posting the event to
     * just returning the checked contacts.
     */
    private boolean        isEdit;

    /**
     * Holds the loaded phone book once contacts arrive, and save reads the isChecked flags from
     * these same objects, so until loading finishes save selects nothing.
     */
    ArrayList<ConnectUserData> mContactDatas         = new ArrayList<>();
    /**
     * Contacts preselected by the caller, matched by mobile number against the loaded list; stays
     * empty when no "selected_data" extra is given.
     */
    ArrayList<ConnectUserData> mSelectedContactDatas = new ArrayList<>();

    /**
     * Event passed in as "data"; postEvent sends it, so create mode needs it set.
     */
    private EventData addEventRequest;
    /**
     * Snapshot of the event's invitees taken on the first save, so a repeated save rebuilds from
     * the same base instead of adding the selected contacts again.
     */
    private ArrayList<ConnectUserData> mOriginalInvitees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partial_recycle);
        ButterKnife.bind(this);
        setUpSearchUI();
        // Runs before the permission request, so the preselection is in place by the time the
        // contact callback matches against it.
        getIntentData();
        setTitle("Select Contact");
        requestContactPermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                if (!isEdit) {
                    // In create mode the activity stays open until one of the upload callbacks
                    // finishes it or shows the error.
                    postEvent();
                } else {
                    Intent intent = new Intent();
                    // getSelectedContacts clears inviteeId and name on each checked contact before
                    // it goes into the result.
                    intent.putExtra("data", getSelectedContacts(mContactDatas));
                    setResult(RESULT_OK, intent);
                    finish();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void getIntentData() {
        if (getIntent().hasExtra("data")) {
            addEventRequest = (EventData) getIntent().getSerializableExtra("data");
        }
        if (getIntent().hasExtra("selected_data")) {
            isEdit = true;
            mSelectedContactDatas = (ArrayList<ConnectUserData>) getIntent().getSerializableExtra("selected_data");
        }
    }

    /**
     * Makes the search plate transparent and drops the text field's own background;
     * setTextSize(16) is in scaled pixels.
     */
    private void setUpSearchUI() {
        View searchPlate = (View) searchView.findViewById(R.id.search_plate);
        searchView.setQueryHint("Search");
        searchPlate.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        SearchView.SearchAutoComplete txtSearch = ((SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text));
        txtSearch.setTextSize(16);
        txtSearch.setBackground(null);
    }

    private void requestContactPermission( ) {
        // Only a grant starts loading; a denial or a rationale request does nothing, so the list
        // stays empty.
        Dexter.withActivity(this)
                .withPermission(android.Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        fetchContacts();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                    }
                }).onSameThread().check();
    }

    /** Contact Loader **/
    private void fetchContacts( ) {
        new LoadContactAsync(ContactActivity.this , new LoadContactAsync.IContactListener() {
            @Override
            public void onContactLoaded(final ArrayList<ConnectUserData> contactDatas) {
                Log.e("Contsct",""+contactDatas);
                // Flags preselected contacts in place in the loaded list; the same objects then
                // back the adapter and the save step.
                mContactDatas = getUpdatedContactList(contactDatas, mSelectedContactDatas);
                setAdapter(mContactDatas);
                // The query listener is attached only after setAdapter, since filtering goes
                // straight to adapter.
                searchView.setOnQueryTextListener(onQueryTextListener);
            }
        }).execute();
    }

    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            adapter.getFilter().filter(newText);
            return true;
        }
    };

    private void setAdapter(ArrayList<ConnectUserData> connectUserDatas) {
        adapter = new ContactAdapter(this, connectUserDatas);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        RecycleDividerItemDecoration decoration = new RecycleDividerItemDecoration(this);
        recycle.addItemDecoration(decoration);
        recycle.setAdapter(adapter);
    }

    /** Create Event Flow **/
    private void postEvent( ) {
        // The progress indicator stays up across both requests and is stopped in each callback
        // path, here and in postEventMedia.
        ProgressHelper.start(ContactActivity.this);
        if (mOriginalInvitees == null) {
            // Example: the event already has 2 invitees and 3 contacts are checked, so 5 are sent;
            // if the post fails and the user saves again, the snapshot still holds 2, so 5 are
            // sent again, not 8.
            mOriginalInvitees = new ArrayList<>(addEventRequest.getInvitees());
        }
        ArrayList<ConnectUserData> invitees = new ArrayList<>(mOriginalInvitees);
        invitees.addAll(getSelectedContacts(mContactDatas));
        addEventRequest.setInvitees(invitees);

        DataManager.getInstance()
                .postEvents(addEventRequest, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
                    @Override
                    public void onSuccess(MessageDataResponse response) {
                        if (null != response) {
                            // The server's id is stored on the request and also passed on as the
                            // event id for the media upload.
                            addEventRequest.setId(response.getData().getId());
                            postEventMedia(response.getData().getId(),response.getData());
                        }
                        else {
                            ProgressHelper.stop();
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        ProgressHelper.stop();
                        new ErrorManager(ContactActivity.this , root , response).handleErrorResponse();
                    }
                });
    }

    private void postEventMedia( String eId, EventData data ) {
        Log.e("eventId", eId);
        // Only media with a non-empty local path become file parts; removeImageIds is the string
        // ProfileManager builds from the same media list.
        ArrayList<MediaData> mediaDatas               = addEventRequest.getMediaDatas();
        String               mediaIdsToBeExcluded     = ProfileManager.getInstance().getMediaIdsExcludeForDeletion(mediaDatas);
        ArrayList<MultipartBody.Part> multipartBodies = new ArrayList<>();
        for (int i = 0; i < mediaDatas.size(); i++) {
            if (!TextUtils.isEmpty(mediaDatas.get(i).getPath())) {
                multipartBodies.add(ImageHelper.getMultiPartFile(mediaDatas.get(i).getPath()));
            }
        }
        // Both text values go out as form-data parts next to the files.
        RequestBody removeImageIds = RequestBody.create(MultipartBody.FORM, mediaIdsToBeExcluded);
        RequestBody rEventId             = RequestBody.create(MultipartBody.FORM, eId);
        DataManager.getInstance().uploadMedia(multipartBodies, removeImageIds, rEventId, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                ProgressHelper.stop();
                Intent intent = new Intent();
                // The caller receives the event the server returned, not addEventRequest.
                intent.putExtra("data", response.getData());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(ContactActivity.this , root , response).handleErrorResponse();
            }
        });
    }

    private ArrayList<ConnectUserData> getSelectedContacts( ArrayList<ConnectUserData> myContacts ) {
        ArrayList<ConnectUserData> selectedList = new ArrayList<>();
        // Keeps checked items in list order; they are the same objects as in mContactDatas, so the
        // cleared fields stay cleared there too. An empty or unticked list yields an empty result.
        for (int i = 0; i < myContacts.size(); i++) {
            if (myContacts.get(i).isChecked()) {
                myContacts.get(i).setInviteeId(null);
                myContacts.get(i).setName(null);
                selectedList.add(myContacts.get(i));
            }
        }
        return selectedList;
    }

    private ArrayList<ConnectUserData> getUpdatedContactList( ArrayList<ConnectUserData> myContacts,
                                                              ArrayList<ConnectUserData> selectedContactList ) {
        // Compares every loaded contact with every preselected one by exact mobile string against
        // the loader's stripped form, flags matches in place and returns the same list.
        for (int i = 0; i < myContacts.size(); i++) {
            for (int j = 0; j < selectedContactList.size(); j++) {
                if (selectedContactList.get(j).getMobile().equals(myContacts.get(i).getMobile())) {
                    myContacts.get(i).setChecked(true);
                }
            }
        }
        return myContacts;
    }


}
