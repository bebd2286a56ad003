/*
 * Screen that composes and sends a share message for a profile or an event. Intent extras set by
 * the caller decide the starting message, whether it can be edited and whether the phone and
 * location group is shown. The user can then pick a country code, a meeting place through Places
 * autocomplete and an image attachment, each returning through onActivityResult into fields and
 * views. The share buttons build an ACTION_SEND intent from the message, rebuilt with the chosen
 * place when the user's own profile is shared, plus the attachment URI if one was picked.
 */
package com.b2c.module.shareProfile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.countryCode.CountryCodeData;
import com.b2c.model.user.UserData;
import com.b2c.module.user.activities.SelectCountryActivity;
import com.b2c.util.Gallery;
import com.b2c.util.SnackBarHelper;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Arrays;
import java.util.List;

public class ShareProfileActivity extends AppCompatActivity implements AppConstants {
    /**
     * Request codes that onActivityResult uses to tell which started activity is returning; they
     * must stay distinct from one another.
     */
    private static final int COUNTRY_CODE_REQUEST = 1001;
    private static final int AUTOCOMPLETE_REQUEST_CODE = 1006;
    private static final int REQUEST_GALLERY = 1007;

    /**
     * mUserData is set for another user's profile and myProfileUserData for the user's own. A
     * non-null myProfileUserData makes both share buttons rebuild the message from it instead of
     * sending the edit text.
     */
    private UserData mUserData,myProfileUserData;
    private Uri attachmentUri;
    private String shareSubject;

