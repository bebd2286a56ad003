/*
 * Lets the signed-in user edit their profile and sends the changes to the server, then uploads any
 * newly attached media in the background. The UserData passed in the launching Intent fills the
 * form, the media strip and the forte/objective list. Pickers for camera, gallery, crop, category
 * and company details all report back through onActivityResult, which updates the fields and the
 * in-memory lists. Tapping Update checks the form, writes it into ProfileData and posts it. On
 * success, one WorkManager job per new media item is queued, and the activity finishes with
 * RESULT_OK once every job has ended or one has failed. The profile photo is uploaded on its own
 * as soon as it is cropped, separately from the Update flow.
 */
package com.b2c.module.profile.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.Observers.NewUploadImageWorker;
import com.b2c.R;
import com.b2c.common.ActionEnum;
import com.b2c.common.MediaEnum;
import com.b2c.common.MediaStatusEnum;
import com.b2c.common.ProfessionalInfoEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.ChangeDialogFragment;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.manager.MediaManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.model.profile.IdNameData;
import com.b2c.model.profile.MediaData;
import com.b2c.model.profile.ProfileData;
import com.b2c.model.user.UserData;
import com.b2c.module.common.CategoryEnum;
import com.b2c.module.profile.adapter.EditProfileAdapter;
import com.b2c.module.profile.adapter.MyCategoryAdapter;
import com.b2c.module.profile.manager.ProfileManager;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.AppUtils;
import com.b2c.util.Camera;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.FileUtils;
import com.b2c.util.DownloadCompleteReciever;
import com.b2c.util.Gallery;
import com.b2c.util.ImageHelper;
import com.b2c.util.ImageZoomActivity;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.b2c.view.RecycleDividerItemDecoration;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileActivity extends AppCompatActivity implements AppConstants, AppConfigurations {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_full_name)
    EditText editFullName;
    @BindView(R.id.edit_about_me)
    EditText editAboutMe;
    @BindView(R.id.text_profile_percent)
    TextView textProfilePercent;
    @BindView(R.id.edit_profile_url)
    EditText editProfileUrl;
    @BindView(R.id.edit_designation)
    EditText editDesignation;
    @BindView(R.id.image_user)
    ImageView imageProfile;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.recycle)
    RecyclerView recycleCategory;
    @BindView(R.id.edit_company_name)
    EditText editCompanyName;
    @BindView(R.id.edit_industry)
    EditText editIndustry;
    @BindView(R.id.edit_function)
    EditText editFunction;
    /**
     * Every request code in this class is distinct, because onActivityResult tells each picker's
     * result apart by its code alone.
     */
    private static final int REQUEST_PROFILE_GALLERY = 1004;
    private static final int REQUEST_PROFILE_CAMERA = 1005;
    @BindView(R.id.image_profile_url_edit)
    ImageView imageProfileUrlEdit;
    /**
     * Rows of the horizontal media strip. Index 0 may hold a placeholder with profileType 0, which
     * serves as the add slot. Real items have profileType 1. checkUploadImageSize keeps this list
     * at no more than four real items.
     */
    private ArrayList<MediaData> mMediaDatas;
    /**
     * Index in mMediaDatas of the item being changed or removed, set through setEditIndex. While
     * it is null, a newly picked item is appended instead of replacing one.
     */
    private Integer editPosition;
    /**
     * Output Uri for a camera shot meant for the media strip. It is kept here because the
     * REQUEST_CAMERA result is read from this field rather than from the result Intent.
     */
    private Uri userImagePath;
    /**
     * Profile photo Uri as it moves from camera or gallery, through cropping, to upload.
     */
    private Uri profileImageUri;
    private EditProfileAdapter adapter;
    private UserData mUserData;
    private static final int REQUEST_GALLERY_VIDEO = 1009;
    private static final int REQUEST_DOCUMENT = 1020;
    private static final int REQUEST_COMPANY = 1006;
    private static final int REQUEST_INDUSTRY = 1007;
    private static final int REQUEST_FUNCTION = 1008;
    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_CAMERA = 1002;

    private static final int REQUEST_CATEGORY = 1003;
    private IdNameData mCompanyData;
    private IdNameData mIndustryData;
    private IdNameData mFunctionData;
    private MyCategoryAdapter categoryAdapter;
    private ArrayList<ForteAndObejectiveData> mFortes = new ArrayList<>();
    private ArrayList<ForteAndObejectiveData> mObjectives = new ArrayList<>();
    /**
     * Flattened rows for the category list: a forte header, the fortes, an objective header, then
     * the objectives. The category adapter is given this same list object.
     */
    private ArrayList<ForteAndObejectiveData> mCategoryDatas = new ArrayList<>();
    private boolean isProfileImageUpdated;
    /**
     * True once a profile photo has been picked on the device. onUserImageTapped and onBackPressed
     * both read it.
     */
    private boolean isLocalProfileImage;
    /**
     * Path shown by the zoom screen. It starts as the server photo URL and becomes the local
     * cropped Uri after a new photo is chosen.
     */
    private String userProfileImagePath;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls always come in pairs
     * over the activity's life.
     */
    private DownloadCompleteReciever downloadCompleteReciever = new DownloadCompleteReciever();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        recyclerView.setNestedScrollingEnabled(false);
        AppUtils.showDrawableStart(this, editFullName, R.string.user_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editDesignation, R.string.briefcase_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editMobile, R.string.mobile_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editEmail, R.string.email_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editProfileUrl, R.string.link_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editEmail, R.string.email_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editCompanyName, R.string.company_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editIndustry, R.string.industry_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editFunction, R.string.briefcase_font, R.color.colorPinkRed);
        AppUtils.showDrawableStart(this, editAboutMe, R.string.circle_info_font, R.color.colorPinkRed);
        // Listens for DownloadManager completion broadcasts for as long as this activity exists.
        registerReceiver(downloadCompleteReciever, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        getIntentData();
    }

    /**
     * Fills the form only when the device is online and the Intent carries a serialized UserData
     * under "data". Otherwise the form stays empty and mUserData stays null. Most click handlers
     * then return early.
     */
    private void getIntentData() {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        if (getIntent().hasExtra("data")) {
            mUserData = (UserData) getIntent().getSerializableExtra("data");
            updateView();
        }
    }


    /**
     * Copies mUserData into the views. Name, mobile and email are set only when non-empty, so any
     * layout default text survives blank values. It returns before the media and category sections
     * when ProfileData is null, so neither list is built in that case.
     */
    private void updateView() {
        if (mUserData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mUserData.getName())) {
            editFullName.setText(mUserData.getName());
        }
        if (!TextUtils.isEmpty(mUserData.getMobile())) {
            editMobile.setText(mUserData.getMobile());
        }
        if (!TextUtils.isEmpty(mUserData.getEmail())) {
            editEmail.setText(mUserData.getEmail());
        }
        textProfilePercent.setText(getResources().getString(R.string.profile_percent, mUserData.getProfileCompletionPercentage()));
        // Loads the photo from the fixed "UserProfile/Photo" endpoint, with ic_user_ph as the
        // placeholder. The same URL is kept in userProfileImagePath for the zoom screen.
        ImageHelper.dispalyWithHeader(this, AppConfigurations.BASE_URL + "UserProfile/Photo", imageProfile, R.drawable.ic_user_ph, true);
        userProfileImagePath = AppConfigurations.BASE_URL + "UserProfile/Photo";
        if (mUserData.getProfileData() == null) {
            return;
        }
        if (mUserData.getProfileData().getMediaDatas() != null) {
            setAdapter(mUserData.getProfileData().getMediaDatas());
        }
        if (!TextUtils.isEmpty(mUserData.getProfileData().getAboutMe())) {
            editAboutMe.setText(mUserData.getProfileData().getAboutMe());
        }
        if (!TextUtils.isEmpty(mUserData.getProfileData().getTagLine())) {
            editDesignation.setText(mUserData.getProfileData().getTagLine());
        }
        if (!TextUtils.isEmpty(mUserData.getProfileData().getProfileUrlPath())) {
            // Shows base URL and path together through the profile_url_value format.
            // onEditProfilEUrlTapped later swaps this text for the path alone.
            editProfileUrl.setText(getString(R.string.profile_url_value, mUserData.getProfileData().getProfileBaseUrl(), mUserData.getProfileData().getProfileUrlPath()
            ));
        }
        // Reached only after the null check on getProfileData above, which updateCompanyInfo needs
        // because it reads ProfileData without checking it.
        updateCompanyInfo(mUserData);

        // Server lists replace the empty defaults only when present, so the category list always
        // has lists to add, even if they are empty.
        if (mUserData.getProfileData().getFortes() != null) {
            mFortes = mUserData.getProfileData().getFortes();
        }
        if (mUserData.getProfileData().getObjectives() != null) {
            mObjectives = mUserData.getProfileData().getObjectives();
        }
        setCategoryAdapter(mFortes, mObjectives);
    }


    /**
     * Builds the media strip from ProfileManager's filter of the server media, called with
     * MediaStatusEnum.ERROR. If fewer than four items remain, a placeholder goes in front. For
     * example, two server items become [placeholder, m1, m2], and four items get no placeholder.
     */
    private void setAdapter(ArrayList<MediaData> mediaDatas) {
        mMediaDatas = ProfileManager.getInstance().getMediaDatasExcludeProfileAndStatus(mediaDatas, MediaStatusEnum.ERROR);
        if (mMediaDatas.size() < 4) {
            MediaData data = new MediaData();
            data.setProfileType(0);
            mMediaDatas.add(0, data);
        }
        adapter = new EditProfileAdapter(this, mMediaDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        Drawable horizontalDivider = getResources().getDrawable(R.drawable.recycle_horizontal_divider_drawable);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.HORIZONTAL);
        dividerItemDecoration.setDrawable(horizontalDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks for storage and camera permissions together. A picker dialog opens only when all three
     * are granted, and nothing happens if any is refused. ADD opens the source chooser, where
     * isProfileImageTapped picks the profile or media option set. Any other action opens the
     * change/remove dialog for the item at editPosition.
     */
    public void requestStoragePermission(final ActionEnum actionEnum, final boolean isProfileImageTapped) {
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (actionEnum == ActionEnum.ADD) {
                                showDialog(isProfileImageTapped);
                            } else {
                                showChangeDialog();
                            }
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest>
                                                                           permissions, PermissionToken token) {
                        // Continues the system prompt directly instead of showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    /**
     * The choice of option list and the choice of handler both depend on isProfileImageTapped, so
     * a profile tap can never reach the media request codes, and a media tap can never reach the
     * profile codes.
     */
    private void showDialog(boolean isProfileImageTapped) {
        OptionDialog dialog = new OptionDialog(option -> {
            if (isProfileImageTapped) {
                handleProfileDialogOptions(option);
            } else {
                handlePopUpOptions(option);
            }
        }, isProfileImageTapped ? AppConstants.getUserProfileUploadOptions() : AppConstants.getUserMediaUploadOptions());
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * "Change" reopens the media source chooser, and the item it picks replaces the row at
     * editPosition in updateDatas. Any other option deletes that row, then checkUploadImageSize
     * restores the placeholder if needed.
     */
    private void showChangeDialog() {
        ChangeDialogFragment fragment = new ChangeDialogFragment(option -> {
            if (option.equals("Change")) {
                showDialog(false);
            } else {
                // The cast makes the call use List.remove(int index). With a bare Integer
                // argument, Java would pick remove(Object) and search for an equal element instead
                // of removing by position.
                mMediaDatas.remove((int) editPosition);
                checkUploadImageSize();
                System.out.println(mMediaDatas.size());

                adapter.notifyDataSetChanged();

            }
        });
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Saves the Uri returned for the camera output, so the matching onActivityResult case can find
     * the photo. Profile shots go to profileImageUri and media shots go to userImagePath.
     */
    private void openCamera(int requestCode) {
        Camera camera = new Camera(this);
        if (requestCode == REQUEST_PROFILE_CAMERA) {
            profileImageUri = camera.openCameraIntentForUri(requestCode);
        } else {
            userImagePath = camera.openCameraIntentForUri(requestCode);
        }
    }

    /**
     * Both photo request codes open the same photo picker. Only the code differs, so the result
     * can be routed to the profile flow or the media flow. Codes not listed here open nothing.
     */
    private void openGallery(int requestCode) {
        Gallery gallery = new Gallery(this);
        if (requestCode == REQUEST_PROFILE_GALLERY) {
            gallery.openPhoto(requestCode);
        } else if (requestCode == REQUEST_GALLERY) {
            gallery.openPhoto(requestCode);
        } else if (requestCode == REQUEST_GALLERY_VIDEO) {
            gallery.openVideo(requestCode);
        } else if (requestCode == REQUEST_DOCUMENT) {
            gallery.openDocument(requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored entirely, so earlier selections and fields stay
        // as they were.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_GALLERY:
                    Uri uri = data.getData();
                    // The gallery photo route accepts only images. Anything else shows a message
                    // and the list is left unchanged.
                    if (MediaManager.getMediaTypeByUri(uri) == MediaEnum.IMAGE) {
                        updateDatas(uri, null, MediaEnum.IMAGE.getName());
                    } else {
                        SnackBarHelper.show(root, "Please upload valid media type");
                    }
                    break;

                case REQUEST_CAMERA:
                    if (userImagePath != null) {
                        updateDatas(userImagePath, null, MediaEnum.IMAGE.getName());
                    }
                    break;
                case REQUEST_CATEGORY:
                    // CategoryActivity replies with the keys reversed from the request: "data"
                    // holds the chosen list and "selected_data" holds the enum. Only the list for
                    // the returned category is replaced before the rows are rebuilt and redrawn.
                    ArrayList<ForteAndObejectiveData> selelctedData = (ArrayList<ForteAndObejectiveData>) data.getSerializableExtra("data");
                    CategoryEnum categoryEnum = (CategoryEnum) data.getSerializableExtra("selected_data");
                    if (categoryEnum.equals(CategoryEnum.FORTE)) {
                        mFortes = selelctedData;
                    } else {
                        mObjectives = selelctedData;
                    }
                    prepareDataForCategory(mFortes, mObjectives, true);

                    break;

                case REQUEST_PROFILE_GALLERY:
                    // Both profile routes lead to cropping, and the cropped result is what gets
                    // uploaded. The camera case reads profileImageUri as it was saved in
                    // openCamera.
                    profileImageUri = data.getData();
                    isLocalProfileImage = true;
                    showCropingImage(profileImageUri);
                    break;

                case REQUEST_PROFILE_CAMERA:
                    isLocalProfileImage = true;
                    showCropingImage(profileImageUri);
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped image is shown right away and uploaded at once, without waiting
                    // for the Update button.
                    profileImageUri = result.getUri();
                    userProfileImagePath = profileImageUri.toString();
                    imageProfile.setImageURI(profileImageUri);
                    uploadProfileImage(profileImageUri.toString());
                    break;

                // The selection is also written into any existing profile data so the next picker
                // opens preselected and the Update request sends it.
                case REQUEST_COMPANY:
                    mCompanyData = (IdNameData) data.getSerializableExtra("data");
                    if (mUserData.getProfileData() != null) {
                        mUserData.getProfileData().setComapnyData(mCompanyData);
                    }
                    editCompanyName.setText(mCompanyData.getName());
                    break;

                case REQUEST_INDUSTRY:
                    mIndustryData = (IdNameData) data.getSerializableExtra("data");
                    if (mUserData.getProfileData() != null) {
                        mUserData.getProfileData().setIndustryData(mIndustryData);
                    }
                    editIndustry.setText(mIndustryData.getName());
                    break;

                case REQUEST_FUNCTION:
                    mFunctionData = (IdNameData) data.getSerializableExtra("data");
                    if (mUserData.getProfileData() != null) {
                        mUserData.getProfileData().setFunctionData(mFunctionData);
                    }
                    editFunction.setText(mFunctionData.getName());
                    break;

                case REQUEST_GALLERY_VIDEO:
                    Uri uriVideo = data.getData();
                    // A non-video pick is dropped silently, while an oversize video gets a
                    // snackbar.
                    if (!MediaManager.isVideoType(uriVideo)) {
                        return;
                    }
                    if (MediaManager.isValidVideoSize(uriVideo)) {
                        updateDatas(uriVideo, null, MediaEnum.VIDEO.getName());
                    } else {
                        SnackBarHelper.show(root, "Please upload valid media size");
                    }
                    break;
                case REQUEST_DOCUMENT:
                    Uri docuemnetUri = data.getData();
                    // The media type comes from the Uri and is stored as the item's type name once
                    // MediaManager.isValidMedia accepts it.
                    MediaEnum type = MediaManager.getMediaTypeByUri(docuemnetUri);
                    if (MediaManager.isValidMedia(this, type, root, docuemnetUri)) {
                        updateDatas(docuemnetUri, null, type.getName());
                    }
                    break;
            }
        }
    }

    /**
     * Keeps at most four real items, with the add placeholder present only while there is room. At
     * size 5 (placeholder plus four items after an add), index 0 is removed. Below 5, a
     * placeholder already at index 0 is kept as is. Four real items with no placeholder mean the
     * strip is full. Otherwise a placeholder is inserted, so three real items become [placeholder,
     * a, b, c].
     */
    public void checkUploadImageSize() {
        if (mMediaDatas.size() == 5) {
            mMediaDatas.remove(0);
        } else if (mMediaDatas.size() < 5) {
            if (mMediaDatas.get(0).getProfileType() == 0) {
                return;
            }
            if (mMediaDatas.size() == 4 && mMediaDatas.get(0).getProfileType() == 1) {
                return;
            }
            MediaData data = new MediaData();
            data.setProfileType(0);
            mMediaDatas.add(0, data);
        }
    }

    public void setEditIndex(Integer position) {
        editPosition = position;
    }

    /**
     * Wraps a picked Uri as a real item with profileType 1. The third argument is stored as the
     * type name, not a file name. For example, [placeholder, a] plus a new pick becomes
     * [placeholder, a, new]. When editPosition is set, the new item replaces that row instead.
     */
    private void updateDatas(Uri imagePath, String base64Data, String fileName) {
        MediaData data = new MediaData();
        data.setProfileType(1);
        data.setPath(base64Data);
        data.setUri(imagePath != null ? imagePath.toString() : null);
        data.setTypeName(fileName);
        if (editPosition == null) {
            mMediaDatas.add(data);
        } else {
            mMediaDatas.set(editPosition, data);
        }

        checkUploadImageSize();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_update)
    void onUpdateTaped() {
        if (mUserData == null) {
            return;
        }
        String tagline = editDesignation.getText().toString().trim();
        String profileUrl = editProfileUrl.getText().toString().trim();
        String aboutMe = editAboutMe.getText().toString().trim();
        if (!validate(tagline, profileUrl)) {
            return;
        }
        ProfileData profileData;
        if (mUserData.getProfileData() != null) {
            profileData = mUserData.getProfileData();
        } else {
            profileData = new ProfileData();
        }
        profileData.setFortes(mFortes);
        profileData.setObjectives(mObjectives);
        String baseUrl = null;
        if (!TextUtils.isEmpty(profileData.getProfileUrlPath())) {
            baseUrl = profileData.getProfileUrlPath();
        }
        profileData.setProfileUrlPath(getUpdatedProfileUrlPath());
        profileData.setTagLine(tagline);
        profileData.setAboutMe(aboutMe);
        // Media IDs to keep are computed from the current strip, so items the user removed are
        // left out of this array.
        profileData.setIdsExludeForDeletion(ProfileManager.getInstance().getMediaIdsExcludeForDeletionAsArray(mMediaDatas));
        updateProfile(profileData);
    }

    /**
     * Posts the profile, then starts the media upload. The progress indicator started here is
     * stopped by uploadMedia on success, or right away on error. On success, the cached profile in
     * UserManager is replaced by the sent request before any media upload begins.
     */
    private void updateProfile(final ProfileData request) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ArrayList<MediaData> mediaDataToProceess;
        if (mUserData.getProfileData() != null) {
            mediaDataToProceess = mUserData.getProfileData().getMediaDatas();
        } else {
            mediaDataToProceess = new ArrayList<>();
        }
        ProgressHelper.start(this);
        DataManager.getInstance().updateProfile(request, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                if (response != null) {
                    UserManager.getInstance().updateProfileData(request);
                    uploadMedia(mMediaDatas);
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(EditProfileActivity.this, root, response).handleErrorResponse();
            }
        });
    }

    @OnClick({R.id.edit_company_name, R.id.edit_industry, R.id.edit_function})
    void onCompanyTapped(EditText editText) {
        if (mUserData == null) {
            return;
        }
        ProfileData profileData = mUserData.getProfileData();
        switch (editText.getId()) {
            case R.id.edit_company_name:
                openProfessionalInfoActivity(profileData != null ? profileData.getComapnyData() : null, ProfessionalInfoEnum.COMPANY, REQUEST_COMPANY);
                break;
            case R.id.edit_industry:
                openProfessionalInfoActivity(profileData != null ? profileData.getIndustryData() : null, ProfessionalInfoEnum.INDUSTRY, REQUEST_INDUSTRY);
                break;
            case R.id.edit_function:
                openProfessionalInfoActivity(profileData != null ? profileData.getFunctionData() : null, ProfessionalInfoEnum.FUNCTION, REQUEST_FUNCTION);
                break;
        }
    }

    @OnClick(R.id.image_user)
    void onUserImageTapped() {
        Intent intent = new Intent(this, ImageZoomActivity.class);
        // IsLocal tells the zoom screen whether the path is the local cropped Uri or the server
        // photo URL.
        intent.putExtra("profile_image_path", userProfileImagePath);
        intent.putExtra("IsLocal", isLocalProfileImage);
        startActivity(intent);
    }

    @OnClick(R.id.image_edit)
    void onEditImageTapped() {
        requestStoragePermission(ActionEnum.ADD, true);
    }

    /**
     * Sends the cropped photo as a multipart part named "fileStream". Its file name is "IMG_" plus
     * a timestamp in yyyyMMdd_HHmmss form and ".jpg". If reading the bytes throws, the error is
     * only printed and the request is still built.
     */
    private void uploadProfileImage(String userImagePath) {
        if (profileImageUri == null) {
            SnackBarHelper.show(root, "Please upload image");
            return;
        }
        byte[] list = null;
        try {
            list = FileUtils.readBytes(this, profileImageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("fileStream", "IMG_" + timeStamp.format(new Date()) + ".jpg",
                RequestBody.create(MediaType.parse("application/octet-stream"), list));
        ProgressHelper.start(this);
        DataManager.getInstance().uploadProfileImage(filePart, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                isProfileImageUpdated = true;
                if (mUserData.getProfileData() != null)
                    Picasso.get().invalidate(AppConfigurations.BASE_URL + "UserProfile/Photo/" + mUserData.getProfileData().getProfileUrlPath());
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(EditProfileActivity.this, root, response).handleErrorResponse();

            }
        });
    }

    /**
     * Queues one upload job per new item from ProfileManager.getNewUploadedMedias. Each job gets
     * the item's Uri string under "upload_image_path". With nothing new, the activity finishes at
     * once. The "MediaUpload" tag lets onDestroy cancel any of these jobs still pending.
     */
    private void uploadMedia(ArrayList<MediaData> list) {
        ArrayList<MediaData> uploadMediaDatas = ProfileManager.getInstance().getNewUploadedMedias(list);
        if (uploadMediaDatas.size() == 0) {
            ProgressHelper.stop();
            finishActivity();
            return;
        }
        ArrayList<OneTimeWorkRequest> workRequests = new ArrayList<>();
        for (int i = 0; i < uploadMediaDatas.size(); i++) {
            Data.Builder builder = new Data.Builder();
            builder.putString("upload_image_path", uploadMediaDatas.get(i).getUri());
            workRequests.add(new OneTimeWorkRequest.Builder(NewUploadImageWorker.class).setInputData(builder.build()).addTag("MediaUpload").build());
        }
        if (workRequests.size() != 0) {
            // beginWith on a list starts all the jobs side by side as one continuation, and the
            // LiveData below reports all of their states together.
            WorkContinuation workContinuation = WorkManager.getInstance(this)
                    .beginWith(workRequests);
            workContinuation.enqueue();
            Log.e("Worker start time", "" + Calendar.getInstance().getTimeInMillis());
            // The observer is bound to this activity's lifecycle and runs on every state change. A
            // FAILED job shows a toast and finishes. Otherwise, finishing waits until the success
            // count equals the job count. With three jobs, two SUCCEEDED and one still RUNNING,
            // the count is 2 of 3, so it keeps waiting.
            workContinuation.getWorkInfosLiveData()
                    .observe(this, new Observer<List<WorkInfo>>() {
                        @Override
                        public void onChanged(List<WorkInfo> workInfos) {
                            int sucessCount = 0;
                            for (WorkInfo workInfo : workInfos) {
                                if (workInfo.getState().isFinished() && workInfo.getState() == WorkInfo.State.SUCCEEDED)
                                    sucessCount++;
                                if (workInfo.getState() == WorkInfo.State.FAILED) {
                                    Toast.makeText(EditProfileActivity.this, "Media Upload failed", Toast.LENGTH_SHORT).show();
                                    ProgressHelper.stop();
                                    finishActivity();
                                }
                            }
                            if (sucessCount == workInfos.size()) {
                                Log.e("Worker end time", "" + Calendar.getInstance().getTimeInMillis());
                                ProgressHelper.stop();
                                finishActivity();
                            }
                        }
                    });
        }

    }

    /**
     * Reads the fields rather than the parameters, which hold the same lists at its only call
     * site. The vertical adapter is created once here and later refreshed in place by
     * prepareDataForCategory.
     */
    private void setCategoryAdapter(ArrayList<ForteAndObejectiveData> fortes, ArrayList<ForteAndObejectiveData> objectives) {
        // Passes false because categoryAdapter is created only on the next line, so there is
        // nothing to notify yet.
        prepareDataForCategory(mFortes, mObjectives, false);
        categoryAdapter = new MyCategoryAdapter(this, mCategoryDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        Drawable verticalDivider = getResources().getDrawable(R.drawable.recycle_white_divider_drawable);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(verticalDivider);
        recycleCategory.setLayoutManager(linearLayoutManager);
        RecycleDividerItemDecoration recycleDividerItemDecoration = new RecycleDividerItemDecoration(this);
        recycleCategory.addItemDecoration(dividerItemDecoration);
        recycleCategory.setAdapter(categoryAdapter);
    }

    /**
     * Rebuilds the shared row list in place, with type 0 marking the two header rows. For example,
     * two fortes and one objective give five rows: header, f1, f2, header, o1. Clearing and
     * refilling the same list keeps it the one the adapter holds.
     */
    private void prepareDataForCategory(ArrayList<ForteAndObejectiveData> fortes, ArrayList<ForteAndObejectiveData> objectives, boolean isAdapterUpdate) {
        mCategoryDatas.clear();
        ForteAndObejectiveData forteTitle = new ForteAndObejectiveData();
        forteTitle.setType(0);
        forteTitle.setName(getResources().getString(R.string.forte));
        mCategoryDatas.add(forteTitle);
        mCategoryDatas.addAll(fortes);
        ForteAndObejectiveData objectiveTitle = new ForteAndObejectiveData();
        objectiveTitle.setType(0);
        objectiveTitle.setName(getResources().getString(R.string.objective));
        mCategoryDatas.add(objectiveTitle);
        mCategoryDatas.addAll(objectives);
        if (isAdapterUpdate) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any title other than "Forte" opens objectives. The current selection of that category is
     * sent along so the picker starts from it.
     */
    public void openCategoryActivity(String title) {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("data", title.equals("Forte") ? CategoryEnum.FORTE : CategoryEnum.OBJECTIVES);
        intent.putExtra("selected_data", title.equals("Forte") ? mFortes : mObjectives);
        startActivityForResult(intent, REQUEST_CATEGORY);
    }

    /**
     * Every exit path used after a save ends here, returning RESULT_OK with an empty Intent.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openProfessionalInfoActivity(IdNameData data, ProfessionalInfoEnum infoEnum, int requestCode) {
        Intent intent = new Intent(this, ProfessionalInfoActivity.class);
        intent.putExtra("data", infoEnum);
        intent.putExtra("selected_data", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Expects userData.getProfileData() to be non-null. Each of company, industry and function is
     * written into mUserData's ProfileData when present, and its field shows the name only when
     * the name is non-empty.
     */
    private void updateCompanyInfo(UserData userData) {
        if (userData.getProfileData().getComapnyData() != null) {
            mUserData.getProfileData().setComapnyData(userData.getProfileData().getComapnyData());
            if (!TextUtils.isEmpty(userData.getProfileData().getComapnyData().getName())) {
                editCompanyName.setText(userData.getProfileData().getComapnyData().getName());
            }
        }
        if (userData.getProfileData().getIndustryData() != null) {
            mUserData.getProfileData().setIndustryData(userData.getProfileData().getIndustryData());
            if (!TextUtils.isEmpty(userData.getProfileData().getIndustryData().getName())) {
                editIndustry.setText(userData.getProfileData().getIndustryData().getName());
            }
        }
        if (userData.getProfileData().getFunctionData() != null) {
            mUserData.getProfileData().setFunctionData(userData.getProfileData().getFunctionData());
            if (!TextUtils.isEmpty(userData.getProfileData().getFunctionData().getName())) {
                editFunction.setText(userData.getProfileData().getFunctionData().getName());
            }
        }
    }

    /**
     * The URL is required only after the field has been unlocked with its edit icon. About me is
     * limited to 120 characters, counted on the untrimmed text, so spaces at the ends also count.
     */
    private boolean validate(String tagline, String profileUrl) {
        if (TextUtils.isEmpty(tagline)) {
            SnackBarHelper.show(root, getString(R.string.enter_designation));
            return false;
        }
        if (editProfileUrl.isEnabled() && TextUtils.isEmpty(profileUrl)) {
            SnackBarHelper.show(root, getString(R.string.enter_valid_url_path));
            return false;
        }
        if (editAboutMe.getText().toString().length() > 120) {
            SnackBarHelper.show(root, "About me can not be greater than 120 characters.");
            return false;
        }
        return true;
    }

    @OnClick(R.id.image_profile_url_edit)
    void onEditProfilEUrlTapped() {
        editProfileUrl.setEnabled(true);
        if (mUserData.getProfileData() != null && !TextUtils.isEmpty(mUserData.getProfileData().getProfileUrlPath())) {
            editProfileUrl.setText(mUserData.getProfileData().getProfileUrlPath());
            editProfileUrl.requestFocus();
        }
        imageProfileUrlEdit.setEnabled(false);
    }

    /**
     * An unlocked field wins, and its raw text is returned. Otherwise the stored path is kept, and
     * an empty string is the fallback when no path exists.
     */
    private String getUpdatedProfileUrlPath() {
        if (editProfileUrl.isEnabled()) {
            return editProfileUrl.getText().toString();
        }
        if (mUserData.getProfileData() != null && !TextUtils.isEmpty(mUserData.getProfileData().getProfileUrlPath())) {
            return mUserData.getProfileData().getProfileUrlPath();
        }
        return "";
    }


    /**
     * Cases match the labels in AppConstants.getUserMediaUploadOptions(), so renaming a label
     * there stops its option here without any error.
     */
    private void handlePopUpOptions(String option) {
        switch (option) {
            case "Camera":
                openCamera(REQUEST_CAMERA);
                break;

            case "Choose Photo":
                openGallery(REQUEST_GALLERY);
                break;

            case "Choose Video":
                openGallery(REQUEST_GALLERY_VIDEO);
                break;

            case "Choose Document":
                openGallery(REQUEST_DOCUMENT);
                break;
        }
    }

    /**
     * Only "Choose Photo" and "Camera" are handled for the profile photo. Any other option does
     * nothing.
     */
    private void handleProfileDialogOptions(String option) {
        switch (option) {
            case "Choose Photo":
                openGallery(REQUEST_PROFILE_GALLERY);
                break;

            case "Camera":
                openCamera(REQUEST_PROFILE_CAMERA);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Because the new photo was already uploaded after cropping, leaving with back still
        // returns RESULT_OK.
        if (isLocalProfileImage) {
            finishActivity();
        } else {
            super.onBackPressed();
        }
    }

    private void showCropingImage(Uri uri) {
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadCompleteReciever);
        // Cancels any queued or running upload jobs tagged in uploadMedia once the activity is
        // destroyed.
        WorkManager.getInstance(this).cancelAllWorkByTag("MediaUpload");
    }

    public void setPhoto(String profileImagePath, ImageView imageView, boolean isProfilePhoto) {
    }


}
