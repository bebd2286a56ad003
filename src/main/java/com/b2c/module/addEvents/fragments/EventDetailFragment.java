/*
 * Drives the event-details step of adding or editing an event. When the activity's shared
 * EventData already has an id, it fills the form from that data, and it keeps the start and end
 * date and time fields consistent as the user picks values. Media go through a permission check,
 * then an upload or change dialog, then the camera or gallery, and come back through
 * onActivityResult into updateDatas, which appends or replaces an entry and reshapes the list.
 * saveDetail validates the form and writes it, with the media list, back to the activity. The
 * media list, the adapter, the pending camera path and the edit index are shared by these steps.
 */
package com.b2c.module.addEvents.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.ActionEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.dialog.ChangeDialogFragment;
import com.b2c.dialog.UploadDialogFragment;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.profile.MediaData;
import com.b2c.module.addEvents.activities.AddEventActivity;
import com.b2c.module.addEvents.adapter.EventMediaAdapter;
import com.b2c.util.Camera;
import com.b2c.util.FileUtils;
import com.b2c.util.Gallery;
import com.b2c.util.ImageHelper;
import com.b2c.util.MyDatePickerDialog;
import com.b2c.util.MyTimePickerDialog;
import com.b2c.util.SimpleDateFormatter;
import com.b2c.util.SnackBarHelper;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class EventDetailFragment extends Fragment implements AppConfigurations {

    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_CAMERA = 1002;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_start_date)
    EditText editStartDate;
    @BindView(R.id.edit_end_date)
    EditText editEndDate;
    @BindView(R.id.edit_start_time)
    EditText editStartTime;
    @BindView(R.id.edit_end_time)
    EditText editEndTime;
    @BindView(R.id.edit_event_title)
    EditText editEventTitle;
    @BindView(R.id.text_start_time_label)
    TextView textStartTimeLabel;
    @BindView(R.id.text_end_time_label)
    TextView textEndTimeLabel;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.edit_notes)
    EditText editNotes;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.radio_public)
    MaterialRadioButton radioPublic;
    @BindView(R.id.radio_private)
    MaterialRadioButton radioPrivate;

    /**
     * Entries with profile type 1 are picked media. setAdapter and checkUploadImageSize manage an
     * extra entry with profile type 0 at index 0. When saved media exist, this is the same list
     * object the EventData holds, so changes here change it too.
     */
    private ArrayList<MediaData> mMediaDatas;
    private EventMediaAdapter adapter;

    /**
     * Path returned when the camera is launched, stored so the REQUEST_CAMERA result, which reads
     * nothing from the intent, can add it.
     */
    private String eventImagePath;

    /**
     * Index of the entry chosen for change or removal. While it is null, updateDatas appends
     * instead of replacing.
     */
    private Integer editPosition;

    public static EventDetailFragment newInstance() {
        return new EventDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_detail_add_event, container, false);
        ButterKnife.bind(this, view);
        ((MaterialRadioButton) radioGroup.getChildAt(0)).setChecked(true);
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Starts with a list holding only the type-0 entry; edit mode replaces it with the saved
        // media.
        setAdapter(null);
        // A non-null id on the activity's request data puts the form into edit mode.
        if (((AddEventActivity) getActivity()).addEventRequestData.getId() != null) {
            updateViewForEdit();
        }
        return view;
    }

    private void updateViewForEdit() {
        EventData eventData = ((AddEventActivity) getActivity()).addEventRequestData;

        if (!TextUtils.isEmpty(eventData.getTitle()))
            editEventTitle.setText(eventData.getTitle());

        if (!TextUtils.isEmpty(eventData.getStartDate()))
            editStartDate.setText(SimpleDateFormatter.getAppDateFormat(eventData.getStartDate()));

        if (!TextUtils.isEmpty(eventData.getEndDate()))
            editEndDate.setText(SimpleDateFormatter.getAppDateFormat(eventData.getEndDate()));

        if (!TextUtils.isEmpty(eventData.getStartTime()))
            editStartTime.setText(SimpleDateFormatter.getAppTimeFormat(eventData.getStartTime()));

        if (!TextUtils.isEmpty(eventData.getEndDate()))
            editEndTime.setText(SimpleDateFormatter.getAppTimeFormat(eventData.getEndTime()));

        if (!TextUtils.isEmpty(eventData.getNotes()))
            editNotes.setText(eventData.getNotes());

        // Type 0 checks the second button and type 1 the first; saveDetail writes 1 when
        // radio_public is checked and 0 otherwise.
        if (eventData.getType() == 0)
            ((MaterialRadioButton) radioGroup.getChildAt(1)).setChecked(true);

        if (eventData.getType() == 1)
            ((MaterialRadioButton) radioGroup.getChildAt(0)).setChecked(true);

        if (eventData.getMediaDatas() != null && eventData.getMediaDatas().size() > 0)
            setAdapter(eventData.getMediaDatas());
    }

    /**
     * Null input yields a list with only a type-0 entry. A list of fewer than four gets a type-0
     * entry inserted at index 0, so 2 saved items become 3 entries. Four or more are used
     * unchanged.
     */
    private void setAdapter(ArrayList<MediaData> mediaDatas) {
        mMediaDatas = mediaDatas;
        if (mMediaDatas == null) {
            mMediaDatas = new ArrayList<>();
            MediaData mediaData = new MediaData();
            mediaData.setProfileType(0);
            mMediaDatas.add(mediaData);
        } else if (mediaDatas.size() < 4) {
            MediaData mediaData = new MediaData();
            mediaData.setProfileType(0);
            mMediaDatas.add(0, mediaData);
        }
        adapter = new EventMediaAdapter(this, mMediaDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        Drawable d = ContextCompat.getDrawable(getActivity(), R.drawable.recycle_horizontal_divider_drawable);
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        itemDecor.setDrawable(d);
        // setAdapter runs twice in edit mode, so the divider is added only when none exists, which
        // stops decorations from stacking.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(itemDecor);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests storage and camera permissions together. Only when all three are granted does ADD
     * open the source picker and any other action open the change dialog; a denial leaves the
     * screen unchanged.
     */
    public void requestStoragePermission(ActionEnum actionEnum) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (actionEnum == ActionEnum.ADD) {
                                showDialog();
                            } else {
                                showChangeDialog();
                            }
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    private void showDialog() {
        // Any choice other than the camera label opens the gallery.
        UploadDialogFragment dialogFragment = new UploadDialogFragment(s -> {
            if (s.equals(getString(R.string.camera))) {
                openCamera(REQUEST_CAMERA);
            } else {
                openGallery(REQUEST_GALLERY);
            }
        });
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    private void showChangeDialog() {
        ChangeDialogFragment dialogFragment = new ChangeDialogFragment(s -> {
            // "Change" reopens the source picker, and because editPosition stays set, the new
            // media replaces that slot in updateDatas. Any other choice removes the entry.
            if (s.equals("Change")) {
                showDialog();
            } else {
                // intValue() selects remove(int) by index rather than remove(Object); setEditIndex
                // must have been called first.
                mMediaDatas.remove(editPosition.intValue());
                // Re-adds the type-0 entry at index 0 when the removal left none first. For
                // example, 4 images minus one become the entry plus 3 images.
                checkUploadImageSize();
                System.out.println(mMediaDatas.size());
                adapter.notifyDataSetChanged();
            }
        });
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    private void openCamera(int requestCode) {
        Camera camera = new Camera(this);
        this.eventImagePath = camera.openCameraIntent(requestCode);
    }

    private void openGallery(int requestCode) {
        Gallery gallery = new Gallery(this);
        gallery.openPhoto(requestCode);
    }

    public void setEditIndex(Integer position) {
        this.editPosition = position;
    }

    public void setPhoto(String profilePath, ImageView imageView, boolean isProfile) {
        // If decoding returns null, the view keeps its current image.
        Bitmap imgBitmap = ImageHelper.getBitmapFromPath(profilePath);
        if (imgBitmap != null) {
            imageView.setImageBitmap(imgBitmap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri imageUri;
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // Requires a stored path of at least two characters; otherwise nothing is
                    // added.
                    if (eventImagePath != null && eventImagePath.length() > 1) {
                        updateDatas(null, eventImagePath, true);
                    }
                    break;
                case REQUEST_GALLERY:
                    imageUri = data.getData();
                    // Accepts the pick if either the URI text or its resolved MIME type, such as
                    // image/jpeg, contains "image". String.valueOf turns a null type into the text
                    // "null", which fails the test instead of throwing.
                    if (imageUri.toString().contains("image") || String.valueOf(getActivity().getContentResolver().getType(imageUri))
                            .contains("image")) {
                        // Gallery entries keep both the content URI and a resolved file path;
                        // camera entries get only a path.
                        updateDatas(imageUri, FileUtils.getPath(getActivity(), data.getData()), true);
                    }
                    break;
            }
        }
    }

    /**
     * Builds a type-1 entry, then either appends it or, when editPosition is set, overwrites that
     * slot. It then reshapes the list through checkUploadImageSize before refreshing the adapter.
     */
    private void updateDatas(Uri uri, String path, boolean isImage) {
        MediaData mediaData = new MediaData();
        mediaData.setProfileType(1);
        mediaData.setPath(path);
        mediaData.setUri(uri != null ? uri.toString() : null);
        mediaData.setTypeName(isImage ? "Image" : "Video");

        if (editPosition == null) {
            mMediaDatas.add(mediaData);
        } else {
            mMediaDatas.set(editPosition, mediaData);
        }
        // Example: the type-0 entry plus 3 images plus one appended image makes 5 entries, so the
        // type-0 entry is dropped and 4 images remain.
        checkUploadImageSize();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.edit_start_date)
    void onStartDateTapped() {
        openDatePicker(editStartDate);
    }

    @OnClick(R.id.edit_end_date)
    void onEndDateTapped() {
        openEndDatePicker(editEndDate);
    }

    @OnClick(R.id.edit_start_time)
    void onStartTimeTapped() {
        openTimePicker(editStartTime);
    }

    @OnClick(R.id.edit_end_time)
    void onEndTimeTapped() {
        openEndTimePicker(editEndTime);
    }

    /**
     * Picking a start date copies it into the end date and clears both times, so the times must be
     * picked again for the new dates.
     */
    private void openDatePicker(EditText editText) {
        int id = editText.getId();
        MyDatePickerDialog dialog = new MyDatePickerDialog(s -> {
            editText.setText(SimpleDateFormatter.getEventDateFormat(s));
            if (id == R.id.edit_start_date) {
                editEndDate.setText(editText.getText().toString());
                editStartTime.setText("");
                editEndTime.setText("");
            }
        }, false);
        dialog.show(getChildFragmentManager(), "datePicker");
    }

    private void openEndDatePicker(EditText editText) {
        MyDatePickerDialog dialog = new MyDatePickerDialog(s -> {
            editText.setText(SimpleDateFormatter.getEventDateFormat(s));
            editStartTime.setText("");
            editEndTime.setText("");
        }, false, SimpleDateFormatter.getStringToDate(editStartDate.getText().toString()));
        dialog.show(getChildFragmentManager(), "datePicker");
    }

    // The end date/time string is split on spaces into date, time and meridian parts
    private void openTimePicker(EditText editText) {
        MyTimePickerDialog timePickerDialog = new MyTimePickerDialog(s -> {
            // The start time is set first because getDateByEndTime reads it back from
            // editStartTime on the next line.
            editText.setText(SimpleDateFormatter.getEventTimeFormat(s));
            String date = SimpleDateFormatter.getDateByEndTime(editStartDate.getText().toString(), editStartTime.getText().toString());
            // The end date follows the derived date only while both dates are equal; the end time
            // is always replaced by the derived time and meridian.
            if (editStartDate.getText().toString().equals(editEndDate.getText().toString())) {
                editEndDate.setText(date.split(" ")[0]);
            }
            editEndTime.setText(date.split(" ")[1] + " " + date.split(" ")[2]);
        });
        timePickerDialog.show(getChildFragmentManager(), "timePicker");
    }

    private void openEndTimePicker(EditText editText) {
        MyTimePickerDialog timePickerDialog = new MyTimePickerDialog(s -> {
            editText.setText(SimpleDateFormatter.getEventTimeFormat(s));
            // Only for a same-day event is the picked end time checked. The end date is reset from
            // the value derived from the start, and if checkTime rejects the pick against the
            // derived time, the derived time replaces it. When the dates differ, the pick stands.
            if (editStartDate.getText().toString().equals(editEndDate.getText().toString())) {
                String date = SimpleDateFormatter.getDateByEndTime(editStartDate.getText().toString(), editStartTime.getText().toString());
                editEndDate.setText(date.split(" ")[0]);
                if (!SimpleDateFormatter.checkTime(date.split(" ")[1] + " " + date.split(" ")[2], editEndTime.getText().toString())) {
                    editEndTime.setText(date.split(" ")[1] + " " + date.split(" ")[2]);
                }
            }
        });
        timePickerDialog.show(getChildFragmentManager(), "timePicker");
    }

    // To save event detail
    public void saveDetail(int position) {
        String title = editEventTitle.getText().toString();
        String startDate = editStartDate.getText().toString();
        String endDate = editEndDate.getText().toString();
        String startSime = editStartTime.getText().toString();
        String endTime = editEndTime.getText().toString();
        String notes = editNotes.getText().toString();
        // On failure, valid has already shown a snackbar and nothing is written.
        if (valid(title, startDate, endDate, startSime, endTime)) {
            // Writes into the activity's shared EventData, converting the displayed date and time
            // texts to the formats used for posting.
            EventData eventData = ((AddEventActivity) getActivity()).addEventRequestData;

            eventData.setTitle(title);
            eventData.setStartDate(SimpleDateFormatter.postAppDateFormat(startDate));
            eventData.setEndDate(SimpleDateFormatter.postAppDateFormat(endDate));
            eventData.setStartTime(SimpleDateFormatter.postEventTimeFormat(startSime));
            eventData.setEndTime(SimpleDateFormatter.postEventTimeFormat(endTime));
            // Public maps to 1 and anything else to 0, matching the radio mapping in
            // updateViewForEdit.
            eventData.setType(radioGroup.getCheckedRadioButtonId() == R.id.radio_public ? 1 : 0);
            eventData.setNotes(notes);

            ((AddEventActivity) getActivity()).updateView(position);
            ((AddEventActivity) getActivity()).saveMediaData(mMediaDatas);
        }
    }

    // Check all fields are filled and the end date is valid
    private boolean valid(String title, String startTDate, String endDate, String startTIme, String endTime) {
        // Checks stop at the first failure and show only that message. Only the title is trimmed,
        // so a whitespace-only title fails while the other fields are tested as typed. Date order
        // is checked before the times are required.
        if (TextUtils.isEmpty(title.trim())) {
            SnackBarHelper.show(root, getString(R.string.enter_event_title));
            return false;
        }
        if (TextUtils.isEmpty(startTDate)) {
            SnackBarHelper.show(root, getString(R.string.select_start_date));
            return false;
        }
        if (TextUtils.isEmpty(endDate)) {
            SnackBarHelper.show(root, getString(R.string.select_end_date));
            return false;
        }
        if (!SimpleDateFormatter.CheckDates(startTDate, endDate)) {
            SnackBarHelper.show(root, getString(R.string.end_date_error));
            return false;
        }
        if (TextUtils.isEmpty(startTIme)) {
            SnackBarHelper.show(root, getString(R.string.select_time_from));
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            SnackBarHelper.show(root, getString(R.string.select_time_to));
            return false;
        }
        return true;
    }

    /**
     * A list of exactly 5 entries drops index 0. A shorter list gets a type-0 entry inserted at
     * index 0 unless one is already first. Example: the entry plus 4 images (5) becomes 4 images;
     * 3 images alone become the entry plus 3.
     */
    public void checkUploadImageSize() {
        if (mMediaDatas.size() == 5) {
            mMediaDatas.remove(0);
        } else if (mMediaDatas.size() < 5) {
            if (mMediaDatas.get(0).getProfileType() == 0) {
                return;
            } else {
                MediaData mediaData = new MediaData();
                mediaData.setProfileType(0);
                mMediaDatas.add(0, mediaData);
            }
        }
    }
}
