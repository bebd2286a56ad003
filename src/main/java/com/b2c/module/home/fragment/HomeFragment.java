/*
 * Home screen of the app: on view creation it opens any deep-link target from the arguments, shows
 * the user's name, builds the speed-dial menu and asks the server whether the plan expires today.
 * The scan, task and feed tiles share one pattern: fetch plan usage from DataManager, cache it
 * under "premium_data", then open the feature if its flag allows it or the payment web view if
 * not. Scanning runs option dialog, then Dexter permission check, then QR scanner (request 1000)
 * or camera (REQUEST_CAMERA), and returns through onActivityResult to vCard registration or
 * business-card upload. openCamera stores the captured file in fields that uploadBuisnessCard
 * reads once the camera result arrives. The notification badge view is created in
 * onCreateOptionsMenu and refreshed there and in onResume.
 */
package com.b2c.module.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.database.DatabaseManager;
import com.b2c.database.entity.NotificationEntity;
import com.b2c.dialog.DialogFreemiumExpire;
import com.b2c.dialog.OptionDialog;
import com.b2c.dialog.ScanDialogFragment;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.buisnessCard.BuisnessCardData;
import com.b2c.model.buisnessCard.ContactItemData;
import com.b2c.model.calendar.ShareCalendarURLData;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.common.MessageVcardDataResponse;
import com.b2c.model.home.UserPlanExpiring;
import com.b2c.model.premium.PremiumResponse;
import com.b2c.model.user.UserData;
import com.b2c.module.addEvents.activities.NewAddEventActivity;
import com.b2c.module.addEvents.activities.NoEventDayActivity;
import com.b2c.module.addEvents.activities.reminder.AddReminderActivity;
import com.b2c.module.events.activities.CalenderActivity;
import com.b2c.module.events.activities.EventDetailActivity;
import com.b2c.module.events.activities.SelectConnectActivity;
import com.b2c.module.friend.UserProfileActivity;
import com.b2c.module.more.activities.NotificationActivity;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.b2c.module.search.GlobalSearchActivity;
import com.b2c.module.shareProfile.ShareManager;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.b2c.module.task.TaskDashboard;
import com.b2c.module.task.activities.AddTaskActivity;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.AppPreference;
import com.b2c.util.Camera;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.ImageHelper;
import com.b2c.util.IntentHelper;
import com.b2c.util.ProgressHelper;
import com.b2c.util.ScannerActivity;
import com.b2c.util.SnackBarHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implementing AppConstants and AppConfigurations makes their constants usable here without
 * qualification.
 */
public class HomeFragment extends Fragment implements AppConstants, AppConfigurations {


