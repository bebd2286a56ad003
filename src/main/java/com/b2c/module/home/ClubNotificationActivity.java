/*
 * Lists the users grouped under one notification feed entry. onCreate sets a layout holding a
 * toolbar and a recycler view, binds the views, and gives the toolbar a title and a back arrow. It
 * then reads the NotificationFeedData passed as the "data" extra and shows its clubbed user
 * entries in a vertical list with dividers. Without that extra no adapter is set and the list
 * stays empty.
 */
package com.b2c.module.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.model.home.NotificationFeedData;
import com.b2c.module.home.adapter.ClubNotificationAdapter;
import com.b2c.view.RecycleDividerItemDecoration;

import java.util.ArrayList;

public class ClubNotificationActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    private ClubNotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partial_recycle_with_toolbar);
        // Binding must come before setUpToolbar, which uses the bound toolbar and title view.
        ButterKnife.bind(this);
        setUpToolbar();
        getIntentData();
    }

    private void setUpToolbar() {
        textToolbarTitle.setText("UPDATES");
        setSupportActionBar(toolbar);
        // Clears the action bar's own title so that only the text in the title view shows.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }

    private void getIntentData() {
        if (getIntent().hasExtra("data")) {
            // The extra is cast to NotificationFeedData, so any other serialized type fails the
            // cast.
            setAdapter(((NotificationFeedData) getIntent().getSerializableExtra("data")).getClubbedUserData());
        }
    }

    private void setAdapter(ArrayList<NotificationFeedData.UserNotificationData> datas) {
        adapter = new ClubNotificationAdapter(this, datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleDividerItemDecoration divider = new RecycleDividerItemDecoration(this);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }


}
