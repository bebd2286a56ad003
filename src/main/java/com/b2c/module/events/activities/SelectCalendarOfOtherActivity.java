/*
 * Shows a pick list of whose calendar to view and returns the chosen entry to the caller. The
 * connects are loaded through DataManager, and only those with isCalendarSharedToMe set are kept.
 * An extra "My Calendar" entry built from the stored user is put in front, and the list goes into
 * a RecyclerView. A tap on a row sends that row's ConnectUserData back under the extra "data" with
 * RESULT_OK and closes the screen. The list field is shared by the load callback and the tap
 * handler, so the adapter's positions index the same list that was handed to it.
 */
package com.b2c.module.events.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.user.UserData;
import com.b2c.module.events.adapter.SelectCalenderOfOtherAdapter;
import com.b2c.util.AppPreference;
import com.b2c.util.ProgressHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.stream.Collectors;

public class SelectCalendarOfOtherActivity extends AppCompatActivity implements SelectCalenderOfOtherAdapter.ItemTappedCallback {

    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Rows shown by the adapter; onItemTapped indexes into it by adapter position. It starts
     * empty, so before a load succeeds there is no row to tap.
     */
    private ArrayList<ConnectUserData> userDataWhoSharedCalenderToMe = new ArrayList<>();

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the fields up in the
     * inflated layout, and both come before the toolbar and the request use those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.partial_recycle_with_toolbar_pinkred );
        ButterKnife.bind( this );
        setUpToolBar();
        getAllConnects();
    }

    private void setUpToolBar() {
        // Uppercased at runtime, so the toolbar reads "VIEW CALENDAR OF".
        textToolbarTitle.setText( "View Calendar Of".toUpperCase() );
        setSupportActionBar( toolbar );
        // Clears the action bar's own title so that only the custom TextView title is visible.
        setTitle( null );
        toolbar.setNavigationIcon( R.drawable.ic_arrow_back_white );
        // Back goes through onBackPressed without setResult, so the caller gets the default
        // RESULT_CANCELED and no "data" extra.
        toolbar.setNavigationOnClickListener( view -> onBackPressed() );
    }

    private void getAllConnects() {
        ProgressHelper.start( this );

        // The anonymous TypeToken subclass captures the generic ArrayList<ConnectUserData> type so
        // the response can be turned into that list, which a plain class literal cannot express.
        final Type type = new TypeToken<ArrayList<ConnectUserData>>() {
        }.getType();
        DataManager.getInstance().getAllConnects( "", type, new DataManager.DataManagerListener<ArrayList<ConnectUserData>>() {
            @Override
            public void onSuccess(ArrayList<ConnectUserData> response) {
                ProgressHelper.stop();
                userDataWhoSharedCalenderToMe = getConnectWhoSharedCalendarToMe( response );

                // The stored user and its profile data must be present, since both are
                // dereferenced directly here.
                UserData userData = AppPreference.getAppPreference( SelectCalendarOfOtherActivity.this ).getObject( "pref_user_data", UserData.class );
                ConnectUserData connectUserData = new ConnectUserData();
                connectUserData.setUserId( userData.getId() );
                connectUserData.setName( "My Calendar" );
                connectUserData.setProfileUrlPath( userData.getProfileData().getProfileUrlPath() );
                // Index 0 puts the user's own calendar first, and the filter keeps server order
                // for the rest. For example, with two sharing connects the list has three rows:
                // position 0 is "My Calendar" carrying the user's own id, and positions 1 and 2
                // are the connects.
                userDataWhoSharedCalenderToMe.add( 0, connectUserData );
                setAdapter(userDataWhoSharedCalenderToMe);
            }

            @Override
            public void onError(Object response) {
                // On failure the list stays empty and ErrorManager reports the error against the
                // root layout.
                ProgressHelper.stop();
                new ErrorManager( SelectCalendarOfOtherActivity.this, root, response ).handleErrorResponse();
            }
        } );

    }

    /**
     * Each call adds one more divider decoration, and it is called once per successful load.
     */
    private void setAdapter(ArrayList<ConnectUserData> userData) {
        SelectCalenderOfOtherAdapter adapter = new SelectCalenderOfOtherAdapter( SelectCalendarOfOtherActivity.this, userData, this );
        recycleView.setLayoutManager( new LinearLayoutManager( this ) );
        RecycleDividerItemDecoration itemDecor = new RecycleDividerItemDecoration( this );
        recycleView.addItemDecoration( itemDecor );
        recycleView.setAdapter( adapter );
    }

    /**
     * Keeps entries in their original order and collects into a new mutable ArrayList, which is
     * needed because the caller then inserts at index 0. An empty input gives an empty list.
     */
    private ArrayList<ConnectUserData> getConnectWhoSharedCalendarToMe(ArrayList<ConnectUserData> userDataList) {
        return userDataList.stream()
                .filter( userData -> userData.isCalendarSharedToMe() )
                .collect( Collectors.toCollection( ArrayList::new ) );
    }

    /**
     * The caller reads the selected entry from the "data" extra. Tapping the first row returns the
     * user's own entry, not a connect.
     */
    @Override
    public void onItemTapped(int position) {
        Intent intent = new Intent(  );
        intent.putExtra( "data",userDataWhoSharedCalenderToMe.get( position ) );
        setResult( RESULT_OK,intent );
        finish();
    }
}
