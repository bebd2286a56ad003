/*
 * Shows the signed-in user's QR code, name and profile photo under a toolbar whose back arrow
 * leaves the screen. onCreate inflates the layout and binds the views first, because setUpToolbar
 * and loadQRCode both use the bound fields. loadQRCode reads the user object stored in preferences
 * under "pref_user_data" and builds the QR image URL from BASE_URL plus the user's profile URL
 * path. The profile photo comes from a fixed BASE_URL endpoint.
 */
package com.b2c.module.profile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.user.UserData;
import com.b2c.util.AppPreference;
import com.b2c.util.ImageHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyQrCodeActivity extends AppCompatActivity implements AppConstants, AppConfigurations {

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.image_qr_code)
    ImageView imageQrCode;
    @BindView(R.id.image_profile)
    CircleImageView imageProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        ButterKnife.bind(this);
        setUpToolbar();
        loadQRCode();
    }

    private void setUpToolbar() {
        textToolbarTitle.setText("MY CODE");
        setSupportActionBar(toolbar);
        // Clearing the action bar title leaves text_title, set just above, as the only visible
        // title.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void loadQRCode() {
        UserData userData = AppPreference.getAppPreference(this).getObject("pref_user_data", UserData.class);
        // The QR image is requested only when the path is non-empty; otherwise imageQrCode keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(userData.getProfileData().getProfileUrlPath())) {
            ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/QRCode/" + userData.getProfileData().getProfileUrlPath(), imageQrCode, R.drawable.ic_user_ph, false);
        }
        // The name is trimmed before the check, so a name of only spaces leaves textName
        // unchanged.
        if (!TextUtils.isEmpty(userData.getName().trim())) {
            textName.setText(userData.getName().trim());
        }

        // The photo is requested on every load, whatever the stored user data holds, with
        // ic_user_ph as the placeholder.
        ImageHelper.dispalyWithHeader(this, AppConfigurations.BASE_URL + "UserProfile/Photo", imageProfile, R.drawable.ic_user_ph, true);
    }

}
