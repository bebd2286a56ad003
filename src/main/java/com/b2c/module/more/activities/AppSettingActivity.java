/*
 * Shows and saves the user's app settings through three switches. onCreate binds the views, sets
 * up the toolbar, and then loads the stored settings for the current user, applying them to the
 * switches. The save menu item posts the switches' current state back. Each request starts a
 * progress indicator that both its success and error paths stop, and errors or server messages
 * appear in a snackbar on root. The email switch is stored inverted in both directions, so a
 * checked switch means email notifications are off.
 */
package com.b2c.module.more.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.more.AppSettingData;
import com.b2c.model.more.AppSettingResponse;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;

public class AppSettingActivity extends AppCompatActivity {

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;

    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.switch_searchable)
    SwitchCompat switchSearchable;

    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;

    @BindView(R.id.switch_email_notification)
    SwitchCompat switchEmailNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        ButterKnife.bind(this);
        // This default shows until the server replies. getAppSetting overwrites it on success, and
        // it stays as is on an error or a null reply.
        switchSearchable.setChecked(true);
        setUpToolbar();
        getAppSetting();
    }

    private void setUpToolbar() {
        textToolbarTitle.setText(getResources().getString(R.string.app_settings));
        setSupportActionBar(toolbar);
        // Clears the action bar's own title, because the heading is shown by textToolbarTitle.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow behaves the same as the system back button.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_check_red, menu);
        // Tints every menu icon white. mutate keeps the tint from affecting other users of the
        // same drawable.
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menu_save) {
            postAppSetting();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void postAppSetting() {
        ProgressHelper.start(this);
        AppSettingData data = new AppSettingData();
        // Searchable maps to profile visibility, and the notification switch being on means push
        // notifications are muted.
        data.setProfileVisibility(switchSearchable.isChecked());
        // The value is inverted, so for example a checked switch sends emailNotifications as
        // false.
        data.setEmailNotifications(!switchEmailNotification.isChecked());
        data.setMutePushNotifications(switchNotification.isChecked());
        DataManager.getInstance().postAppSetting(data, AppSettingResponse.class, new DataManager.DataManagerListener<AppSettingResponse>() {
            @Override
            public void onSuccess(AppSettingResponse appSettingResponse) {
                ProgressHelper.stop();
                // A snackbar appears only for a non-empty message, and otherwise success is
                // silent.
                if (appSettingResponse != null && !TextUtils.isEmpty(appSettingResponse.getMessage())) {
                    SnackBarHelper.show(root, appSettingResponse.getMessage());
                }
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                new ErrorManager(AppSettingActivity.this, root, errorResponse).handleErrorResponse();
            }
        });
    }

    private void getAppSetting() {
        ProgressHelper.start(this);
        // The current user's data is dereferenced directly, so a logged-in user is required here.
        String canonicalId = UserManager.getInstance().getUserData().getId();
        DataManager.getInstance().getUserAppSetting(canonicalId, AppSettingData.class, new DataManager.DataManagerListener<AppSettingData>() {
            @Override
            public void onSuccess(AppSettingData appSettingData) {
                ProgressHelper.stop();
                if (appSettingData != null) {
                    switchSearchable.setChecked(appSettingData.isProfileVisibility());
                    // This reverses the inversion in postAppSetting, so a load followed by a save
                    // keeps the value. For example, true loads as an unchecked switch and is saved
                    // back as true.
                    switchEmailNotification.setChecked(!appSettingData.isEmailNotifications());
                    switchNotification.setChecked(appSettingData.isMutePushNotifications());
                }
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                new ErrorManager(AppSettingActivity.this, root, errorResponse).handleErrorResponse();
            }
        });
    }
}
