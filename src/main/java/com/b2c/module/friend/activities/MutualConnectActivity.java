/*
 * Loads the users mutually connected with the user whose id arrives in the launching intent's
 * "user_id" extra, and shows them in a RecyclerView under a toolbar with a back arrow. onCreate
 * inflates the layout, binds the views, sets up the toolbar and then starts the fetch. The fetch
 * checks connectivity, shows a progress indicator, asks DataManager for the list and, on success,
 * builds a fresh MutualConnectAdapter. The activity is also that adapter's tap listener, so a tap
 * on a row's mutual area fetches that row's user and replaces the list on the same screen.
 */
package com.b2c.module.friend.activities;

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
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.friend.adapter.MutualConnectAdapter;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * This activity is used for getting mutual connects
 */

public class MutualConnectActivity extends AppCompatActivity implements AppConstants,
        MutualConnectAdapter.OnItemClickListener {

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;

    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    @BindView(R.id.recycle_view)
    RecyclerView recycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partial_recycle_with_toolbar_pinkred_filled);
        // Binding must follow setContentView so the annotated fields are found in the inflated
        // layout; setUpToolbar and the fetch both use those fields.
        ButterKnife.bind(this);
        setUpToolbar();
        getIntentData();
    }

    /**
     * With no "user_id" extra nothing is requested and no adapter is ever set, so the list stays
     * empty.
     */
    private void getIntentData() {
        if (getIntent().hasExtra("user_id"))
            getMutualConnects(getIntent().getStringExtra("user_id"));
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        // Clears the action bar title so that only the bound title TextView shows the screen name.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        textToolbarTitle.setText(getString(R.string.mutual_connects));
    }

    /**
     * Runs on each successful response and builds a new adapter over that response list rather
     * than updating the previous adapter.
     */
    private void setAdapter(ArrayList<ConnectUserData> data) {
        MutualConnectAdapter adapter = new MutualConnectAdapter(this, data, this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        RecycleDividerItemDecoration recycleDividerItemDecoration = new RecycleDividerItemDecoration(this);
        // The guard stops repeated loads, such as those after a mutual tap, from stacking another
        // divider on each call.
        if (recycle.getItemDecorationCount() == 0)
            recycle.addItemDecoration(recycleDividerItemDecoration);
        recycle.setAdapter(adapter);

    }

    private void getMutualConnects(String userId) {
        // When offline it shows a snackbar and returns before the progress indicator starts, so
        // nothing has to be stopped.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(this);
        // The anonymous TypeToken subclass keeps the generic ArrayList<ConnectUserData> type,
        // which erasure would otherwise drop, so the response can be parsed as that list type.
        Type type = new TypeToken<ArrayList<ConnectUserData>>() {
        }.getType();
        DataManager.getInstance().getMutualConnects(userId, type,
                new DataManager.DataManagerListener<ArrayList<ConnectUserData>>() {
                    @Override
                    public void onSuccess(ArrayList<ConnectUserData> response) {
                        // Both callbacks stop the progress indicator before doing anything else.
                        ProgressHelper.stop();
                        setAdapter(response);
                    }

                    @Override
                    public void onError(Object response) {
                        ProgressHelper.stop();
                        new ErrorManager(MutualConnectActivity.this, root, response).handleErrorResponse();
                    }
                });
    }

    /**
     * The adapter calls this only for rows with a positive mutual count, and it reloads this
     * screen for that user.
     */
    @Override
    public void onMutualTapped(String userId) {
        getMutualConnects(userId);
    }
}
