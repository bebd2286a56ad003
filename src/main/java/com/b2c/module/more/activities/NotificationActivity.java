package com.b2c.module.more.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.module.more.adapter.NotificationPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Notification centre: connect suggestions, MeetIn' suggestions and the stored notifications, one
 * page each (NotificationPagerAdapter). The pages read the selected page's position from
 * getSelectedDateAsLiveData() and load when it is theirs (1 events, 2 other).
 */
public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;

    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    /**
     * Position of the selected page; starts at 0, so the pages' checks never read null.
     */
    private final MutableLiveData<Integer> selectedPageLiveData = new MutableLiveData<>(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        setUpToolbar();
        setUpPager();
    }

    private void setUpToolbar() {
        textToolbarTitle.setText(getString(R.string.title_notifications));
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setUpPager() {
        viewPager.setAdapter(new NotificationPagerAdapter(this));

        // Labels in the adapter's page order.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(R.string.tab_notification_connects);
                    break;
                case 1:
                    tab.setText(R.string.tab_notification_events);
                    break;
                case 2:
                    tab.setText(R.string.tab_notification_other);
                    break;
            }
        }).attach();

        // Registered after setAdapter, so a page is already resumed when it sees its position.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedPageLiveData.setValue(position);
            }
        });
    }

    public LiveData<Integer> getSelectedDateAsLiveData() {
        return selectedPageLiveData;
    }
}
