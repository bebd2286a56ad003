package com.b2c.module.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavDeepLinkBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.util.AppUtils;

import java.util.List;

/**
 * Opens shared web links (AppConfigurations.WEB_BASE_URL) in the app, the way SplashActivity
 * routes a launch:
 * <ul>
 * <li>WEB_BASE_URL/event/{eventUrlPath} opens the event,</li>
 * <li>WEB_BASE_URL/profile/{profileUrlPath} or WEB_BASE_URL/{profileUrlPath} opens the profile,</li>
 * <li>anything else opens home.</li>
 * </ul>
 * A logged-out user goes to login. When the link starts the app (this is the task root), home
 * is started with the "username" / "eventUrlPath" argument so its home tab opens the target on
 * top of it; otherwise the target opens directly on the running task.
 */
public class DeeplinkActivity extends AppCompatActivity implements AppConstants {

    private static final String PATH_EVENT = "event";
    private static final String PATH_PROFILE = "profile";

    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        ButterKnife.bind(this);
        route(getIntent());
    }

    private void route(Intent linkIntent) {
        if (AppUtils.isLogout(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }

        String profilePath = null;
        String eventPath = null;
        Uri uri = linkIntent.getData();
        if (Intent.ACTION_VIEW.equals(linkIntent.getAction()) && uri != null) {
            List<String> segments = uri.getPathSegments();
            if (segments.size() == 2 && PATH_EVENT.equalsIgnoreCase(segments.get(0))) {
                eventPath = segments.get(1);
            } else if (segments.size() == 2 && PATH_PROFILE.equalsIgnoreCase(segments.get(0))) {
                profilePath = segments.get(1);
            } else if (segments.size() == 1) {
                profilePath = segments.get(0);
            }
        }

        if (isTaskRoot() || (profilePath == null && eventPath == null)) {
            Bundle args = new Bundle();
            if (profilePath != null)
                args.putString("username", profilePath);
            else if (eventPath != null)
                args.putString("eventUrlPath", eventPath);
            // The arguments reach the home tab (HomeFragment), which opens the profile or event.
            new NavDeepLinkBuilder(this)
                    .setComponentName(NewHomeActivity.class)
                    .setGraph(R.xml.mobile_navigation)
                    .setDestination(R.id.nav_home)
                    .setArguments(args)
                    .createTaskStackBuilder()
                    .startActivities();
        } else {
            Intent intent = new Intent(this, profilePath != null ? UserProfileActivity.class : EventDetailActivity.class);
            intent.putExtra("deeplink_data", profilePath != null ? profilePath : eventPath);
            startActivity(intent);
        }
        finish();
    }
}
