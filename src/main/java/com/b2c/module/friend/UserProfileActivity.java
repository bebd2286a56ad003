/*
 * Shows another user's profile: onCreate reads the profile URL path from the intent, and
 * getProfile fetches a UserData that becomes mUserData. updateView fills the fields and chips,
 * then updateConnectState stores the view type in connectStatus and shows the matching buttons and
 * menu. Every action reads mUserData, so it assumes a profile has loaded. Accept, reject, remove
 * and block go through postConnectStatus, which reloads the whole profile afterwards. Sending a
 * request instead sets the state locally, and tag edits change mUserData's tag list in place after
 * the server succeeds.
 */
package com.b2c.module.friend;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConfigurations;
import com.b2c.dialog.DialogAddPartial;
import com.b2c.dialog.DialogReportOptionsConnect;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.manager.ConnectUserManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.connect.PostConnectStatusRequest;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.model.profile.ProfileData;
import com.b2c.model.tag.MessageTagData;
import com.b2c.model.tag.TagData;
import com.b2c.model.user.UserData;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.common.UserStatusEnum;
import com.b2c.module.friend.adapter.UserMediaAdapter;
import com.b2c.module.friend.manager.UserProfileManager;
import com.b2c.module.profile.manager.ProfileManager;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ImageHelper;
import com.b2c.util.ImageZoomActivity;
import com.b2c.util.IntentHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Another user's profile, loaded by its URL path (GET UserProfile/{path}). The connect state picks
 * the actions shown: send a request, accept or reject one, or, for a connect, schedule a MeetIn',
 * see the contact details and keep tags. The menu shares, saves to the address book, removes,
 * blocks or reports. Every change sets MyApplication's updated flag so the connect lists reload.
 */
