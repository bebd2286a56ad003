/*
 * Screen for creating or editing an event: it fills a form from the launching intent, gathers
 * media, invitees, location and tags from pickers and child screens, then saves through the server
 * and returns the saved event to the caller. On save, the form's text is copied into mEventData,
 * the user confirms, and the server checks for time-slot conflicts. The event is then posted or
 * updated, one WorkManager job is enqueued per new media item, and the event is fetched again
 * before the screen finishes. mMediaDatas is shared by the adapter and every media step; while it
 * holds fewer than four media it keeps an empty placeholder item (profile type 0) at index 0. The
 * pickers colour the end date and time red when the range is invalid, and validate() reads that
 * colour back, so those colours act as the validity flag.
 */
package com.b2c.module.addEvents.activities;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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

import com.b2c.Observers.UploadEventImageWorker;
import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.ActionEnum;
import com.b2c.common.MediaEnum;
import com.b2c.common.MediaStatusEnum;
import com.b2c.common.MeetinTemplateEnum;
import com.b2c.common.UserEventTypeEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.ChangeDialogFragment;
import com.b2c.dialog.DialogAddPartial;
import com.b2c.dialog.DialogEventConfirm;
import com.b2c.dialog.DialogNotifyMe;
import com.b2c.dialog.DialogshowConflictUser;
import com.b2c.dialog.OptionDialog;
import com.b2c.dialog.PopUpHelper;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.manager.EventManager;
import com.b2c.manager.MediaManager;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.EventSlotData;
import com.b2c.model.addEvent.EventSlotDataMessageResponse;
import com.b2c.model.addEvent.TagDataObject;
import com.b2c.model.common.MessageDataResponse;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.profile.MediaData;
import com.b2c.module.addEvents.adapter.NewEventMediaAdapter;
import com.b2c.module.profile.manager.ProfileManager;
import com.b2c.util.AppUtils;
import com.b2c.util.Camera;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.DownloadCompleteReciever;
import com.b2c.util.Gallery;
import com.b2c.util.ImageHelper;
import com.b2c.util.MyDatePickerDialog;
import com.b2c.util.MyTimePickerDialog;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * The media adapter calls back into addTapped and editTapped, which lead through a permission
 * check to the picker or change dialogs.
 */
public class NewAddEventActivity extends AppCompatActivity implements AppConfigurations, AppConstants, NewEventMediaAdapter.OnClickCallback {

