/*
 * Lets the user pick connects and share their calendar with them. The connects are loaded through
 * DataManager, only entries whose view type equals 1 are kept, and they are shown in a
 * RecyclerView through SelectConnectAdapter. The check menu item collects the user ids of entries
 * whose isChecked is true and sends them, with share status 1, through shareCalenderTo. On success
 * the server message is shown, and the activity closes shortly after. The adapter is given the
 * same list held in myConnects, so the checked flags read at save time are those of the objects on
 * screen.
 */
package com.b2c.module.events.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.ShareCalendarToData;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.events.adapter.SelectConnectAdapter;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.stream.Collectors;

public class SelectConnectActivity extends AppCompatActivity{

    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Same list instance the adapter displays; getSelectedConnects reads the checked flags from
     * it. It is empty until the load succeeds.
     */
    private ArrayList<ConnectUserData> myConnects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.partial_recycle_with_toolbar_pinkred );
        ButterKnife.bind( this );
        setUpToolBar();
        // Runs after binding and toolbar setup, since the callbacks use the bound views.
        getAllConnects();
    }

    private void setUpToolBar() {
        textToolbarTitle.setText( "Select Connects".toUpperCase() );
        setSupportActionBar( toolbar );
        setTitle( null );
        toolbar.setNavigationIcon( R.drawable.ic_arrow_back_white );
        toolbar.setNavigationOnClickListener( view -> onBackPressed() );
    }

    private void getAllConnects() {
        ProgressHelper.start( this );

        final Type type = new TypeToken<ArrayList<ConnectUserData>>() {
        }.getType();
        DataManager.getInstance().getAllConnects( "", type, new DataManager.DataManagerListener<ArrayList<ConnectUserData>>() {
            @Override
            public void onSuccess(ArrayList<ConnectUserData> response) {
                ProgressHelper.stop();
                // For example, entries with view types 1, 2, 1 leave the first and third entries,
                // in that order.
                myConnects = getFilteredData( response, 1 );
                setAdapter( myConnects );
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager( SelectConnectActivity.this, root, response ).handleErrorResponse();
            }
        } );

    }

    private void setAdapter(ArrayList<ConnectUserData> userData) {
        SelectConnectAdapter adapter = new SelectConnectAdapter( SelectConnectActivity.this, userData );
        recycleView.setLayoutManager( new LinearLayoutManager( this ) );
        RecycleDividerItemDecoration itemDecor = new RecycleDividerItemDecoration( this );
        recycleView.addItemDecoration( itemDecor );
        recycleView.setAdapter( adapter );
    }

    /**
     * Returns a new list holding only entries whose view type matches, in input order; an empty
     * input gives an empty list.
     */
    public ArrayList<ConnectUserData> getFilteredData(ArrayList<ConnectUserData> userDataList, int viewType) {
        return userDataList.stream()
                .filter( userData -> userData.getViewType() == viewType )
                .collect( Collectors.toCollection( ArrayList::new ) );
    }

    /**
     * Tints each menu icon pink-red. mutate() first gives this icon its own drawable state, so the
     * color filter does not spread to other users of the same drawable. Items without an icon are
     * skipped, and returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.menu_check, menu );

        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem( i ).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter( ContextCompat.getColor( this, R.color.colorPinkRed ), PorterDuff.Mode.SRC_ATOP );
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save sends the request even when nothing is checked, in which case the id list is empty.
        if (item.getItemId() == R.id.menu_save){
            ShareCalendarToData shareCalenderToData = new ShareCalendarToData();
            shareCalenderToData.setConnectuserIds( getSelectedConnects() );
            shareCalenderToData.setCalendarShareStatus( 1 );
            shareCalenderTo( shareCalenderToData );
            return true;
        }
        // Every other item, including toolbar navigation handled by the framework, goes to the
        // default handling.
        return super.onOptionsItemSelected( item );
    }

    private void shareCalenderTo(ShareCalendarToData shareCalenderToData) {
        ProgressHelper.start( this );
        DataManager.getInstance().shareCalenderTo( MessageResponse.class, shareCalenderToData, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                // The snackbar is shown only for a non-empty message. The activity still closes
                // when there is none.
                if (!TextUtils.isEmpty( response.getMessage() ))
                    SnackBarHelper.show( root, response.getMessage() );
                // The 500 ms delay keeps the screen, and any snackbar just shown, visible briefly
                // before finish().
                new Handler().postDelayed(() -> finish(),500);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                // On failure the activity stays open with the same selection, so the save can be
                // tried again.
                new ErrorManager( SelectConnectActivity.this, root, response ).handleErrorResponse();
            }
        } );
    }

    /**
     * Walks myConnects in order and gathers the user id of every checked entry. For example, with
     * three connects where only the second is checked, the result holds that one id.
     */
    private ArrayList<String> getSelectedConnects() {
        ArrayList<String> connects = new ArrayList<>();
        for (int i=0; i < myConnects.size(); i++){
            if (myConnects.get( i ).isChecked())
                connects.add( myConnects.get( i ).getUserId() );
        }
        return connects;
    }
}