public class UserProfileActivity extends AppCompatActivity implements AppConfigurations {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.image_user_connects)
    TextView imageUserConnects;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_designation)
    TextView textDesignation;
    @BindView(R.id.text_mobile)
    TextView textMobile;
    @BindView(R.id.text_email)
    TextView textEmail;
    @BindView(R.id.text_connects)
    TextView textConnects;
    @BindView(R.id.constraint_reject)
    ConstraintLayout constraintReject;
    @BindView(R.id.contsraint_accept)
    ConstraintLayout constraintAccept;
    @BindView(R.id.constraint_add_connect)
    ConstraintLayout constraintAddConnect;
    @BindView(R.id.text_accept)
    TextView textAccept;
    @BindView(R.id.text_reject)
    TextView textReject;
    @BindView(R.id.text_add_connect)
    TextView textAddConnect;
    @BindView(R.id.text_company)
    TextView textCompany;
    @BindView(R.id.constraint_sent)
    ConstraintLayout constraintSent;
    @BindView(R.id.text_profile_url)
    TextView textProfileUrl;
    @BindView(R.id.text_about)
    TextView textAbout;
    @BindView(R.id.chip_group_forte)
    ChipGroup chipGroupForte;
    @BindView(R.id.chip_group_objective)
    ChipGroup chipGroupObjective;
    @BindView(R.id.constraint_child)
    ConstraintLayout constraintChild;
    @BindView(R.id.image_user)
    CircleImageView imageUser;
    @BindView(R.id.recycler_media)
    RecyclerView recyclerViewMedia;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.group_tags)
    Group groupTag;
    @BindView(R.id.chip_tags)
    ChipGroup chipTags;
    @BindView(R.id.constraint_view_my_schedule)
    ConstraintLayout constraintViewMySchedule;

    /**
     * Set once by getIntentData and reused by every getProfile call, including the reloads after a
     * status change.
     */
    private String profileUrlPath;
    /**
     * Null until the first load succeeds; replaced on each reload, and its tag list is edited in
     * place by addTag and deleteTag.
     */
    private UserData mUserData;
    /**
     * UserData.getViewType of the loaded profile: 0 request sent, 1 connected, 2 request received,
     * 3 blocked by the user; anything else is not connected.
     */
    private int connectStatus = -1;
    /**
     * setMediaAdapter runs on every reload, so this flag keeps the divider from being added to the
     * RecyclerView more than once.
     */
    private boolean isAddedMediaDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        setUpToolbar();
        getIntentData();
        // Comes after getIntentData because the request needs profileUrlPath.
        getProfile();
    }

    private void setUpToolbar() {
        textTitle.setText(getString(R.string.profile_title));
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * The connect lists pass "data", the suggestion lists "suggestion_data", and links, searches
     * and notifications the profile path itself as "deeplink_data".
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("data")) {
            profileUrlPath = ((ConnectUserData) intent.getSerializableExtra("data")).getProfileUrlPath();
        } else if (intent.hasExtra("suggestion_data")) {
            // Suggestion entries are whole UserData objects, so the path sits one level down in
            // their ProfileData.
            profileUrlPath = ((UserData) intent.getSerializableExtra("suggestion_data")).getProfileData().getProfileUrlPath();
        } else if (intent.hasExtra("deeplink_data")) {
            profileUrlPath = intent.getStringExtra("deeplink_data");
        } else if (intent.getData() != null) {
            // Only the last path segment of the link is used: a URI whose path ends in
            // /profile/jane gives "jane".
            profileUrlPath = intent.getData().getLastPathSegment();
        }
    }

    private void getProfile() {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(this);
        DataManager.getInstance().getPublicUserProfile(profileUrlPath, UserData.class, new DataManager.DataManagerListener<UserData>() {
            @Override
            public void onSuccess(UserData response) {
                ProgressHelper.stop();
                mUserData = response;
                updateView(response);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(UserProfileActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void updateView(UserData data) {
        // The profile body becomes visible only once data has arrived.
        constraintChild.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getName()))
            textUserName.setText(data.getName());
        if (!TextUtils.isEmpty(data.getMobile()))
            textMobile.setText(data.getCountryCode() + "-" + data.getMobile());
        if (!TextUtils.isEmpty(data.getEmail()))
            textEmail.setText(data.getEmail());
        // Fills the user_connect_count format with the user's connect count and the mutual connect
        // count.
        textConnects.setText(getString(R.string.user_connect_count, data.getConnectCount(), data.getMutualConnectCount()));
        textCompany.setText(ProfileManager.getInstance().getUserWorkingAt(data));

        ProfileData profileData = data.getProfileData();
        if (profileData != null) {
            if (!TextUtils.isEmpty(profileData.getTagLine()))
                textDesignation.setText(profileData.getTagLine());
            if (!TextUtils.isEmpty(profileData.getAboutMe()))
                textAbout.setText(profileData.getAboutMe());
            if (!TextUtils.isEmpty(profileData.getProfileUrlPath())) {
                // The shown link is the profile base URL plus the path; the photo URL is built
                // from BASE_URL and the same path, so neither is set without a path.
                textProfileUrl.setText(profileData.getProfileBaseUrl() + profileData.getProfileUrlPath());
                ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + profileData.getProfileUrlPath(),
                        imageUser, R.drawable.ic_profile_placeholder, true);
            }
            if (profileData.getFortes() != null)
                addChips(profileData.getFortes(), chipGroupForte, true);
            if (profileData.getObjectives() != null)
                addChips(profileData.getObjectives(), chipGroupObjective, false);
            if (profileData.getMediaDatas() != null)
                setMediaAdapter(profileData);
        }
        // Runs even when profileData is null, and replaces a null tag list with an empty one.
        addTagChips();
        // Runs last, after mUserData is set in onSuccess, because it reads mUserData to decide
        // whether this is the user's own profile.
        updateConnectState(data.getViewType());
    }

    /**
     * Shows the actions that fit the connect state. The user's own profile gets none.
     */
    private void updateConnectState(int status) {
        connectStatus = status;
        // Without ProfileData the profile is treated as someone else's.
        boolean isMyProfile = mUserData.getProfileData() != null
                && UserManager.getInstance().isMyProfile(mUserData.getProfileData().getUserId());
        constraintSent.setVisibility(!isMyProfile && status == 0 ? View.VISIBLE : View.GONE);
        constraintAccept.setVisibility(!isMyProfile && status == 2 ? View.VISIBLE : View.GONE);
        constraintReject.setVisibility(!isMyProfile && status == 2 ? View.VISIBLE : View.GONE);
        // Add Connect shows only for a status outside 0 to 3; status 3 shows no connect action at
        // all.
        constraintAddConnect.setVisibility(!isMyProfile && status != 0 && status != 1 && status != 2 && status != 3 ? View.VISIBLE : View.GONE);
        // A connection shows the MeetIn' button, the contact group and the tag group.
        boolean isConnected = !isMyProfile && status == 1;
        constraintViewMySchedule.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        group.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        groupTag.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        // Rebuilds the menu so menu_more appears now that mUserData is set, and OptionDialog later
        // reads this connectStatus.
        invalidateOptionsMenu();
    }

    /**
     * Fortes and objectives this user shares with the signed-in user are drawn in pink-red.
     */
    private void addChips(ArrayList<ForteAndObejectiveData> list, ChipGroup chipGroup, boolean isForte) {
        // Clearing first keeps a reload from duplicating chips.
        chipGroup.removeAllViews();
        chipGroup.setChipSpacingVertical(20);
        for (int i = 0; i < list.size(); i++) {
            Chip chip = new Chip(this);
            chip.setText(list.get(i).getName());
            // The id is the list index, so it is unique only within this group.
            chip.setId(i);
            // ProfileManager compares by name, with isForte telling it which of the signed-in
            // user's lists to check.
            chip.setChipBackgroundColorResource(ProfileManager.getInstance().isMutulaForteOrObjective(list.get(i).getName(), isForte)
                    ? R.color.colorPinkRed : R.color.colorYellow);
            chip.setTextAppearance(R.style.chipTextStyle_White);
            chipGroup.addView(chip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setMediaAdapter(ProfileData profileData) {
        // ProfileManager drops the profile photo from the media; when nothing is left the strip is
        // hidden.
        ArrayList<com.b2c.model.profile.MediaData> mediaDatas = ProfileManager.getInstance().getMediaDatasExcludeProfile(profileData.getMediaDatas());
        recyclerViewMedia.setVisibility(mediaDatas.size() > 0 ? View.VISIBLE : View.GONE);
        // The horizontal layout manager is set again on each call.
        recyclerViewMedia.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (!isAddedMediaDivider) {
            isAddedMediaDivider = true;
            Drawable drawable = getResources().getDrawable(R.drawable.recycle_horizontal_divider_drawable);
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
            divider.setDrawable(drawable);
            recyclerViewMedia.addItemDecoration(divider);
        }
        recyclerViewMedia.setAdapter(new UserMediaAdapter(this, mediaDatas));
    }

    // Connect actions
    @OnClick(R.id.constraint_add_connect)
    void onSentTapped() {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // Disabled while the request runs so a second tap cannot send another; both callbacks
        // enable it again.
        constraintAddConnect.setEnabled(false);
        ProgressHelper.start(this);
        UserProfileManager.getInstance().addConnect(mUserData.getId(), new UserProfileManager.UserProfileManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                constraintAddConnect.setEnabled(true);
                MyApplication.getInstance().setUpdated(true);
                // No reload here: status 0 hides Add Connect and shows the sent state.
                updateConnectState(0);
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                constraintAddConnect.setEnabled(true);
                new ErrorManager(UserProfileActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    @OnClick(R.id.contsraint_accept)
    void onAcceptTapped() {
        // Posts the ACCEPTED status; the reload then shows the connected actions.
        postConnectStatus(UserStatusEnum.ACCEPTED.getStatus());
    }

    @OnClick(R.id.constraint_reject)
    void onRejectTapped() {
        // Posts the REJECTED status, the same one Remove Connect uses.
        postConnectStatus(UserStatusEnum.REJECTED.getStatus());
    }

    /**
     * Posts the new status for this user, then reloads the profile so the screen shows the state
     * the server now holds.
     */
    private void postConnectStatus(int status) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        PostConnectStatusRequest request = new PostConnectStatusRequest();
        // The request names the user by mUserData's id, not by the profile URL path.
        request.setConnectUserId(mUserData.getId());
        request.setStatus(status);
        ProgressHelper.start(this);
        UserProfileManager.getInstance().acceptAndRejectRequest(request, new UserProfileManager.UserProfileManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                MyApplication.getInstance().setUpdated(true);
                // The reload runs updateView again, which resets connectStatus, the buttons and
                // the menu from the server's answer.
                getProfile();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(UserProfileActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    @OnClick(R.id.image_user)
    void onProfileImageTapped() {
        // Does nothing when there is no photo path, matching updateView, which loads a photo only
        // when the path is set.
        if (mUserData == null || mUserData.getProfileData() == null || TextUtils.isEmpty(mUserData.getProfileData().getProfileUrlPath()))
            return;
        Intent intent = new Intent(this, ImageZoomActivity.class);
        // The same photo URL as updateView builds, passed to ImageZoomActivity as "data".
        intent.putExtra("data", AppConfigurations.BASE_URL + "UserProfile/Photo/" + mUserData.getProfileData().getProfileUrlPath());
        startActivity(intent);
    }

    /**
     * Opens the new MeetIn' form with this connect already invited.
     */
    @OnClick(R.id.constraint_view_my_schedule)
    void onViewMyScheduleTapped() {
        Intent intent = new Intent(this, NewAddEventActivity.class);
        // UserManager maps this profile into the connect data the form reads from
        // "selected_user_connects".
        intent.putExtra("selected_user_connects", UserManager.getInstance().userToMapConnectUserData(mUserData));
        startActivity(intent);
    }

    @OnClick(R.id.image_copy_url)
    void onCopyUrlTapped() {
        AppUtils.copyText(this, textProfileUrl.getText().toString());
        // Confirms the copy with a short toast.
        Toast.makeText(this, "url copied", Toast.LENGTH_SHORT).show();
    }

    // Tags: the signed-in user's own labels on this connect (ContactTagging).
    @OnClick(R.id.text_add_tag)
    void onAddTagTapped() {
        // The dialog passes the entered text to addTag.
        DialogAddPartial.showCustomDialogForTag(this, this::addTag, "Add Tag", "Add", getString(R.string.enter_tag));
    }

    private void addTag(String tagName) {
        TagData tagData = new TagData();
        // Whitespace around the name is trimmed before sending.
        tagData.setTagName(tagName.trim());
        // The tag is attached to this user's id.
        tagData.setTaggedTo(mUserData.getId());
        ProgressHelper.start(this);
        DataManager.getInstance().addTag(tagData, MessageTagData.class, new DataManager.DataManagerListener<MessageTagData>() {
            @Override
            public void onSuccess(MessageTagData response) {
                ProgressHelper.stop();
                // The server's TagData is kept, not the request, so the chip carries the id
                // deleteTag needs.
                mUserData.getTags().add(response.getTagData());
                MyApplication.getInstance().setUpdated(true);
                addTagChips();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(UserProfileActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void deleteTag(TagData tagData) {
        ProgressHelper.start(this);
        DataManager.getInstance().deleteTag(tagData.getId(), MessageTagData.class, new DataManager.DataManagerListener<MessageTagData>() {
            @Override
            public void onSuccess(MessageTagData response) {
                ProgressHelper.stop();
                // Removes the same TagData the chip was built from, then redraws the chips.
                mUserData.getTags().remove(tagData);
                MyApplication.getInstance().setUpdated(true);
                addTagChips();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(UserProfileActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    private void addTagChips() {
        chipTags.removeAllViews();
        // A null list is replaced so addTag can append to it.
        if (mUserData.getTags() == null)
            mUserData.setTags(new ArrayList<>());
        for (TagData tag : mUserData.getTags()) {
            Chip chip = new Chip(this);
            chip.setText(tag.getTagName());
            chip.setCloseIconVisible(true);
            chip.setChipBackgroundColorResource(R.color.colorPinkRed);
            chip.setTextAppearance(R.style.chipTextStyle_White);
            // Each chip's close icon deletes the TagData captured for that chip.
            chip.setOnCloseIconClickListener(view -> deleteTag(tag));
            chipTags.addView(chip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // More options
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        // The menu stays hidden until a profile has loaded, since every option reads mUserData.
        menu.findItem(R.id.menu_more).setVisible(mUserData != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            // The options offered depend on connectStatus, and the labels come back to
            // handleOption as plain strings.
            OptionDialog dialog = new OptionDialog(this::handleOption, ConnectUserManager.getInstance().getMenuForOption(connectStatus));
            dialog.show(getSupportFragmentManager(), dialog.getTag());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The labels are those of ConnectUserManager.getMenuForOption.
     */
    private void handleOption(String option) {
        // Options are matched by their exact label text; an unknown label does nothing.
        switch (option) {
            case "Share Profile":
                Intent shareIntent = new Intent(this, ShareProfileActivity.class);
                shareIntent.putExtra("user_profile_data", mUserData);
                startActivity(shareIntent);
                break;
            case "Add To Address Book":
                addToAddressBook();
                break;
            case "Remove Connect":
                // Removing a connect posts REJECTED, then reloads the profile.
                postConnectStatus(UserStatusEnum.REJECTED.getStatus());
                break;
            case "Block Connect":
                // Blocking posts BLOCKED, then reloads the profile.
                postConnectStatus(UserStatusEnum.BLOCKED.getStatus());
                break;
            case "Report Abuse":
                // The report dialog confirms with Block; the API takes no reason, so the chosen
                // reason is not sent.
                DialogReportOptionsConnect.showCustomDialog(this, reason -> postConnectStatus(UserStatusEnum.BLOCKED.getStatus()));
                break;
            default:
                break;
        }
    }

    private void addToAddressBook() {
        ArrayList<String> phones = new ArrayList<>();
        if (!TextUtils.isEmpty(mUserData.getMobile()))
            phones.add(TextUtils.isEmpty(mUserData.getCountryCode()) ? mUserData.getMobile() : mUserData.getCountryCode() + mUserData.getMobile());
        ArrayList<String> emails = new ArrayList<>();
        if (!TextUtils.isEmpty(mUserData.getEmail()))
            emails.add(mUserData.getEmail());
        ProfileData profileData = mUserData.getProfileData();
        // The company is null when there is no ProfileData or company data.
        String company = profileData != null && profileData.getComapnyData() != null ? profileData.getComapnyData().getName() : null;
        // A null intent means no contacts app can take it, and nothing opens.
        Intent intent = IntentHelper.openContactIntentForBuisnessCard(phones, mUserData.getName(), emails, company);
        if (intent != null)
            startActivity(intent);
    }
}
