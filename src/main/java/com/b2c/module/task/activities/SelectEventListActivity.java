/*
 * Shows a list of events the user can pick from, with every reminder left out. onCreate binds
 * views, sets up the toolbar and starts one fetch; without a network it shows a snackbar and no
 * list. On success the response is filtered and handed to a new SelectEventAdapter, whose row tap
 * returns the chosen event as this activity's result.
 */
package com.b2c.module.task.activities;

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
import com.b2c.common.MeetinTemplateEnum;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.task.adapter.SelectEventAdapter;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.stream.Collectors;

public class SelectEventListActivity extends AppCompatActivity {

    @BindView(R.id.root)
    ConstraintLayout  root;
    @BindView(R.id.text_title)
    TextView          textToolbarTitle;
    @BindView(R.id.includeToolbar)
    Toolbar           toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView      recycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain root, text_title, includeToolbar and recycle_view, because the
        // binding requires all four.
        setContentView(R.layout.partial_recycle_with_toolbar_pinkred_filled);
        // Must follow setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        setUpToolbar();
        getAllEvents();
    }

    private void setUpToolbar() {
        // Uppercased at run time, so the literal stays in normal case in the code.
        textToolbarTitle.setText("List of MeetIn’s".toUpperCase());
        setSupportActionBar(toolbar);
        // Clearing the action-bar title leaves textToolbarTitle as the only visible title.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // The back arrow acts like the system back key, so the activity ends without setting a
        // result.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setAdapter(ArrayList<EventData> datas) {
        SelectEventAdapter adapter = new SelectEventAdapter(this, datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
    }

    private void getAllEvents() {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // The progress indicator started here is stopped in both callbacks, so each path must keep
        // its stop call.
        ProgressHelper.start(this);
        // The anonymous TypeToken subclass keeps the generic list type at run time, which Gson
        // needs to build EventData objects rather than untyped maps.
        Type futureTaskListType = new TypeToken<ArrayList<EventData>>() { }.getType();
        DataManager.getInstance().getAllEvents(futureTaskListType, new DataManager.DataManagerListener<ArrayList<EventData>>() {
            @Override
            public void onSuccess(ArrayList<EventData> response) {
                // This is the only place the list is shown; the adapter is built before the
                // progress stops.
                getFilteredItems(response);
                ProgressHelper.stop();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                // Error handling gets root so any message appears inside this screen.
                new ErrorManager(SelectEventListActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    /**
     * Drops every reminder (template type 3); the rest keep their response order.
     * Collectors.toCollection yields an ArrayList because the adapter takes one.
     */
    private void getFilteredItems(ArrayList<EventData> datas) {
        setAdapter(datas
            .stream()
            .filter(data -> (data.getEventTemplateType()!=MeetinTemplateEnum.REMINDER.getType()))
            .collect(Collectors.toCollection(() -> new ArrayList<>()))
        );
    }
}
