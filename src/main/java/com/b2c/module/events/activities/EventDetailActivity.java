package com.b2c.module.events.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.module.events.fragment.FragmentEventDetail;
import com.b2c.module.events.fragment.FragmentTask;
import com.b2c.module.events.fragment.FragmentTracker;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * One MeetIn in three tabs: details, notes and tasks, and the activity tracker. The event is loaded
 * by its URL path first; the tabs read eventData, eventUrlPath and isCalledFromCalender from here.
 */
public class EventDetailActivity extends AppCompatActivity {

    public EventData eventData;
    public String eventUrlPath;
    /**
     * Set only for the "ccalender_data" extra; FragmentEventDetail then updates the calendar
     * caches after an RSVP.
     */
    public boolean isCalledFromCalender;

    private View root;
    private TextView textToolbarTitle;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        root = findViewById(R.id.root);
        textToolbarTitle = findViewById(R.id.text_title);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        setUpToolbar();
        getIntentData();
        getEventDetail(eventUrlPath);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.includeToolbar);
        textToolbarTitle.setText(getString(R.string.meetin_details));
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Same extras, in the same order, as the other detail screens; a launch without any of them
     * must carry a link whose last path segment is the event URL path.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("ccalender_data")) {
            isCalledFromCalender = true;
            eventUrlPath = intent.getStringExtra("ccalender_data");
        } else if (intent.hasExtra("data")) {
            eventUrlPath = ((EventData) intent.getSerializableExtra("data")).getEventUrlPath();
        } else if (intent.hasExtra("deeplink_data")) {
            eventUrlPath = intent.getStringExtra("deeplink_data");
        } else {
            Uri data = intent.getData();
            eventUrlPath = data.getLastPathSegment();
        }
    }

    /**
     * The tabs are built once the event has arrived, because the notes and tracker tabs read
     * eventData when their views are created.
     */
    private void getEventDetail(String urlPath) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(this);
        DataManager.getInstance().getEventByUrlPath(urlPath, EventData.class, new DataManager.DataManagerListener<EventData>() {
            @Override
            public void onSuccess(EventData response) {
                ProgressHelper.stop();
                eventData = response;
                setUpPager();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(EventDetailActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void setUpPager() {
        viewPager.setAdapter(new EventDetailPagerAdapter(this));
        // Swiping is off so the horizontal media and invitee strips keep their own scrolling.
        viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.tab_event_details));
                    break;
                case 1:
                    tab.setText(getString(R.string.tab_event_notes));
                    break;
                case 2:
                    tab.setText(getString(R.string.tab_event_tracker));
                    break;
            }
        }).attach();
    }

    public void updateToolbarTitle(String title) {
        textToolbarTitle.setText(title);
    }

    /**
     * Page order must match the tab labels in setUpPager.
     */
    private static class EventDetailPagerAdapter extends FragmentStateAdapter {

        EventDetailPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 1:
                    return new FragmentTask();
                case 2:
                    return new FragmentTracker();
                default:
                    return new FragmentEventDetail();
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
