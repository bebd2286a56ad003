/*
 * Shows a two-tab pager, with user activity on the first tab and notes on the second, under a
 * custom toolbar. Swiping is turned off, so only the tabs and code can change the page. onCreate
 * inflates the layout, binds the views and builds the pager and tabs. It then reads the intent
 * extras and sets up the toolbar last. The pager must exist before the intent is read, because a
 * "profile_notes" screen type jumps to the second page. Each page change posts that tab's title to
 * a LiveData, which other code can observe through getSelectedDateAsLiveData.
 */
package com.b2c.module.connects.activities;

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
import com.b2c.constant.AppConstants;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.module.connects.adapter.UserProfileTrackerPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class UserProfileTrackerActivity extends AppCompatActivity implements AppConstants {

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;

    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    private UserProfileTrackerPagerAdapter adapter;
    /**
     * Holds the selected tab's title, "User Activity" or "Notes", and has no value until
     * onPageSelected first runs.
     */
    private MutableLiveData<String> selectedDateLiveData = new MutableLiveData<>();

    /**
     * Set only when the intent carries a "data" extra; otherwise this field and
     * selectedConnectUserData stay null.
     */
    public String userId;

    public ConnectUserData selectedConnectUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.partial_view_pager);
        // Must follow setContentView so the views exist; every @BindView field is null until this
        // runs.
        ButterKnife.bind(this);

        setUpPager();
        getIntentData();
        setUpToolbar();
    }

    private void setUpToolbar() {
        textToolbarTitle.setText("User Activity".toUpperCase());
        setSupportActionBar(toolbar);
        // Clearing the action bar title leaves textToolbarTitle as the only visible title.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void setUpPager() {
        adapter = new UserProfileTrackerPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // Titles follow the pager adapter's positions: 0 is the activity fragment and 1 is the
        // notes fragment.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("User Activity");
                    break;
                case 1:
                    tab.setText("Notes");
                    break;
            }
        });

        tabLayoutMediator.attach();

        // With swiping off, pages change only through tab taps or setCurrentItem.
        viewPager.setUserInputEnabled(false);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // postValue hands the value to the main thread later, so observers see it
                        // after this callback returns.
                        selectedDateLiveData.postValue("User Activity");
                        break;
                    case 1:
                        selectedDateLiveData.postValue("Notes");
                        break;
                }
                super.onPageSelected(position);
            }
        });
    }

    private void getIntentData() {
        if (getIntent().hasExtra("data")) {
            // getUserId is called on the cast result, so a "data" extra holding null would throw
            // here.
            selectedConnectUserData = (ConnectUserData) getIntent().getSerializableExtra("data");
            userId = selectedConnectUserData.getUserId();
        }

        if (getIntent().hasExtra("screen_type")) {
            String type = getIntent().getStringExtra("screen_type");
            if (type != null) {
                if (type.equals("profile_notes")) {
                    // Passing false skips the scroll animation, so Notes opens directly; any other
                    // screen type stays on the first page.
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    /**
     * Exposed as LiveData rather than MutableLiveData, so observers cannot post values themselves.
     */
    public LiveData<String> getSelectedDateAsLiveData() {
        return selectedDateLiveData;
    }
}
