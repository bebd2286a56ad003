/*
 * Lets the user tick phone contacts, with the caller's preselected ones flagged and moved to the
 * top, and returns the checked ones as the "data" result. onCreate sets up the toolbar and search
 * box, reads the "selected_data" extra and requests READ_CONTACTS. Only on a grant does
 * LoadContactAsync load the phone book; its callback flags matches, sorts them, builds the adapter
 * and wires the search listener. Save always returns the selection and never posts anything.
 */
package com.b2c.module.addEvents.contact;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.addEvents.adapter.ContactAdapter;
import com.b2c.view.RecycleDividerItemDecoration;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewContactActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.text_title)
    TextView          textTitle;
    @BindView(R.id.includeToolbar)
    Toolbar           toolbar;
    @BindView(R.id.search_view)
    SearchView        searchView;
    @BindView(R.id.recycle)
    RecyclerView      recycle;
    @BindView(R.id.root)
    ConstraintLayout  root;

    private ContactAdapter adapter;
    private boolean isEdit = true;

    /**
     * The loaded, flagged and reordered contacts; save reads the checked flags from these objects,
     * so before loading finishes it returns an empty list.
     */
    ArrayList<ConnectUserData> mContactDatas         = new ArrayList<>();
    /**
     * Preselection from the caller, compared by mobile number; empty when no extra is passed.
     */
    ArrayList<ConnectUserData> mSelectedContactDatas = new ArrayList<>();

    private EventData addEventRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_phonebook);
        ButterKnife.bind(this);
        setUpToolbar();
        setUpSearchUI();
        getIntentData();
        requestContactPermission();
    }

    private void setUpToolbar( ) {
        // The title is shown in the layout's own TextView; setTitle(null) blanks the activity
        // title so the action bar shows only that text.
        textTitle.setText("SELECT CONTACT");
        setSupportActionBar(toolbar);
        setTitle(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check_red, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                Intent intent = new Intent();
                // getSelectedContacts clears newInviteeId and name on each checked contact before
                // returning it.
                intent.putExtra("data", getSelectedContacts(mContactDatas));
                setResult(RESULT_OK, intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void getIntentData() {
        if (getIntent().hasExtra("selected_data")) {
            mSelectedContactDatas = (ArrayList<ConnectUserData>) getIntent().getSerializableExtra("selected_data");
        }
    }

    private void setUpSearchUI() {
        View searchPlate = (View) searchView.findViewById(R.id.search_plate);
        searchView.setQueryHint("Search");
        searchPlate.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        SearchView.SearchAutoComplete txtSearch = ((SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text));
        txtSearch.setTextSize(16);
        txtSearch.setBackground(null);
    }

    private void requestContactPermission( ) {
        // Uses the multiple-permission listener with one permission, so areAllPermissionsGranted
        // is true exactly when READ_CONTACTS is granted.
        Dexter.withActivity(this).withPermissions(android.Manifest.permission.READ_CONTACTS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked( MultiplePermissionsReport report ) {
                        if (report.areAllPermissionsGranted()) {
                            fetchContacts();
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown( List<PermissionRequest> permissions, PermissionToken token ) {
                        // Continuing the token lets the system dialog appear without showing a
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();

    }

    /** Contact Loader **/
    private void fetchContacts( ) {
        new LoadContactAsync(NewContactActivity.this , new LoadContactAsync.IContactListener() {
            @Override
            public void onContactLoaded(final ArrayList<ConnectUserData> contactDatas) {
                Log.e("Contsct",""+contactDatas);
                mContactDatas = getUpdatedContactList(contactDatas, mSelectedContactDatas);
                setAdapter(mContactDatas);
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
            // Filtering is handed to ContactAdapter's Filter; typing does nothing while no adapter
            // has been set.
            if (null != adapter) {
                adapter.getFilter().filter(newText);

            }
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

    /**
     * Returns checked contacts in list order, which after getSortedList puts preselected ones
     * first; the fields are cleared on the shared objects, so mContactDatas holds the same nulls.
     */
    private ArrayList<ConnectUserData> getSelectedContacts( ArrayList<ConnectUserData> myContacts ) {
        ArrayList<ConnectUserData> selectedList = new ArrayList<>();
        for (int i = 0; i < myContacts.size(); i++) {
            if (myContacts.get(i).isChecked()) {
                myContacts.get(i).setNewInviteeId(null);
                myContacts.get(i).setName(null);
                selectedList.add(myContacts.get(i));
            }
        }
        return selectedList;
    }

    private ArrayList<ConnectUserData> getUpdatedContactList( ArrayList<ConnectUserData> myContacts,
                                                              ArrayList<ConnectUserData> selectedContactList ) {
        // Flags, in place, every loaded contact whose mobile exactly equals some preselected
        // mobile, then reorders the same list.
        for (int i = 0; i < myContacts.size(); i++) {
            for (int j = 0; j < selectedContactList.size(); j++) {
                if (selectedContactList.get(j).getMobile().equals(myContacts.get(i).getMobile())) {
                    myContacts.get(i).setChecked(true);
                }
            }
        }

        return getSortedList(myContacts);
    }


    // checked contacts first, otherwise original order kept
    private ArrayList<ConnectUserData> getSortedList( ArrayList<ConnectUserData> userDatas ) {

        // Example: [Ann, Bob checked, Cy, Dee checked] in name order becomes [Bob, Dee, Ann, Cy];
        // Collections.sort is stable, so contacts with the same flag keep their name order.
        Collections.sort(userDatas, new Comparator<ConnectUserData>() {
            @Override
            public int compare( ConnectUserData o1, ConnectUserData o2 ) {
                // Only the checked flag is compared, and every pair with the same flag returns 0.
                if (o1.isChecked() && !o2.isChecked()) {
                    return -1;
                } else if (!o1.isChecked() && o2.isChecked()) {
                    return 1;
                } else if (o1.isChecked() && o2.isChecked()) {
                    return 0;
                } else if (!o1.isChecked() && !o2.isChecked()) {
                    return 0;
                }
                return 0;
            }
        });
        return userDatas;
    }


}