    /**
     * ButterKnife fills these in onCreateView; they are null before bind runs. root anchors most
     * snackbars and error messages.
     */
    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.text_user)
    TextView textUserName;
    @BindView(R.id.speedDial)
    SpeedDialView speedDialView;
    /**
     * Kept distinct from 1000, the QR scanner's request code, so onActivityResult can tell the two
     * results apart.
     */
    private static final int REQUEST_CAMERA = 1002;


    private Uri profileImageUri;
    private String imageProfileUrl;
    /**
     * Set by openCamera and read by uploadBuisnessCard; it has to be a field because the photo
     * comes back in a later onActivityResult call, not in the method that launched the camera.
     */
    private File profileImageFile;
    private String profileImagePath;
    /**
     * Badge view inside the notification menu item's action layout; null until onCreateOptionsMenu
     * runs, which setUpNotificationBadge checks before touching it.
     */
    private TextView textUnreadItemCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before inflation, so a deep-link target starts before the home layout is built.
        checkArgument();

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before updateUI and setUpSpeedDialMenu, which both use bound views.
        ButterKnife.bind(this, view);

        // Makes the host call onCreateOptionsMenu, which is where the notification badge view is
        // found.
        setHasOptionsMenu(true);
        updateUI();
        setUpSpeedDialMenu();
        // Because this sits in onCreateView, the expiry check and its progress dialog repeat each
        // time the view is recreated.
        isUserPlanExpired();

        return view;
    }

    /**
     * Despite returning nothing, this asks the server about the plan and shows the upgrade popup
     * when the response says it expires today. Offline, it shows a snackbar and sends no request.
     */
    private void isUserPlanExpired() {


        // region Internet connectivity check
        if (!ConnectionDetector.isNetworkAvailable(requireActivity())) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // endregion

        AppPreference appPreference = AppPreference.getAppPreference(getActivity());
        // Expects the stored user data and its profile data to be present; the user id passed to
        // the server comes from there, not from UserManager.
        UserData userData = appPreference.getObject("pref_user_data", UserData.class);
        String uid = userData.getProfileData().getUserId();


        // Every path after this stops the progress dialog in one of the two callbacks.
        ProgressHelper.start(getActivity());
        DataManager.getInstance().isUserPlanExpired(UserPlanExpiring.class, uid, new DataManager.DataManagerListener<UserPlanExpiring>() {
            @Override
            public void onSuccess(UserPlanExpiring response) {
                ProgressHelper.stop();

                // A null response or a plan not expiring today leaves the screen as it is.
                if (response != null && response.isExpiringToday()) {
                    showUpgradePopUp();
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, response).handleErrorResponse();
            }
        });

    }

    /**
     * The listener given to the dialog opens the payment web view when the dialog invokes it.
     */
    private void showUpgradePopUp() {
        DialogFreemiumExpire.showCustomDialog(getActivity(), dismiss -> {
            Intent intent = new Intent(getActivity(), PaymentWebViewActivity.class);
            startActivity(intent);
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on every onCreateView, before inflation, and removes both keys from the arguments once
     * handled, so a recreated view does not start the target activity again. "username" wins if both
     * keys are present, and both targets receive the value under "deeplink_data".
     */
    private void checkArgument() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey("username")) {
                String username = bundle.getString("username");
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                intent.putExtra("deeplink_data", username);
                startActivity(intent);
            } else if (bundle.containsKey("eventUrlPath")) {
                Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                intent.putExtra("deeplink_data", bundle.getString("eventUrlPath"));
                startActivity(intent);
            }
            bundle.remove("username");
            bundle.remove("eventUrlPath");

        }
    }


    /**
     * Plan usage is fetched on every tap and cached before deciding; if card scanning is allowed
     * the scan-type dialog opens, otherwise the payment screen. A null response just stops the
     * progress dialog.
     */
    @OnClick(R.id.my_scan)
    void onScanTapped() {
        ProgressHelper.start(getContext());
        DataManager.getInstance().getUserPlanUsage(PremiumResponse.class, new DataManager.DataManagerListener<PremiumResponse>() {
            @Override
            public void onSuccess(PremiumResponse response) {
                ProgressHelper.stop();
                if (response != null) {
                    AppPreference.getAppPreference(getContext()).putObject("premium_data", response);
                    if (response.isCardScanning()) {
                        showOptionDialog();
                    } else {
                        Intent intent = new Intent(getActivity(), PaymentWebViewActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, response).handleErrorResponse();

            }
        });

    }


    /**
     * Same flow as the scan tile but gated on the task-aggregator flag; the dashboard receives the
     * current user data under "myprofile_data".
     */
    @OnClick(R.id.my_task)
    void onMyTaskTapped() {

        ProgressHelper.start(getContext());
        DataManager.getInstance().getUserPlanUsage(PremiumResponse.class, new DataManager.DataManagerListener<PremiumResponse>() {
            @Override
            public void onSuccess(PremiumResponse response) {
                ProgressHelper.stop();
                if (response != null) {
                    AppPreference.getAppPreference(getContext()).putObject("premium_data", response);
                    if (response.isTaskAggregator()) {
                        Intent intent = new Intent(getContext(), TaskDashboard.class);
                        intent.putExtra("myprofile_data", UserManager.getInstance().getUserData());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PaymentWebViewActivity.class);
                        startActivity(intent);

                    }
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, response).handleErrorResponse();

            }
        });

    }


    /**
     * Opens the calendar with no plan check, clearing the application's update-calendar flag
     * first.
     */
    @OnClick(R.id.my_calender)
    void onAddTagTapped() {

        MyApplication.getInstance().setUpdateCalendar(false);

        Intent intent = new Intent(getActivity(), CalenderActivity.class);
        startActivity(intent);
    }


    /**
     * The feed tile leads to the calendar-share options when the plan's calendar-share flag is
     * set, otherwise to the payment screen.
     */
    @OnClick(R.id.my_feed)
    void onFeedTapped() {

        ProgressHelper.start(getActivity());
        DataManager.getInstance().getUserPlanUsage(PremiumResponse.class, new DataManager.DataManagerListener<PremiumResponse>() {
            @Override
            public void onSuccess(PremiumResponse response) {
                ProgressHelper.stop();

                if (response == null)
                    return;

                AppPreference.getAppPreference(getActivity()).putObject("premium_data", response);

                // The cached "premium_data" is written before this branch, so it is refreshed
                // whichever way the check goes.
                if (response.isCalendarShare()) {

                    showCalenderShareOptionDialog();
                } else {
                    Intent intent = new Intent(getActivity(), PaymentWebViewActivity.class);
                    startActivity(intent);
                }


            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, response).handleErrorResponse();

            }
        });

    }


    /**
     * With no user data the layout's default text stays; an empty name also leaves it unchanged.
     */
    private void updateUI() {
        UserData userData = UserManager.getInstance().getUserData();
        if (userData == null) return;

        if (!TextUtils.isEmpty(userData.getName())) {
            textUserName.setText(userData.getName());
        }
        userData.getProfileData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes, so a cancelled camera
        // capture never reaches the upload.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // The scanner activity returns the scanned vCard text in the "data" extra.
            case 1000:
                if (data != null) {
                    String vcard = data.getStringExtra("data");
                    Log.e("vcard", vcard);
                    registerUserUsingVcard(vcard);
                }
                break;

            // The camera app has already written the photo to profileImageFile, which the upload
            // reads.
            case REQUEST_CAMERA:
                uploadBuisnessCard(profileImageUri);
                break;


        }

    }

    /**
     * Storage and camera permissions are requested together; the chosen option is acted on only
     * when all three are granted, and otherwise nothing further happens. onSameThread delivers the
     * listener callbacks on the calling thread.
     */
    private void requestPermission(int option) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            handleOptions(option);

                        }
                        report.isAnyPermissionPermanentlyDenied();

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Continues straight to the system prompt without showing any rationale UI
                        // of its own.
                        token.continuePermissionRequest();
                    }

                }).onSameThread().check();
    }

    /**
     * Sends the scanned vCard to the server. When the response data equals 1, the same vCard text
     * is written to a new .vcf file and opened in a viewer; any other value only stops the
     * progress dialog.
     */
    private void registerUserUsingVcard(String vcard) {
        ProgressHelper.start(getActivity());
        DataManager.getInstance().registerUsingVCard(MessageVcardDataResponse.class, vcard, new DataManager.DataManagerListener<MessageVcardDataResponse>() {
            @Override
            public void onSuccess(MessageVcardDataResponse response) {
                ProgressHelper.stop();
                if (response.getData() == 1) {
                    try {
                        File myFile = createTempFile();
                        writeFile(myFile, vcard);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                // Errors here are anchored on the name text view instead of root.
                new ErrorManager(getActivity(), textUserName, response).handleErrorResponse();
            }

        });
    }

    /**
     * The name is "IMG_" plus a second-resolution timestamp; File.createTempFile adds random
     * characters before the ".vcf" suffix, so two calls in the same second still get different
     * files. The directory is the app's external Documents folder; if getExternalFilesDir returns
     * null, createTempFile falls back to the system temp directory.
     */
    private File createTempFile() throws IOException {
        // Create a uniquely named vCard file
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir =
                MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".vcf",         /* suffix */
                storageDir      /* directory */
        );
    }


    /**
     * Writes the vCard bytes in the platform default charset, then opens the file through a
     * FileProvider content URI with read permission granted, so an outside app can view it without
     * file-path access. The file is new and empty, so append mode writes the same bytes an
     * overwrite would. Write failures are logged and no viewer is started.
     */
    private void writeFile(File file, String vcardData) {
        try {
            FileOutputStream stream = new FileOutputStream(file, true);
            stream.write(vcardData.getBytes());
            stream.close();
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            // getUriForFile needs the provider authority and paths declared in the manifest to
            // cover this directory; otherwise it throws IllegalArgumentException, which this catch
            // does not handle.
            intent.setDataAndType(FileProvider.getUriForFile(MyApplication.getInstance(), "com.outfluence.provider", file), "text/x-vcard");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so the count reflects notifications read on other screens. On
        // first show this runs before the menu exists and only queries the database.
        setUpNotificationBadge();
    }

    /**
     * The dialog reports the chosen option as a string resource id; routing it through
     * requestPermission makes sure permissions are granted before the scanner or camera opens.
     */
    private void showOptionDialog() {
        ScanDialogFragment speedDialog = new ScanDialogFragment(new ScanDialogFragment.OnOptionSelectedListener() {
            @Override
            public void onOptionSelection(int option) {
                requestPermission(option);
            }
        });
        speedDialog.show(getFragmentManager(), speedDialog.getTag());
    }

    /**
     * Option values are string resource ids; anything other than the two scan options is ignored.
     */
    private void handleOptions(int option) {
        switch (option) {
            case R.string.scan_qrcode:
                openScanScreen();
                break;
            case R.string.scan_business_card:
                openCamera();
                break;
        }
    }

    private void openScanScreen() {
        Intent intent = new Intent(getContext(), ScannerActivity.class);
        // Request code 1000 is matched in onActivityResult to handle the scanned vCard.
        startActivityForResult(intent, 1000);
    }

    private void openCamera() {
        // Camera is given this fragment, so the capture result comes back to this fragment's
        // onActivityResult under REQUEST_CAMERA.
        Camera camera = new Camera(this);
        profileImageFile = camera.openCameraIntentForFile(REQUEST_CAMERA);
        profileImagePath = profileImageFile.getAbsolutePath();
    }

    /**
     * Compresses the captured photo, uploads it as a multipart part named "file", and passes the
     * parsed card to handleResponse. If compression fails, progress stops and nothing is uploaded.
     */
    private void uploadBuisnessCard(Uri imageUri) {
        ProgressHelper.start(getActivity());

        ImageHelper.getFileSize(profileImagePath);
        File compressedFile = null;

        try {
            compressedFile = new Compressor(getActivity()).compressToFile(profileImageFile);
            ImageHelper.getFileSize(compressedFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ProgressHelper.stop();
            return;
        }


        // Create an image file name
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";


        MultipartBody.Part imageBody = MultipartBody.Part.createFormData(
                "file", imageFileName, RequestBody.create(MediaType.parse("image/*"), compressedFile));

        DataManager.getInstance().uploadBuisnessCard(imageBody, BuisnessCardData.class, new DataManager.DataManagerListener<BuisnessCardData>() {
            @Override
            public void onSuccess(BuisnessCardData response) {
                ProgressHelper.stop();
                Log.e("Data", response + "");

                handleResponse(response);


            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, response).handleErrorResponse();
            }
        });
    }

    /**
     * Splits the card's contact items into emails and phone numbers and builds an add-contact
     * intent from them with name and company; if the helper returns null no screen opens.
     */
    private void handleResponse(BuisnessCardData buisnessCardData) {

        String name = buisnessCardData.getName();
        String org = buisnessCardData.getCompany();
        ArrayList<ContactItemData> contactItemDataArraylist = buisnessCardData.getContactItemDatas();
        ArrayList<String> mailslist = getAllEmails(contactItemDataArraylist);
        ArrayList<String> contactlist = getAllPhone(contactItemDataArraylist);

        Intent intent = IntentHelper.openContactIntentForBuisnessCard(contactlist, name, mailslist, org);
        if (intent != null)
            getActivity().startActivity(intent);
    }

    /**
     * Keeps items whose type text is exactly "Email" (case-sensitive) and returns their values in
     * order; for items [Email a, Telephone b, Email c] the result is [a, c].
     */
    private ArrayList<String> getAllEmails(ArrayList<ContactItemData> contactItemDataArraylist) {
        return contactItemDataArraylist.stream().filter(contactItemData -> contactItemData.getItemTypeText().equals("Email")).
                map(ContactItemData::getItem).
                collect(Collectors.toCollection(ArrayList::new));


    }

    /**
     * Same filter for type text "Telephone"; the example list above yields [b].
     */
    private ArrayList<String> getAllPhone(ArrayList<ContactItemData> contactItemDataArraylist) {
        return contactItemDataArraylist.stream().filter(contactItemData -> contactItemData.getItemTypeText().equals("Telephone")).
                map(ContactItemData::getItem).
                collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * The notification item uses a custom action view, and taps on an action view do not reach
     * onOptionsItemSelected, so its click listener is set on the view directly.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        MenuItem notificationItem = menu.findItem(R.id.menu_notification);

        View actionView = notificationItem.getActionView();
        textUnreadItemCount = actionView.findViewById(R.id.unread_notification_badge);
        // The badge view exists only from this point, so the count is filled in here as well as in
        // onResume.
        setUpNotificationBadge();

        actionView.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), NotificationActivity.class));
        });
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Loads the current user's unread notifications from the local database on the calling thread.
     * A count of 0 makes the badge INVISIBLE, keeping its space; for 3 unread it is visible and
     * shows "3".
     */
    private void setUpNotificationBadge() {
        List<NotificationEntity> notificationEntities = DatabaseManager.getAppDatabase(requireContext())
                .notificationDao()
                .getAllUnredNotifications(UserManager.getInstance().getUserData().getId());
        // The query runs before this check, so it also happens when the badge view does not exist
        // yet.
        if (textUnreadItemCount == null) return;
        textUnreadItemCount.setVisibility(notificationEntities.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        textUnreadItemCount.setText(String.valueOf(notificationEntities.size()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only search is handled here; the notification item is handled by its action view's
        // listener.
        if (item.getItemId() == R.id.menu_search) {
            startActivity(new Intent(getContext(), GlobalSearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    // region SpeedDialMenu

    private SpeedDialView.OnActionSelectedListener onActionSelectedListener = speedDialActionItem -> {

        switch (speedDialActionItem.getId()) {

            case R.id.fab_create_meetin:
                startActivity(new Intent(getContext(), NewAddEventActivity.class));

                break;
            case R.id.fab_create_public_meetin:
                Intent intent = new Intent(getContext(), NewAddEventActivity.class);
                // Both create-event actions open the same activity; only this extra marks the
                // public variant.
                intent.putExtra("public_event", "public_event");
                startActivity(intent);

                break;
            case R.id.fab_no_meetin_day:

                startActivity(new Intent(getContext(), NoEventDayActivity.class));

                break;
            case R.id.fab_add_reminder:
                startActivity(new Intent(getContext(), AddReminderActivity.class));

                break;
            case R.id.fab_add_task:
                startActivity(new Intent(getContext(), AddTaskActivity.class));

                break;
            case R.id.fab_share_profile:

                // Uses the same "myprofile_data" key and user object that the task dashboard
                // receives.
                startActivity(new Intent(getContext(), ShareProfileActivity.class)
                        .putExtra("myprofile_data", UserManager.getInstance().getUserData())
                );
                break;
        }


        return false;
    };

    /**
     * The listener is attached first, then six actions are added in display order. Each uses a
     * white fab background, and one color both tints its icon and fills its label background, with
     * white label text.
     */
    private void setUpSpeedDialMenu() {
        speedDialView.setOnActionSelectedListener(onActionSelectedListener);
        Context context = getContext();
        FabWithLabelView fab = null;
        fab = speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_create_meetin, R.drawable.ic_calender)
                        .setLabel(getString(R.string.create_nmeetin))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorCreateMeetInCard, context.getTheme()))
                        .setFabBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .setLabelBackgroundColor(ContextCompat.getColor(context, R.color.colorCreateMeetInCard))
                        .setLabelColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .create());

        if (fab != null) {
            // Puts back onto the returned view the item built again from that view's own builder.
            fab.setSpeedDialActionItem(fab.getSpeedDialActionItemBuilder().create());
        }

        fab = speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_create_public_meetin, AppCompatResources.getDrawable(context, R.drawable.ic_create_event))
                        .setLabel(getString(R.string.create_public_event))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.newsFeedMenuColor, context.getTheme()))
                        .setFabBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .setLabelBackgroundColor(ContextCompat.getColor(context, R.color.newsFeedMenuColor))
                        .setLabelColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .create());

        if (fab != null) {
            fab.setSpeedDialActionItem(fab.getSpeedDialActionItemBuilder().create());
        }

        fab = speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_no_meetin_day, AppCompatResources.getDrawable(context, R.drawable.ic_calendar_no))
                        .setLabel(getString(R.string.no_meetin_day))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorNewsFeedCard, context.getTheme()))
                        .setFabBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .setLabelBackgroundColor(ContextCompat.getColor(context, R.color.colorNewsFeedCard))
                        .setLabelColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .create());

        if (fab != null) {
            fab.setSpeedDialActionItem(fab.getSpeedDialActionItemBuilder().create());
        }


        fab = speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_add_reminder, AppCompatResources.getDrawable(context, R.drawable.ic_add_reminder))
                        .setLabel(getString(R.string.add_reminder))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorAddReminder, context.getTheme()))
                        .setFabBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .setLabelBackgroundColor(ContextCompat.getColor(context, R.color.colorAddReminder))
                        .setLabelColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .create());

        if (fab != null) {
            fab.setSpeedDialActionItem(fab.getSpeedDialActionItemBuilder().create());
        }


        fab = speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_add_task, AppCompatResources.getDrawable(context, R.drawable.ic_my_task))
                        .setLabel(getString(R.string.add_task))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorMyTaskCard, context.getTheme()))
                        .setFabBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .setLabelBackgroundColor(ContextCompat.getColor(context, R.color.colorMyTaskCard))
                        .setLabelColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .create());

        if (fab != null) {
            fab.setSpeedDialActionItem(fab.getSpeedDialActionItemBuilder().create());
        }


        fab = speedDialView.addActionItem(
                new SpeedDialActionItem.Builder(R.id.fab_share_profile, AppCompatResources.getDrawable(context, R.drawable.ic_share_profile))
                        .setLabel(getString(R.string.share_profile))
                        .setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorAssignedByMeCard, context.getTheme()))
                        .setFabBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .setLabelBackgroundColor(ContextCompat.getColor(context, R.color.colorAssignedByMeCard))
                        .setLabelColor(ContextCompat.getColor(context, R.color.colorWhite))
                        .create());

        if (fab != null) {
            fab.setSpeedDialActionItem(fab.getSpeedDialActionItemBuilder().create());
        }


    }


    // endregion


    @Override
    public void onPause() {
        super.onPause();
        // Collapses the speed dial so it is not left open when the user comes back.
        speedDialView.close();
    }


    private void showCalenderShareOptionDialog() {


        // The option list depends on the stored calendar share type, which makeCalenderPublic
        // updates after a successful change.
        AppPreference appPreference = AppPreference.getAppPreference(getActivity());
        UserData userData = appPreference.getObject("pref_user_data", UserData.class);
        int calenderShareType = userData.getCalendarShareType();

        ArrayList<String> options = AppConstants.calenderOptions(calenderShareType);
        // Drops the third entry of the list by position, so calenderOptions must return at least
        // three options for every share type.
        options.remove(2);


        OptionDialog optionDialog = new OptionDialog(option -> {
            handleCalendarShareDialogClick(option);

        }, options);
        optionDialog.show(getFragmentManager(), optionDialog.getTag());
    }

    /**
     * Matches the exact label text shown in the dialog; a label that matches no case is ignored.
     * Public sends share type 1 and private sends 0.
     */
    private void handleCalendarShareDialogClick(String option) {

        switch (option) {
            case "Share Calendar":
                startActivity(new Intent(getActivity(), SelectConnectActivity.class));
                break;

            case "Make Calendar Public":
                makeCalenderPublic(1);
                break;

            case "Make Calendar Private":
                makeCalenderPublic(0);
                break;


            case "Share Calendar URL":
                shareCalendarURL();
                break;


        }


    }

    /**
     * Offline, shows a snackbar and sends no request. A response with no URL does nothing;
     * otherwise the share message built from the URL goes to a system chooser.
     */
    private void shareCalendarURL() {

        // region Internet connectivity check
        if (!ConnectionDetector.isNetworkAvailable(getActivity())) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // endregion
        String uid = UserManager.getInstance().getUserData().getId();

        ProgressHelper.start(getActivity());
        DataManager.getInstance().shareCalendarURL(uid, ShareCalendarURLData.class, new DataManager.DataManagerListener<ShareCalendarURLData>() {
            @Override
            public void onSuccess(ShareCalendarURLData response) {
                ProgressHelper.stop();

                if (response == null || response.getCalendarShareUrl() == null)
                    return;


                Intent intent = IntentHelper.getShareIntent(ShareManager.getCalendarShareMessage(response.getCalendarShareUrl()).toString(), "");
                startActivity(Intent.createChooser(intent, "Choose sharing method"));

            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();

                new ErrorManager(getActivity(), root, response).handleErrorResponse();
            }
        });

    }

    /**
     * Sends the new share type without a connectivity check; on success the stored user data is
     * updated so the next options dialog reflects the new state, and a non-empty server message is
     * shown.
     */
    private void makeCalenderPublic(int calendarShareType) {

        ProgressHelper.start(getActivity());
        DataManager.getInstance().shareCalenderAsPublic(MessageResponse.class, calendarShareType, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();


                AppPreference appPreference = AppPreference.getAppPreference(getActivity());
                UserData userData = appPreference.getObject("pref_user_data", UserData.class);
                // Written only after the server accepts the change, so the stored type follows the
                // server's.
                userData.setCalendarShareType(calendarShareType);
                appPreference.putObject("pref_user_data", userData);

                if (!TextUtils.isEmpty(response.getMessage())) {
                    SnackBarHelper.show(root, response.getMessage());
                }

            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();

                new ErrorManager(getActivity(), root, response).handleErrorResponse();
            }
        });

    }

}