    @BindView(R.id.text_title) TextView textToolbarTitle;
    @BindView(R.id.edit_event_title) EditText editEventTitle;
    @BindView(R.id.edit_event_location) TextView editEventLocation;
    @BindView(R.id.text_start_date) TextView textStartDate;
    @BindView(R.id.text_end_date) TextView textEndDate;
    @BindView(R.id.text_start_time) TextView textStartTime;
    @BindView(R.id.text_end_time) TextView textEndTime;
    @BindView(R.id.text_notify_me) TextView textNotifyMe;
    @BindView(R.id.switch_notify_me) SwitchCompat switchNotifyMe;
    @BindView(R.id.text_meetin_type) TextView textMeetinType;
    @BindView(R.id.edit_notes) EditText editNotes;
    @BindView(R.id.edit_meetin_link) EditText editMeetinLink;
    @BindView(R.id.image_first) CircleImageView imageFirst;
    @BindView(R.id.image_second) CircleImageView imageSecond;
    @BindView(R.id.image_add) CircleImageView imageAdd;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.root) ConstraintLayout root;
    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.chip_group_tags)
    ChipGroup chipGroup;

    /**
     * Media shown in the horizontal list. Index 0 holds an add placeholder (profile type 0)
     * whenever fewer than four real items are present, and the adapter is given this same list, so
     * every change here must be followed by notifying the adapter.
     */
    private ArrayList<MediaData> mMediaDatas;

    private NewEventMediaAdapter adapter;

    /**
     * Request codes that onActivityResult uses to tell apart the gallery, video, camera, location,
     * contact and document results.
     */
    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_GALLERY_VIDEO = 1005;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_LOCATION = 1003;
    private static final int REQUEST_CONTACT = 1004;
    private static final int REQUEST_DOCUMENT = 1010;

    /**
     * Uri chosen when the camera is opened; it is kept here because the REQUEST_CAMERA result is
     * read from this field, not from the returned intent.
     */
    private Uri eventImagePath;
    /**
     * Index of the media item being replaced or removed, or null when a new item is being added;
     * updateDatas and showChangeDialog both read it.
     */
    private Integer editPosition;

    /**
     * Starts as an empty event so the new-event branches can attach invitees; in edit mode, and
     * after the map or contact screens return, it is replaced by the deserialised object.
     */
    private EventData mEventData = new EventData();

    private boolean isEdit;
    /**
     * Id of the chosen reminder option; the dialog shows labels, and this id is what is saved.
     */
    private int notifyValue;

    private DownloadCompleteReciever downloadCompleteReciever = new DownloadCompleteReciever();
    /**
     * True when the screen was opened to create a public event, or when an edited event has
     * template type 1; it locks the type picker for new events and sets the template type on save.
     */
    private boolean isPublicEventByDefault;
    /**
     * Tags shown as chips; chips are removed from this list by matching each tag's id.
     */
    private ArrayList<TagDataObject> tags = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before setUpToolbar and getIntentData touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_test);
        ButterKnife.bind(this);
        setUpToolbar();
        getIntentData();

        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        registerReceiver(downloadCompleteReciever, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void setUpToolbar() {
        setTitle(null);
        textToolbarTitle.setText("Add MeetIn'".toUpperCase());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // Back arrow hides the soft keyboard first so it does not stay open over the previous
        // screen.
        toolbar.setNavigationOnClickListener(view -> {
            AppUtils.hideKeyboard(this);
            onBackPressed();
        });
    }

    /**
     * Chooses one of four start modes by which extra is present, checked in this order: "data" for
     * edit, "selected_user_connects" for a new event with one invitee, "public_event" for a new
     * public event, or a blank new event. Each new-event branch sets default times and a list
     * holding only the add placeholder.
     */
    private void getIntentData() {
        if (getIntent().hasExtra("data")) {
            textToolbarTitle.setText(getString(R.string.edit_event).toUpperCase());
            isEdit = true;
            mEventData = (EventData) getIntent().getSerializableExtra("data");
            showEditView(mEventData);
        } else if (getIntent().hasExtra("selected_user_connects")) {
            ConnectUserData user = (ConnectUserData) getIntent().getSerializableExtra("selected_user_connects");
            ArrayList<ConnectUserData> datas = new ArrayList<>();
            // The chosen connection becomes the only invitee, with its new-invitee id set to its
            // user id; check() then shows its avatar.
            user.setNewInviteeId(user.getUserId());
            datas.add(user);
            mEventData.setInvitees(datas);
            textToolbarTitle.setText(getString(R.string.add_event).toUpperCase());
            showDefaultDateAndTime();
            setAdapter(null);
            check(mEventData);
        } else if (getIntent().hasExtra("public_event")) {
            isPublicEventByDefault = true;
            textToolbarTitle.setText("CREATE EVENT");
            showDefaultDateAndTime();
            setAdapter(null);

        } else {
            textToolbarTitle.setText(getString(R.string.add_event).toUpperCase());
            showDefaultDateAndTime();
            setAdapter(null);
        }
    }

    private void showEditView(EventData mEventData) {
        // A public-template event gets a different title, overriding the "edit" title already set
        // by getIntentData.
        if(mEventData.getEventTemplateType()==MeetinTemplateEnum.PUBLIC.getType())
            textToolbarTitle.setText("EDIT EVENT");
        if (!TextUtils.isEmpty(mEventData.getTitle()))
            editEventTitle.setText(mEventData.getTitle());

        if (!TextUtils.isEmpty(mEventData.getAddress()))
            editEventLocation.setText(mEventData.getAddress());


        if (!TextUtils.isEmpty(mEventData.getMeetInLink()))
            editMeetinLink.setText(mEventData.getMeetInLink());

        // The stored reminder id is turned into its label through the id-to-label map;
        // onNotifyMeTapped maps labels back to ids.
        notifyValue = mEventData.getNotifyMe();
        textNotifyMe.setText(AppConstants.getNotifyValueById().get(notifyValue));

        textStartDate.setText(SimpleDateFormatter.getEditEventDateFormat(mEventData.getStartDate()));
        textStartDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textEndDate.setText(SimpleDateFormatter.getEditEventDateFormat(mEventData.getEndDate()));
        textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textStartTime.setText(SimpleDateFormatter.getAppTimeFormat(mEventData.getStartTime()));
        textStartTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        textEndTime.setText(SimpleDateFormatter.getAppTimeFormat(mEventData.getEndTime()));
        textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));

        textMeetinType.setText(mEventData.getType() == 1 ? "Public" : "Private");

        // Media whose status is ERROR are left out, so they are neither shown nor counted in the
        // ids kept on update.
        mMediaDatas = EventManager.getInstance().getMediaDatasExcludeStatus(mEventData.getMediaDatas(), MediaStatusEnum.ERROR);

        setAdapter(mMediaDatas);
        if (!TextUtils.isEmpty(mEventData.getDescription()))
            editNotes.setText(mEventData.getDescription());
        if (mEventData.getInvitees() != null && mEventData.getInvitees().size() > 0) {
            check(mEventData);
        }
        // Template type 1 means a public event; this flag is written back unchanged as the
        // template type when saving.
        isPublicEventByDefault = mEventData.getEventTemplateType()==1 ? true:false;
        tags = mEventData.getTags();
        addChips(chipGroup,mEventData.getTags());
    }

    /**
     * Builds the media list and adapter. A null list becomes a single placeholder; a list of fewer
     * than four items gets a placeholder inserted at index 0; four or more items get none.
     * Example: editing an event with 2 media gives [placeholder, m1, m2]. The list passed in is
     * modified in place.
     */
    private void setAdapter(ArrayList<MediaData> mMediaDatas) {
        this.mMediaDatas = mMediaDatas;
        if (mMediaDatas == null) {
            this.mMediaDatas = new ArrayList<>();
            MediaData data = new MediaData();
            data.setProfileType(0);
            this.mMediaDatas.add(data);
        } else if (mMediaDatas.size() < 4) {
            MediaData data = new MediaData();
            data.setProfileType(0);
            this.mMediaDatas.add(0, data);
        }

        adapter = new NewEventMediaAdapter(this, this.mMediaDatas, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.recycle_horizontal_divider_drawable);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        itemDecoration.setDrawable(drawable);
        // A new item decoration is added on each call, so this method is meant to run once per
        // screen.
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(adapter);
        adapter.setEnable(true);
    }

    @OnClick(R.id.edit_event_location)
    void locationTapped() {
        Intent intent = new Intent(this, MapActivity.class);
        // The whole event goes to the map screen, and the result replaces mEventData, so fields
        // not yet copied from the form are carried by that returned object.
        intent.putExtra("data", mEventData);
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOCATION:
                    if (data != null) {
                        mEventData = (EventData) data.getSerializableExtra("data");
                        editEventLocation.setText(mEventData.getAddress());
                    }
                    break;
                case REQUEST_GALLERY:
                    Uri path = data.getData();
                    // The photo picker accepts only images; any other media type shows a message
                    // and nothing is added.
                    if (MediaManager.getMediaTypeByUri(path) == MediaEnum.IMAGE)
                        updateDatas(path, null, MediaEnum.IMAGE.getName());
                    else
                        SnackBarHelper.show(root, "Please upload valid media type");

                    break;
                case REQUEST_DOCUMENT:
                    Uri imagePath = data.getData();
                    MediaEnum mediaEnum = MediaManager.getMediaTypeByUri(imagePath);
                    // Document media is checked by MediaManager, which is given root, and it is
                    // added only when that check returns true.
                    if (MediaManager.isValidMedia(this, mediaEnum, root, imagePath))
                        updateDatas(imagePath, null, mediaEnum.getName());
                    break;
                case REQUEST_CAMERA:
                    if (eventImagePath != null)
                        updateDatas(eventImagePath, null, MediaEnum.IMAGE.getName());
                    break;
                case REQUEST_CONTACT:
                    // The contact screen returns the whole event with its updated invitees, which
                    // replaces mEventData before the avatars are redrawn.
                    mEventData = (EventData) data.getSerializableExtra("data");
                    check(mEventData);
                    break;
                case REQUEST_GALLERY_VIDEO:
                    Uri videoPath = data.getData();
                    // A non-video Uri returns from the whole method silently; a video over the
                    // size check shows a message instead.
                    if (!MediaManager.isVideoType(videoPath))
                        return;
                    if (MediaManager.isValidVideoSize(videoPath))
                        updateDatas(videoPath, null, MediaEnum.VIDEO.getName());
                    else
                        SnackBarHelper.show(root, "Please upload valid media size");
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.text_notify_me)
    void onNotifyMeTapped() {
        DialogNotifyMe.showCustomDialog(this, s -> {
            // The dialog hands back the label; it is mapped to its numeric id for saving and shown
            // as the label.
            notifyValue = (Integer) AppConstants.getNotifyValue().get(s);
            textNotifyMe.setText(s);
        }, notifyValue);
    }

    @OnClick(R.id.text_meetin_type)
    void onMeetInTypeTapped() {
        // A new public-by-default event keeps its type fixed; in edit mode the type can still be
        // changed.
        if(isPublicEventByDefault && !isEdit)
            return;
        ArrayList lists = AppConstants.getMeetInTypeOptions();
        // Only the label is updated here; validateEventData turns "Public" into 1 and any other
        // label into 0.
        OptionDialog dialog = new OptionDialog(s -> textMeetinType.setText(s), lists);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void editTapped(int position) {
        // Keeps the tapped index so the change dialog can replace or delete that item.
        setEditIndex(position);
        requestStoragePermission(ActionEnum.CHANGE);
    }

    @Override
    public void addTapped() {
        // A null index makes updateDatas append rather than replace.
        setEditIndex(null);
        requestStoragePermission(ActionEnum.ADD);

    }

    // Storage and camera permissions
    public void requestStoragePermission(ActionEnum actionEnum) {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    if (actionEnum == ActionEnum.ADD)
                        showDialog();
                    else
                        showChangeDialog();
                }

                report.isAnyPermissionPermanentlyDenied();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request without showing any rationale of its own.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    private void showDialog() {
        OptionDialog dialog = new OptionDialog(s -> {
            handleOptions(s);
        }, AppConstants.getUserMediaUploadOptions());
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Option labels must match the strings from getUserMediaUploadOptions exactly; an unmatched
     * label does nothing.
     */
    private void handleOptions(String option) {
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
     * "Change" reopens the source picker with editPosition still set, so the new file replaces
     * that item; any other choice removes the item at editPosition.
     */
    private void showChangeDialog() {
        ChangeDialogFragment dialog = new ChangeDialogFragment(s -> {
            if (s.equals("Change")) {
                showDialog();
            } else {
                // The cast makes this call remove(int index); with the Integer object the list
                // would call remove(Object) and look for a matching element instead.
                mMediaDatas.remove((int) editPosition);
                // After a removal this can put the add placeholder back at index 0, for example
                // when the list drops from four media to three.
                checkUploadImageSize();
                System.out.println(mMediaDatas.size());
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    // Open camera
    private void openCamera(int requestCode) {
        Camera photo = new Camera(this);
        // The camera helper returns the target Uri before the photo is taken; onActivityResult
        // reads it from eventImagePath.
        eventImagePath = photo.openCameraIntentForUri(requestCode);
    }


    // Gallery
    private void openGallery(int requestCode) {
        // Each request code opens a different picker, and the same code comes back in
        // onActivityResult to route the result.
        Gallery gallery = new Gallery(this);
        if (requestCode == REQUEST_GALLERY)
            gallery.openPhoto(requestCode);
        else if (requestCode == REQUEST_GALLERY_VIDEO) {
            gallery.openVideo(requestCode);
        } else if (requestCode == REQUEST_DOCUMENT) {
            gallery.openDocument(requestCode);
        }
    }

    public void setEditIndex(Integer index) {
        editPosition = index;
    }

    public void setPhoto(String profileImagePath, ImageView imageView, boolean isProfilePhoto) {
        // If the bitmap cannot be decoded, the image view keeps its current content.
        Bitmap bitmap = ImageHelper.getBitmapFromPath(profileImagePath);
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
    }

    /**
     * Builds a new media item (profile type 1) from the picked Uri, appends it or replaces the
     * item at editPosition, then fixes the placeholder. Example: [placeholder, m1, m2, m3] plus an
     * add gives five entries, and checkUploadImageSize drops the placeholder, leaving four media.
     */
    private void updateDatas(Uri imagePath, String path, String type) {
        MediaData data = new MediaData();
        data.setProfileType(1);
        data.setPath(path);
        data.setUri(imagePath != null ? imagePath.toString() : null);
        data.setTypeName(type);
        if (editPosition == null)
            mMediaDatas.add(data);
        else
            mMediaDatas.set(editPosition, data);
        checkUploadImageSize();
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the list at no more than four media plus a placeholder only while there is room. Five
     * entries lose the placeholder at index 0. A list already starting with the placeholder, or
     * holding four media, is left alone. Otherwise the placeholder is inserted at index 0: three
     * media after a removal become [placeholder, m1, m2, m3]. The method reads index 0, so it
     * expects a non-empty list.
     */
    public void checkUploadImageSize() {
        if (mMediaDatas.size() == 5)
            mMediaDatas.remove(0);
        else if (mMediaDatas.size() < 5) {
            if (mMediaDatas.get(0).getProfileType() == 0)
                return;
            else if (mMediaDatas.size() == 4)
                return;
            else {
                MediaData data = new MediaData();
                data.setProfileType(0);
                mMediaDatas.add(0, data);
            }
        }
    }

    // Dates
    private void showDefaultDateAndTime() {

        // The default start is the current date and time; the end comes from the start plus the
        // helper's hour, so it can fall on the next date.
        textStartDate.setText(SimpleDateFormatter.getCurrentDate());
        textStartTime.setText(SimpleDateFormatter.getCurrentTime());
        String dateTime = SimpleDateFormatter.addHourToDateTime(textStartDate.getText().toString(), textStartTime.getText().toString());
        textEndDate.setText(SimpleDateFormatter.getEventDateFromAppDateTime(dateTime));
        textEndTime.setText(SimpleDateFormatter.getEventTimeFromAppDateTime(dateTime));


    }

    @OnClick(R.id.text_start_date)
    void onStartDateTapped() {
        openDatePicker(textStartDate);
    }

    @OnClick(R.id.text_end_date)
    void onEndDateTapped() {
        // An end date can only be picked once a start date is set.
        if (textStartDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
        } else
            openEndDatePicker(textEndDate);
    }

    @OnClick(R.id.text_start_time)
    void onStartTimeTapped() {
        if (textStartDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
        } else
            openTimePicker(textStartTime);
    }

    @OnClick(R.id.text_end_time)
    void onEndTimeTapped() {
        // An end time needs a start time to be set first.
        if (textStartTime.getText().equals("None"))
            SnackBarHelper.show(root, getString(R.string.select_time_from));
        else
            openEndTimePicker(textEndTime);
    }

    /**
     * Picking a start date also copies it into the end date and resets both colours to black, so
     * the end range starts out equal to the start date.
     */
    private void openDatePicker(TextView textStartDate) {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(s -> {
            textStartDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textStartDate.setText(SimpleDateFormatter.getEventDateFormat(s));
            textEndDate.setText(textStartDate.getText().toString());
        }, false);
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    private void openEndDatePicker(TextView textEndDate) {
        // After a new end date, the range is recoloured only when an end time is set: black when
        // the difference check passes and the past-time check does not, red otherwise. validate()
        // later refuses red.
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(s -> {
            textEndDate.setText(SimpleDateFormatter.getEventDateFormat(s));
            if (!textEndTime.getText().toString().equals("None")) {
                if (isValidDateDiff() && !isPastTime()) {
                    textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                    textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                } else {
                    textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                    textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                }
            }
        }, false, SimpleDateFormatter.getStringToDate(textStartDate.getText().toString()));
        datePickerDialog.show(getSupportFragmentManager(), "datePicker");
    }

    private void openTimePicker(TextView textStartTime) {
        // A new start time also moves the end. When start and end dates are equal, the end date
        // and time are recomputed from the combined date-time plus an hour, so the end can move to
        // the date the helper returns; otherwise only the end time is moved forward by the
        // helper's hour.
        MyTimePickerDialog timePickerDialog = new MyTimePickerDialog(s -> {
            textStartTime.setText(SimpleDateFormatter.getEventTimeFormat(s));
            textEndTime.setText(SimpleDateFormatter.addHourToTime(textStartTime.getText().toString()));
            textStartTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            if (textStartDate.getText().toString().equals(textEndDate.getText().toString())) {
                String dateTime = SimpleDateFormatter.addHourToDateTime(textStartDate.getText().toString(), textStartTime.getText().toString());
                textEndDate.setText(SimpleDateFormatter.getEventDateFromAppDateTime(dateTime));
                textEndTime.setText(SimpleDateFormatter.getEventTimeFromAppDateTime(dateTime));
            } else {
                String endTime = SimpleDateFormatter.addHourToTime(textStartTime.getText().toString());
                textEndTime.setText(endTime);
            }
            // Same validity colouring as the end pickers; red here blocks saving in validate().
            if (isValidDateDiff() && !isPastTime()) {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            } else {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            }
        }, textStartTime.getText().toString());

        timePickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    private void openEndTimePicker(TextView textEndTime) {
        // The picker opens at the current end time, and the chosen end time is then checked
        // against the start with the same colour rule.
        MyTimePickerDialog timePickerDialog = new MyTimePickerDialog(s -> {
            textEndTime.setText(SimpleDateFormatter.getEventTimeFormat(s));
            if (isValidDateDiff() && !isPastTime()) {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            } else {
                textEndDate.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                textEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            }
        }, textEndTime.getText().toString());
        timePickerDialog.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * The range is valid when the helper's difference between start and end is at least 5, in
     * whatever unit getDateDifference returns; a smaller or negative difference is invalid.
     */
    private boolean isValidDateDiff() {
        long diff = SimpleDateFormatter.getDateDifference(textStartDate.getText().toString(), textStartTime.getText().toString(), textEndDate.getText().toString(), textEndTime.getText().toString());
        if (diff < 5)
            return false;
        return true;
    }

    /**
     * Joins each date and time with a space and leaves the comparison to the helper; the callers
     * treat a true result as an invalid end.
     */
    private boolean isPastTime() {
        String startDate = textStartDate.getText().toString();
        String startTime = textStartTime.getText().toString();
        String endDate = textEndDate.getText().toString();
        String endTime = textEndTime.getText().toString();
        String startDateTime = startDate + " " + startTime;
        String endDateTime = endDate + " " + endTime;
        boolean value = SimpleDateFormatter.checkNewDateAndTime(startDateTime, endDateTime);
        return value;
    }

    // Contacts
    @OnClick(R.id.add_persona)
    void addPersona() {
        // The contact screen is only opened when the network is available.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        Intent intent2 = new Intent(this, AddContactActivity.class);
        intent2.putExtra("data", mEventData);
        startActivityForResult(intent2, REQUEST_CONTACT);
    }

    /**
     * Shows up to two invitee avatars. Invitees are split by EventManager into phone contacts and
     * connections. With both kinds, the first avatar is the last connection's photo and the second
     * is a phonebook placeholder. With only connections, one is shown in the second slot, or two
     * or more show the last two. With only contacts, one or two placeholders are shown. Both start
     * hidden so avatars from an earlier call do not linger.
     */
    private void check(EventData data) {
        imageFirst.setVisibility(View.GONE);
        imageSecond.setVisibility(View.GONE);

        ArrayList<ConnectUserData> userDatas = new ArrayList<>();
        ArrayList<ConnectUserData> contactDatas = EventManager.getInstance().getConnectByContact(data.getInvitees());
        ArrayList<ConnectUserData> connectDatas = EventManager.getInstance().getConnectAsInvitees(data.getInvitees());

        if (connectDatas.size() > 0 && contactDatas.size() > 0) {
            userDatas.add(connectDatas.get(connectDatas.size() - 1));
            userDatas.add(contactDatas.get(0));

            imageFirst.setVisibility(View.VISIBLE);
            imageSecond.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userDatas.get(0).getProfileUrlPath())) {
                imageFirst.setBorderColor(getResources().getColor(R.color.colorPinkRed));
                imageFirst.setBorderWidth(2);
                // Profile photos are loaded from BASE_URL plus "UserProfile/Photo/" plus the
                // user's stored path, with a default user image as the placeholder.
                ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + userDatas.get(0).getProfileUrlPath(), imageFirst, R.drawable.ic_user_ph, true);
            }
            imageSecond.setBorderColor(ContextCompat.getColor(this, R.color.colorPinkRed));
            imageSecond.setBorderWidth(2);
            imageSecond.setImageResource(R.drawable.ic_phonebook_placeholder_red);

        } else if (connectDatas.size() > 0 && contactDatas.size() == 0) {
            if (connectDatas.size() == 1) {
                imageSecond.setVisibility(View.VISIBLE);
                imageSecond.setBorderColor(getResources().getColor(R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                if (!TextUtils.isEmpty(connectDatas.get(connectDatas.size() - 1).getProfileUrlPath()))
                    ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + connectDatas.get(connectDatas.size() - 1).getProfileUrlPath(), imageSecond, R.drawable.ic_user_ph, true);
            } else if (connectDatas.size() >= 2) {
                imageFirst.setVisibility(View.VISIBLE);
                imageFirst.setBorderColor(getResources().getColor(R.color.colorPinkRed));
                imageFirst.setBorderWidth(2);
                imageSecond.setVisibility(View.VISIBLE);
                imageSecond.setBorderColor(getResources().getColor(R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                if (!TextUtils.isEmpty(connectDatas.get(connectDatas.size() - 2).getProfileUrlPath()))
                    ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + connectDatas.get(connectDatas.size() - 2).getProfileUrlPath(), imageFirst, R.drawable.ic_user_ph, true);
                if (!TextUtils.isEmpty(connectDatas.get(connectDatas.size() - 1).getProfileUrlPath()))
                    ImageHelper.showImage(this, AppConfigurations.BASE_URL + "UserProfile/Photo/" + connectDatas.get(connectDatas.size() - 1).getProfileUrlPath(), imageSecond, R.drawable.ic_user_ph, true);
            }
        } else if (connectDatas.size() == 0 && contactDatas.size() > 0) {
            if (contactDatas.size() == 1) {
                imageSecond.setVisibility(View.VISIBLE);
                imageSecond.setBorderColor(ContextCompat.getColor(this, R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                imageSecond.setImageResource(R.drawable.ic_phonebook_placeholder_red);
            } else if (contactDatas.size() >= 2) {
                imageFirst.setVisibility(View.VISIBLE);
                imageSecond.setVisibility(View.VISIBLE);
                imageFirst.setBorderColor(ContextCompat.getColor(this, R.color.colorPinkRed));
                imageFirst.setBorderWidth(2);
                imageFirst.setImageResource(R.drawable.ic_phonebook_placeholder_red);
                imageSecond.setBorderColor(ContextCompat.getColor(this, R.color.colorPinkRed));
                imageSecond.setBorderWidth(2);
                imageSecond.setImageResource(R.drawable.ic_phonebook_placeholder_red);
            }
        } else if (contactDatas.size() == 0 && connectDatas.size() == 0) {
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.GONE);
        }
    }


    // Save Tapped
    @OnClick(R.id.text_save)
    void onSaveTapped() {
        AppUtils.hideKeyboard(this);
        validateEventData();

    }

    /**
     * Reads every field as displayed text and, only if validate passes, converts dates and times
     * into the posting formats and writes all form values into mEventData before asking for
     * confirmation.
     */
    private void validateEventData() {
        String title = editEventTitle.getText().toString().trim();
        String address = editEventLocation.getText().toString();
        String startDate = textStartDate.getText().toString();
        String endDate = textEndDate.getText().toString();
        String startTime = textStartTime.getText().toString();
        String endTime = textEndTime.getText().toString();
        String notifyMeText = textNotifyMe.getText().toString();

        if (validate(title, address, startDate, endDate, startTime, endTime)) {
            mEventData.setTitle(title);
            // An empty address is sent as null rather than an empty string.
            mEventData.setAddress(TextUtils.isEmpty(address) ? null : address);
            mEventData.setStartDate(SimpleDateFormatter.postNewAppDateFormat(startDate));
            mEventData.setEndDate(SimpleDateFormatter.postNewAppDateFormat(endDate));
            mEventData.setStartTime(SimpleDateFormatter.postEventTimeFormat(startTime));
            mEventData.setEndTime(SimpleDateFormatter.postEventTimeFormat(endTime));
            mEventData.setType(textMeetinType.getText().toString().equals("Public") ? 1 : 0);
            mEventData.setDescription(editNotes.getText().toString().trim());
            mEventData.setNotifyMe(notifyValue);
            mEventData.setMeetInLink(editMeetinLink.getText().toString().trim());
            // The template type follows the public-by-default flag, not the Public/Private label,
            // which sets type separately.
            mEventData.setEventTemplateType(isPublicEventByDefault ? 1 : 0);
            mEventData.setTags(tags);
            showConfirmDialog(mEventData);
        }
    }

    private void showConfirmDialog(EventData eventData) {
        DialogEventConfirm.showCustomDialog(this, new DialogEventConfirm.DialogListener() {
            @Override
            public void onConfirm(boolean isConfirm) {
                if (isConfirm) {
                    // Only a positive confirmation goes on to the server; a declined one leaves
                    // the form as it is.
                    checkTimeSlot(eventData);
                }
            }
        }, eventData.getType(), isEdit);
    }

    /**
     * Asks the server whether the invitees have clashing bookings. A response with a message opens
     * the conflict popup; a response without one saves at once; a null response only stops the
     * progress.
     */
    private void checkTimeSlot(EventData eventData1) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        ProgressHelper.start(this);
        // Only the id, dates, times and invitees are sent, all taken from mEventData.
        EventSlotData eventData = new EventSlotData();
        eventData.setEventId(mEventData.getId());
        eventData.setStartDate(mEventData.getStartDate());
        eventData.setEndDate(mEventData.getEndDate());
        eventData.setStartTime(mEventData.getStartTime());
        eventData.setEndTime(mEventData.getEndTime());
        eventData.setInvitees(mEventData.getInvitees());
        DataManager.getInstance().checkEventTimeSlotStatus(EventSlotDataMessageResponse.class, eventData, new DataManager.DataManagerListener<EventSlotDataMessageResponse>() {
            @Override
            public void onSuccess(EventSlotDataMessageResponse response) {
                ProgressHelper.stop();
                if (response == null)
                    return;
                if (response.getMessage() != null) {
                    showTimeSlotErrorPopuUp(mEventData, response);
                } else {
                    saveEvent(mEventData);
                }


            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                ErrorManager manager = new ErrorManager(NewAddEventActivity.this, root, errorResponse);
                manager.handleErrorResponse();
            }
        });
    }

    private void showTimeSlotErrorPopuUp(EventData eventData, EventSlotDataMessageResponse response) {
        // Confirm saves despite the clash, the neutral button lists the clashing users first, and
        // dismiss leaves the event unsaved.
        PopUpHelper.showTimeSlotPopUp(this, response.getMessage(), new PopUpHelper.PopUpListener() {
            @Override
            public void onConfirm(boolean isConfirm) {
                saveEvent(eventData);
            }

            @Override
            public void onDismiss(boolean isDismiss) {

            }

            @Override
            public void onNeutralTapped() {
                showConflictUser(eventData, response);
            }
        });
    }

    private void showConflictUser(EventData eventData, EventSlotDataMessageResponse response) {
        new DialogshowConflictUser().showCustomDialog(this, new DialogshowConflictUser.DialogListener() {
            @Override
            public void onConfirm() {
                // Confirming from the conflict list also saves the event.
                saveEvent(eventData);
            }
        }, response.getData().getConflictsUsers());
    }

    private void saveEvent(EventData eventData) {
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        // The app-wide updated flag is set before the request is made, so it is set even if the
        // save later fails.
        MyApplication.getInstance().setUpdated(true);
        if (isEdit)
            updateEvent(mEventData);
        else
            addEventWithMedia(mEventData);
    }

    /**
     * Posts a new event with the ids the media helper picks from the list, then hands the event
     * returned by the server to uploadMedia. The progress started here keeps running on success
     * until the upload path stops it.
     */
    private void addEventWithMedia(EventData eventData) {
        ProgressHelper.start(this);
        ArrayList<MediaData> datas = mMediaDatas;
        eventData.setIdsIncludeForAddition(ProfileManager.getInstance().getMediaIdsExcludeForDeletionAsArray(datas));
        DataManager dataManager = DataManager.getInstance();
        dataManager.postEvents(eventData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                uploadMedia(datas, response.getData());
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                ErrorManager manager = new ErrorManager(NewAddEventActivity.this, root, errorResponse);
                manager.handleErrorResponse();
            }
        });
    }

    /**
     * Checks run in order and the first failure shows its message: title, the four "None"
     * placeholders, then the red colour left by the pickers. An end date or time drawn in red
     * therefore blocks saving until a picker recolours it black.
     */
    private boolean validate(String title, String address, String startDate, String endDate,
                             String startTime, String endTime) {

        if (TextUtils.isEmpty(title.trim())) {
            SnackBarHelper.show(root, getString(R.string.enter_event_title));
            return false;
        } else if (textStartDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
            return false;
        } else if (textEndDate.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_end_date));
            return false;
        } else if (textStartTime.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_time_from));
            return false;
        } else if (textEndTime.getText().equals("None")) {
            SnackBarHelper.show(root, getString(R.string.select_time_to));
            return false;
        } else if (textEndDate.getCurrentTextColor() == getResources().getColor(R.color.colorRed) ||
                textEndTime.getCurrentTextColor() == getResources().getColor(R.color.colorRed)) {
            SnackBarHelper.show(root, "Please select valid end date or end time");
            return false;
        } else
            return true;

    }

    // Upload Media
    private void uploadMedia(ArrayList<MediaData> datas, EventData eventData) {
        ArrayList<MediaData> mediaDatas = ProfileManager.getInstance().getNewUploadedMedias(datas);
        if (mediaDatas.size() == 0) {
            ProgressHelper.stop();
            eventData.setUserEventType(UserEventTypeEnum.CREATED.getType());
            finishActivity(eventData);
            return;
        }
        ArrayList<OneTimeWorkRequest> list = new ArrayList<>();
        for (int i = 0; i < mediaDatas.size(); i++) {
            Data.Builder builder = new Data.Builder();
            builder.putString("upload_image_path", mediaDatas.get(i).getUri());
            builder.putString("event_id", eventData.getId());
            // The shared tag is what onDestroy uses to cancel any uploads still pending.
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadEventImageWorker.class).setInputData(builder.build()).addTag("EventMediaUpload").build();
            list.add(request);
        }
        if (list.size() == 0)
            return;
        WorkContinuation instance = WorkManager.getInstance(this).beginWith(list);
        instance.enqueue();
        Log.e("Worker start time", "" + Calendar.getInstance().getTimeInMillis());
        instance.getWorkInfosLiveData().observe(this, new Observer<List<WorkInfo>>() {
            @Override
            public void onChanged(List<WorkInfo> workInfos) {
                int count = 0;
                int failed = 0;
                for (WorkInfo info : workInfos) {
                    // A job counts only once finished with SUCCEEDED; FAILED is counted
                    // separately, and a cancelled job is in neither count.
                    if (info.getState().isFinished()) {
                        if (info.getState() == WorkInfo.State.SUCCEEDED) {
                            count++;
                        }
                    }
                    if (info.getState() == WorkInfo.State.FAILED) {
                        failed++;
                    }
                }
                // A failed upload returns the event once, when every job has ended, so finishing
                // does not cancel the uploads still running.
                if (failed > 0 && count + failed == workInfos.size()) {
                    getEventDetail(eventData);
                    finishActivity(eventData);
                }

                if (count == workInfos.size()) {
                    Log.e("Worker end time", "" + Calendar.getInstance().getTimeInMillis());
                    getEventDetail(eventData);
                }
            }
        });
    }

    /**
     * Reloads the event from the server by its URL path so the result carries the uploaded media;
     * on success it is marked as created and returned to the caller. On error the message is shown
     * and the screen stays open.
     */
    private void getEventDetail(EventData data) {
        DataManager.getInstance().getEventByUrlPath(data.getEventUrlPath(), EventData.class, new DataManager.DataManagerListener<EventData>() {
            @Override
            public void onSuccess(EventData response) {
                ProgressHelper.stop();
                response.setUserEventType(UserEventTypeEnum.CREATED.getType());
                finishActivity(response);
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                ErrorManager manager = new ErrorManager(NewAddEventActivity.this, root, errorResponse);
                manager.handleErrorResponse();
            }
        });
    }


    // Finish
    private void finishActivity(EventData eventData) {
        // This EventManager is the one from the events module, not the one imported for add-event
        // work; it receives the saved event and whether it was an edit.
        com.b2c.module.events.EventManager.checkAndUpdate(eventData, isEdit);
        Intent intent = new Intent();
        // The caller reads the saved event from the "data" extra of an OK result.
        intent.putExtra("data", (Serializable) eventData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving or finishing this screen cancels any uploads still pending under the tag; a
        // screen re-created after a turn of the phone lets them go on.
        if (isFinishing())
            WorkManager.getInstance(this).cancelAllWorkByTag("EventMediaUpload");
        // Pairs with the registration in onCreate.
        unregisterReceiver(downloadCompleteReciever);
    }

    /**
     * Sends the ids of kept media as the ones not to delete and clears the addition ids; new files
     * are then uploaded through uploadMedia, using mMediaDatas as it is when the response arrives.
     */
    private void updateEvent(EventData eventData) {
        ProgressHelper.start(this);
        ArrayList<MediaData> datas = mMediaDatas;
        eventData.setIdsExcludeForDeletion(ProfileManager.getInstance().getMediaIdsExcludeForDeletionAsArray(datas));
        eventData.setIdsIncludeForAddition(null);
        DataManager dataManager = DataManager.getInstance();
        dataManager.updateEvents(eventData, MessageDataResponse.class, new DataManager.DataManagerListener<MessageDataResponse>() {
            @Override
            public void onSuccess(MessageDataResponse response) {
                uploadMedia(mMediaDatas, response.getData());
            }

            @Override
            public void onError(Object errorResponse) {
                ProgressHelper.stop();
                ErrorManager manager = new ErrorManager(NewAddEventActivity.this, root, errorResponse);
                manager.handleErrorResponse();
            }
        });
    }

    @OnClick(R.id.add_tag)
    void onAddTagTapped(){
        showAddTagPopUp();
    }

    private void showAddTagPopUp() {
        String hint = getString(R.string.enter_tag);
        // Each new tag gets a random UUID as its id, so two tags with the same name can still be
        // removed one at a time.
        DialogAddPartial.showCustomDialogForTag(this, s -> {
            TagDataObject data = new TagDataObject();
            data.setTagName(s);
            data.setId(UUID.randomUUID().toString());
            tags.add(data);
            addChips(chipGroup,tags);
        },"Add Tag","Add",hint);
    }

    /**
     * Rebuilds every chip from the list each time. A chip's view id is its index and its view tag
     * is the tag's id. Closing a chip removes the view and every tag in the tags field whose id
     * matches. Spacing and the chip height of 50 are given in pixels.
     */
    private void addChips(ChipGroup chipGroup, ArrayList<TagDataObject> datas) {
        chipGroup.removeAllViews();
        chipGroup.setChipSpacingVertical(20);
        for (int i = 0; i < datas.size(); i++) {
            final Chip chip = new Chip(this);
            chip.setText(datas.get(i).getTagName());
            chip.setCloseIconVisible(true);
            chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.colorWhite)));
            chip.setId(i);
            chip.setTag(datas.get(i).getId());
            chip.setChipStrokeColorResource(R.color.colorPinkRed);
            chip.setChipStrokeWidth(AppUtils.convertDpToPixel(1));
            chip.setChipBackgroundColorResource(R.color.colorPinkRed);
            chip.setTextAppearance(R.style.chipTextStyle_White);
            chipGroup.addView(chip, ViewGroup.LayoutParams.WRAP_CONTENT, 50);

            chip.setOnCloseIconClickListener(view -> {
                chipGroup.removeView(view);
                // The match is on the tag id stored on the chip, not its position, because
                // removing a view leaves the other chips' indexes stale.
                tags.removeIf(item -> item.getId().equals(view.getTag()));
            });
        }
    }
}