    @BindView(R.id.includeToolbar) Toolbar toolbar;
    @BindView(R.id.text_title) TextView textToolbarTitle;
    @BindView(R.id.text_country_code) TextView textCountryCode;
    @BindView(R.id.edit_mobile) EditText editMobile;
    @BindView(R.id.edit_message) EditText editMessage;
    @BindView(R.id.edit_location) EditText editLocation;
    @BindView(R.id.button_whatsapp) Button buttonWhatsapp;
    @BindView(R.id.button_share) Button buttonShare;
    @BindView(R.id.text_location_add) TextView textLocationAdd;
    @BindView(R.id.root) ConstraintLayout root;
    @BindView(R.id.group) Group group;
    @BindView(R.id.image_attachment) ImageView imageAttachment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_share_profile);
        // Binding must come before setUpToolbar and getIntentData, which both use the bound views.
        ButterKnife.bind(this);

        setUpToolbar();
        getIntentData();
    }
    private void setUpToolbar() {
        textToolbarTitle.setText(getString(R.string.share_profile).toUpperCase());
        setSupportActionBar(toolbar);
        // Clearing the activity title leaves the custom title view as the only visible heading.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
    /*
     * This is to get intent data */
    private void getIntentData() {

        // The extras are checked independently, so if several are present, later blocks overwrite
        // the message, group visibility and subject set by earlier ones.
        if (getIntent().hasExtra("selected_data")) {
            String mFragment = getIntent().getStringExtra("selected_data");

            switch (mFragment){
                case "Profile":
                    break;
            }
            updateScreenByCallingActivity(mFragment);
        }
        if (getIntent().hasExtra("event_data")) {

            textToolbarTitle.setText(getString(R.string.share_hangout));
            // Reading the extra as a CharSequence and setting it as SPANNABLE keeps its styling;
            // disabling the field sends the event text as given.
            final CharSequence mEventData = getIntent().getCharSequenceExtra("event_data");
            editMessage.setText( mEventData,TextView.BufferType.SPANNABLE);
            editMessage.setEnabled(false);
            group.setVisibility(View.GONE);
            shareSubject =AppConfigurations.ShareSubjects.shareEventSubject();

        }
        if (getIntent().hasExtra("myprofile_data")) {

            myProfileUserData = (UserData) getIntent().getSerializableExtra("myprofile_data");

            // The preview passes no address and isMeetingLocation false, so it shows the
            // direct-share wording. The place-dependent form is built only when a share button is
            // tapped.
            SpannableString profileMessage = SpannableString.valueOf(ShareManager.getMyProfileShareMessage(myProfileUserData,null,false));
            editMessage.setText(profileMessage,TextView.BufferType.SPANNABLE);
            editMessage.setEnabled(false);
            group.setVisibility(View.VISIBLE);
            shareSubject =AppConfigurations.ShareSubjects.shareProfileSubject();

        }
        if (getIntent().hasExtra("user_profile_data")) {
            mUserData = (UserData) getIntent().getSerializableExtra("user_profile_data");
            // The message stays editable here, so the share buttons send whatever the user has
            // typed.
            editMessage.setText(ShareManager.getOtherProfileShareMessage(mUserData));
            group.setVisibility(View.GONE);
            shareSubject =AppConfigurations.ShareSubjects.shareProfileSubject();

        }
    }
    private void updateScreenByCallingActivity(String mFragment) {
        group.setVisibility(View.VISIBLE);

    }

    /******************************** Button Clicked ********************************/

    @OnClick(R.id.text_country_code)
    void countryCodeTapped() {
        Intent mIntent = new Intent(ShareProfileActivity.this, SelectCountryActivity.class);
        startActivityForResult(mIntent, COUNTRY_CODE_REQUEST);
    }

    @OnClick(R.id.button_share)
    void onShareTapped() {
        String shareMeetingMessage ="";
        // The edit text is the default message. For the user's own profile it is replaced by a
        // fresh build, where non-empty location text selects the meeting wording with that
        // address; toString drops the link's color span.
        shareMeetingMessage = editMessage.getText().toString();

        if(myProfileUserData!=null ){
            String meetingAddress = editLocation.getText().toString().trim();
            // Only the address is trimmed; the flag tests the raw text. Text of spaces alone
            // therefore gives isMeetingLocation true with an empty address, which adds nothing
            // after the link's period.
            shareMeetingMessage =ShareManager.getMyProfileShareMessage(myProfileUserData,meetingAddress,!TextUtils.isEmpty(editLocation.getText().toString())).toString();
        }

        String mobile =editMobile.getText().toString();

            Intent nativeIntent = new Intent();

            nativeIntent.setAction(Intent.ACTION_SEND);

            nativeIntent.putExtra(Intent.EXTRA_TEXT, shareMeetingMessage);
            if (attachmentUri != null) {
                nativeIntent.putExtra(Intent.EXTRA_STREAM,attachmentUri);
                nativeIntent.setType("image/*");
                nativeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else {
                nativeIntent.setType("text/plain");

            }
            // The chooser lets the user pick any app that handles ACTION_SEND for the chosen type.
            startActivity(Intent.createChooser(nativeIntent, "Choose sharing method"));
    }

    @OnClick(R.id.button_whatsapp)
    void onWhatsAppTapped() {
        String shareMeetingMessage ="";
        shareMeetingMessage = editMessage.getText().toString();

        if(myProfileUserData!=null ){
            // Same message build as onShareTapped, except the address is used untrimmed.
            String meetingAddress =editLocation.getText().toString();
            shareMeetingMessage =ShareManager.getMyProfileShareMessage(myProfileUserData,meetingAddress,!TextUtils.isEmpty(editLocation.getText().toString())).toString();
        }

        Intent intent = new Intent();
        // setPackage limits resolution of the send intent to the com.whatsapp package.
        intent.setPackage("com.whatsapp");
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareMeetingMessage);
        if (attachmentUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM,attachmentUri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            intent.setType("text/plain");

        }
        startActivity(Intent.createChooser(intent, "Choose sharing method"));

    }

    /*
     * This is to validate fields */
    private boolean validate(String message , String phone) {

        // The message is checked first, so when both are empty only the message snackbar shows;
        // true is returned only when both are non-empty.
        if(TextUtils.isEmpty(message)){
            SnackBarHelper.show(root,getString(R.string.enter_message));
            return  false;
        }
        if(TextUtils.isEmpty(phone)){
            SnackBarHelper.show(root,getString(R.string.enter_Mobile));
            return  false;
        }
        return true;
    }


    /*
     * Get activity result */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case COUNTRY_CODE_REQUEST:
                    if(data!=null) {
                        // Reads the country passed back under the "data" key and shows its calling
                        // code.
                        CountryCodeData country = (CountryCodeData) data.getSerializableExtra("data");
                        textCountryCode.setText(country.getCallingCode());
                    }
                    break;

                case AUTOCOMPLETE_REQUEST_CODE:

                    if (data != null) {
                        // The location field appears once a place is chosen and shows it as "name,
                        // address".
                        editLocation.setVisibility(View.VISIBLE);
                        Place place = Autocomplete.getPlaceFromIntent(data);
                        editLocation.setText(String.format("%s, %s", place.getName(), place.getAddress()));

                    }
                    break;
                case REQUEST_GALLERY:
                    // Each new pick replaces attachmentUri, so only the latest image is shared.
                    imageAttachment.setVisibility(View.VISIBLE);
                    attachmentUri = data.getData();
                    imageAttachment.setImageURI(attachmentUri);

                    break;

            }
        }
    }

    @OnClick(R.id.text_location_add)
    void onSeacrchTapped(){
        // Initialize the SDK
        Places.initialize(MyApplication.getInstance(), getString(R.string.google_maps_key));

        // Create a new Places client instance
        Places.createClient(this);
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG,Place.Field.ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);

    }
    @OnClick(R.id.image_add_contact)
    void onSaveTapped(){
        // A phone number is required before the add-contact screen opens; with none, a snackbar
        // shows and nothing else happens.
        if(TextUtils.isEmpty(editMobile.getText().toString())){
            SnackBarHelper.show(root,"Please enter phone number");
            return;
        }else {
            openAddContactIntent();
        }
    }
    private void openAddContactIntent() {
        // ACTION_INSERT with the RawContacts type opens the system add-contact screen with the
        // number prefilled. Request code 1 has no case in onActivityResult, so its result is
        // ignored.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, editMobile.getText().toString());
        startActivityForResult(intent, 1);
    }
    @OnClick(R.id.text_attachment_add)
    void onAddAttachmentTapped(){
        requestStoragePermission();
    }

    /**
     * Requesting multiple permissions (storage and camera) at once
     * This uses multiple permission model from dexter
     */
    private void requestStoragePermission() {
        // The gallery opens only when all three permissions are granted; otherwise nothing further
        // happens. onSameThread delivers the listener callbacks on the calling thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            openGallery();
                        }

                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request straight away without showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).
                onSameThread().check();
    }
    /**
     * Opens the gallery to pick a photo
     */
    private void openGallery() {
        // The picked image returns through REQUEST_GALLERY into onActivityResult, which stores it
        // as the attachment.
        Gallery gallery = new Gallery(this);
        gallery.openPhoto(REQUEST_GALLERY);

    }

}
