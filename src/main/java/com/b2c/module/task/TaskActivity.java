/*
 * Hosts a four-tab pager of task lists (Today, Upcoming, Completed, Assigned By Me) and picks the
 * first tab from how it was launched. onCreate sets up the toolbar and then calls getIntentData.
 * That method builds the pager and, for a late-task notification deep link or a "data" extra,
 * moves to the matching page. Each page change posts the page index into selectedDateLiveData,
 * which is exposed through getSelectedDateAsLiveData. Returning from AddTaskActivity with
 * RESULT_OK re-posts the current value so observers are notified again.
 */
package com.b2c.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.NotificationType;
import com.b2c.common.dialogOptions.TaskOptionMenuEnum;
import com.b2c.constant.AppConstants;
import com.b2c.model.MoM.TaskAggregatorData;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.task.activities.AddTaskActivity;
import com.b2c.module.task.adapter.TaskPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TaskActivity extends AppCompatActivity implements AppConstants {
    /**
     * Request code that matches the AddTaskActivity result back to this screen in
     * onActivityResult.
     */
    private static final int REQUEST_TASK = 1000;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    private TaskPagerAdapter adapter;

    /**
     * Default tab choice; it stays TODAY (page 0) when the intent carries no usable data.
     */
    private TaskOptionMenuEnum currentTAskStatusEnum=TaskOptionMenuEnum.TODAY;

    /**
     * Carries the selected page index, 0 to 3, and holds no value until the first page selection.
     */
    private MutableLiveData<java.lang.Integer> selectedDateLiveData=new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);

        setUpToolbar();
        getIntentData();
    }

    private void setUpToolbar() {
        textToolbarTitle.setText(getString(R.string.task).toUpperCase());
        setSupportActionBar(toolbar);
        setTitle(null);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }




    private void getIntentData() {
        if (getIntent().hasExtra("deeplink_data")) {
            // Only a deep link whose notification_type names a late task builds the pager here,
            // and it then opens on page 1.
            if(getIntent().hasExtra("notification_type") && getIntent().getStringExtra("notification_type").equals(NotificationType.LATE_TASk.getName())){
                setUpPager();
                // The enum must be set before setPagerDefaultPage, which reads it.
                currentTAskStatusEnum=TaskOptionMenuEnum.PENDING_TASK;
                setPagerDefaultPage();
            }

        } else if (getIntent().hasExtra("data")) {
            TaskAggregatorData taskAggregatorData = (TaskAggregatorData) getIntent().getSerializableExtra("data");
            // A null extra keeps the TODAY default, so the pager still opens on page 0.
            if (taskAggregatorData != null) {
                currentTAskStatusEnum = TaskOptionMenuEnum.getEnumByValue(taskAggregatorData.getTaskType());
            }
            setUpPager();
            setPagerDefaultPage();
        } else {
            setUpPager();
        }
    }


    /**
     * Maps the chosen enum to a page index. For example, PENDING_TASK goes to page 1, whose tab is
     * labelled "Upcoming". Any other enum value leaves the current page unchanged.
     */
    private void setPagerDefaultPage(){
        switch (currentTAskStatusEnum) {
            case TODAY:
                viewPager.setCurrentItem(0);
                break;
            case PENDING_TASK:
                viewPager.setCurrentItem(1);
                break;
            case COMPLETED:
                viewPager.setCurrentItem(2);
                break;
            case ASSIGNED_BY_ME:
                viewPager.setCurrentItem(3);
                break;
        }
    }


    private void setUpPager() {

        adapter = new TaskPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // A limit of 4 keeps every page alive off-screen, so switching tabs does not recreate
        // them.
        viewPager.setOffscreenPageLimit(4);

        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {

            switch (position) {
                case 0:
                    tab.setText("Today");
                    break;
                case 1:
                    tab.setText("Upcoming");
                    break;
                case 2:
                    tab.setText("Completed");
                    break;
                case 3:
                    tab.setText("Assigned By Me");
                    break;
            }

        }).attach();

        // Swiping is turned off, so pages change only through tab taps or setCurrentItem.
        viewPager.setUserInputEnabled(false);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Log.e("is called","is called");
                switch (position){
                    case 0:
                        // postValue delivers on the main thread later, so observers see the index
                        // only after this callback returns.
                        selectedDateLiveData.postValue(0);
                        break;
                    case 1:
                        selectedDateLiveData.postValue(1);
                        break;
                    case 2:
                        selectedDateLiveData.postValue(2);
                        break;
                    case 3:
                        selectedDateLiveData.postValue(3);
                        break;
                }
                super.onPageSelected(position);
            }
        });


    }


    public LiveData<java.lang.Integer> getSelectedDateAsLiveData() {
        return selectedDateLiveData;
    }

    @OnClick(R.id.fab_add)
    void addTapped() {
        startActivityForResult(new Intent(this, AddTaskActivity.class), REQUEST_TASK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK && requestCode==REQUEST_TASK){
            // Posting the same value again notifies observers even though the index did not
            // change; for example, page 2 stays 2 but is signalled once more.
            selectedDateLiveData.postValue(selectedDateLiveData.getValue());
        }
    }

    @Override
    public void onBackPressed() {
        // When the application's count equals 1, this activity is replaced by NewHomeActivity
        // instead of popping back.
        if (MyApplication.getInstance().count == 1) {
            startActivity(new Intent(this, NewHomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
