/*
 * Shows the signed-in user's profile. onCreateView binds the layout views, registers a
 * download-complete receiver and requests the profile from DataManager. On success the UserData is
 * kept in userData, stored in AppPreference under "pref_user_data" and drawn into the text views
 * and chip groups by updateView. Its media list, minus items with ERROR status, fills a ViewPager
 * of ProfileOneFragment pages. The overflow menu opens an OptionDialog that leads to tasks or
 * payment, profile editing, sharing or the QR code screen. A RESULT_OK from the edit screen
 * fetches the profile again and refreshes the existing pager adapter in place.
 */
package com.b2c.module.profile.fragments;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.common.MediaStatusEnum;
import com.b2c.common.dialogOptions.ProfileDilogOptionMenuEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.dialog.DialogEmailVerification;
import com.b2c.dialog.OptionDialog;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.model.premium.PremiumResponse;
import com.b2c.model.profile.EmailVerifyData;
import com.b2c.model.profile.MediaData;
import com.b2c.model.user.UserData;
import com.b2c.module.premium.PaymentWebViewActivity;
import com.b2c.module.profile.activity.EditProfileActivity;
import com.b2c.module.profile.activity.MyQrCodeActivity;
import com.b2c.module.profile.manager.ProfileManager;
import com.b2c.module.shareProfile.ShareProfileActivity;
import com.b2c.module.task.TaskDashboard;
import com.b2c.module.user.manager.UserManager;
import com.b2c.util.AppPreference;
import com.b2c.util.AppUtils;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.DownloadCompleteReciever;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ProfileFragment extends Fragment implements AppConstants,AppConfigurations {

    /**
     * Request code for EditProfileActivity; onActivityResult reacts only to this code, and only
     * when paired with RESULT_OK.
     */
    private static final int UPDATE_PROFILE_REQUEST = 1001;

    /**
     * These view fields are filled by ProfileFragment_ViewBinding during ButterKnife.bind and set
     * back to null by its unbind.
     */
    @BindView(R.id.container) ViewPager mViewPager;
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_designation)
    TextView textDesignation;
    @BindView(R.id.text_mobile)
    TextView textMobile;
    @BindView(R.id.text_email)
    TextView textEmail;

    @BindView(R.id.text_profile_url)
    TextView textProfileUrl;
    @BindView(R.id.text_company)
    TextView textCompany;

    @BindView(R.id.text_about)
    TextView textAbout;

    @BindView(R.id.chip_group_forte)
    ChipGroup chipGroupForte;

    @BindView(R.id.chip_group_objectives)
    ChipGroup chipGroupObjectives;



    @BindView(R.id.root)
    CoordinatorLayout root;

    @BindView(R.id.root_frame)
    FrameLayout rootFrame;

    @BindView(R.id.text_email_not_verified)
    TextView textEmailNotVerified;

    @BindView(R.id.constraint_forte_placeholder)
    ConstraintLayout constraintFortePlaceholder;

    @BindView(R.id.constraint_objective_placeholder)
    ConstraintLayout constraintObjectivePlaceholder;

    /**
     * Built by setPager on the first successful load and refreshed through updateAdapter
     * afterwards.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Last profile returned by the server; null until getUserProfile first succeeds, and read by
     * the verify, share and edit actions.
     */
    private UserData userData;
    /**
     * Registered on the host activity in onCreateView and unregistered from it in onDestroy.
     */
    private DownloadCompleteReciever downloadCompleteReciever=new DownloadCompleteReciever();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding has to come before getUserProfile, because its callbacks write into the bound
        // views.
        ButterKnife.bind(this, view);

         requireActivity().registerReceiver(downloadCompleteReciever,
               new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        setHasOptionsMenu(true);

        // false because no pager exists yet, so the success callback builds one through setPager.
        getUserProfile(false);

       return view;
    }

    private void setPager(ArrayList<MediaData> mMedias) {
        // Pages are added to the child fragment manager.
        mSectionsPagerAdapter =
                new SectionsPagerAdapter(getChildFragmentManager(), mMedias);

        showDotsInPager(mMedias);

        // Keeps up to five pages on each side of the current page alive instead of destroying
        // them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mSectionsPagerAdapter);
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_more, menu);

        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives this icon its own drawable state, so the pink-red filter does not
                // tint other users of the same drawable resource.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.colorPinkRed), PorterDuff.Mode.SRC_ATOP);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        // Only menu_more is handled here; every other item goes to the superclass.
        if (id == R.id.menu_more) {
            showMoreOptionDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getUserProfile(boolean updatePager) {

        // When offline, a snackbar is shown and no request is sent, so userData keeps its old
        // value (null on the first load).
        if (!ConnectionDetector.isNetworkAvailable(requireContext())) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }

        // Both callbacks stop this progress indicator.
        ProgressHelper.start(getActivity());
        DataManager.getInstance().getUserProfile(UserData.class, new DataManager.DataManagerListener<UserData>() {
            @Override
            public void onSuccess(UserData data) {
                ProgressHelper.stop();
                userData = data;

                AppPreference.getAppPreference(getActivity()).putObject("pref_user_data",data);

                updateView(data);

                // A profile without profile data gives an empty list and so an empty pager.
                // Otherwise ProfileManager drops media whose status is ERROR.
                ArrayList<MediaData> mediaDataList = userData.getProfileData() == null ? new ArrayList<>()
                        : ProfileManager.getInstance()
                        .getMediaDatasExcludeStatus(userData.getProfileData().getMediaDatas(), MediaStatusEnum.ERROR);
                // Only onActivityResult passes true. If the initial load has not created
                // mSectionsPagerAdapter yet, a new pager is built instead.
                if(updatePager && mSectionsPagerAdapter != null){
                    // Dots are recomputed from the new list before the adapter contents are
                    // swapped.
                    showDotsInPager(mediaDataList);
                    mSectionsPagerAdapter.updateAdapter(mediaDataList);
                } else {
                    setPager(mediaDataList);
                }
            }
            @Override
            public void onError(Object error) {
                ProgressHelper.stop();
                // The error is reported against textEmail as its anchor view.
                new ErrorManager(getActivity(), textEmail, error).handleErrorResponse();
            }
        });
    }

    /**
     * Text fields are set only when their value is non-empty, so an empty name or tag line leaves
     * the previous or layout text in place. The mobile line is always joined with a hyphen, e.g.
     * code "44" and number "7700900123" show "44-7700900123".
     */
    private void updateView(UserData data) {
        if (data == null)
            return;

        if (!TextUtils.isEmpty(data.getName()))
            textName.setText(data.getName());

        if (!TextUtils.isEmpty(data.getEmail()))
            textEmail.setText(data.getEmail());

        textMobile.setText(data.getCountryCode() + "-" + data.getMobile());

        // Without profile data the method stops here, so the tag line, about text, URL, chips,
        // company and verification label keep their current state.
        if (data.getProfileData() == null)
            return;

        if (!TextUtils.isEmpty(data.getProfileData().getTagLine())) {
            textDesignation.setText(data.getProfileData().getTagLine());
        }

        if (!TextUtils.isEmpty(data.getProfileData().getAboutMe())) {
            textAbout.setText(data.getProfileData().getAboutMe());
        }

        if (!TextUtils.isEmpty(data.getProfileData().getProfileUrlPath())) {
            textProfileUrl.setText(data.getProfileData().getProfileBaseUrl()
                    + data.getProfileData().getProfileUrlPath());
        }

        // For objectives and, below, fortes: a non-empty list shows the chip group and hides the
        // placeholder; a null or empty list does the opposite.
        if(data.getProfileData().getObjectives()!=null &&
                data.getProfileData().getObjectives().size()>0){
            constraintObjectivePlaceholder.setVisibility(View.GONE);
            chipGroupObjectives.setVisibility(View.VISIBLE);
            addChips(data.getProfileData().getObjectives(),chipGroupObjectives);
        } else {
            constraintObjectivePlaceholder.setVisibility(View.VISIBLE);
            chipGroupObjectives.setVisibility(View.GONE);
        }

        if(data.getProfileData().getFortes()!=null &&
                data.getProfileData().getFortes().size()>0){
            constraintFortePlaceholder.setVisibility(View.GONE);
            chipGroupForte.setVisibility(View.VISIBLE);
            addChips(data.getProfileData()
                    .getFortes(),chipGroupForte);
        } else {
            constraintFortePlaceholder.setVisibility(View.VISIBLE);
            chipGroupForte.setVisibility(View.GONE);
        }

        String userWorkingAt = ProfileManager.getInstance().getUserWorkingAt(data);
        String workingAt = ProfileManager.getInstance().getCompanyUrl(data);
        // Plain text is used when the company text is the not_specified string or when no company
        // URL exists; otherwise part of the text becomes a link to workingAt.
        if(userWorkingAt.equals(getString(R.string.not_specified)) || workingAt==null){
            textCompany.setText(userWorkingAt);
        }else {
            // links the company name that follows the "Working at " prefix
            String[] workingAtParts = userWorkingAt.split("Working at ", 2);
            // The split with limit 2 turns "Working at " plus a name into ["", name], so the last
            // element is the name alone. Without the prefix, the last element is the whole text,
            // which then becomes the link. Pattern.quote makes characters such as "." or "+" in
            // the name match literally.
            Pattern pattern = Pattern.compile(Pattern.quote(workingAtParts[workingAtParts.length - 1]));
            AppUtils.createTextAsLinkify(textCompany, userWorkingAt,pattern,workingAt);
        }

        // The label shows only for an unverified email; tapping it calls onVerifyTapped.
        textEmailNotVerified.setVisibility(data.isEmailVerified() ? View.GONE : View.VISIBLE);
    }

    private void addChips(ArrayList<ForteAndObejectiveData> list,ChipGroup chipGroup) {
        // Clearing first makes a reload replace the chips instead of appending to the old ones.
        chipGroup.removeAllViews();
        // 20 pixels between chip rows.
        chipGroup.setChipSpacingVertical(20);
        for (int i=0;i<list.size();i++) {
            Chip chip = new Chip(getContext());
            chip.setCloseIconVisible(false);
            chip.setText(list.get(i).getName());
            chip.setCloseIconVisible(false);
            // Chip ids are the list indexes, 0 to size minus 1, and repeat in each group.
            chip.setId(i);
            chip.setChipBackgroundColorResource(R.color.colorPinkRed);
            chip.setTextAppearance(R.style.chipTextStyle_White);
            chipGroup.addView(chip,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            chip.setOnCloseIconClickListener(v -> {
                chipGroup.removeView(chip);
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the shown profile unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case UPDATE_PROFILE_REQUEST:
                    getUserProfile(true);
                    break;
            }
        }
    }

    /**
     * Serves one ProfileOneFragment page per media item in mMediaDatas, with pages held in the
     * fragment's child FragmentManager.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<MediaData> mMediaDatas;

        private SectionsPagerAdapter(FragmentManager fm, ArrayList<MediaData> mMedias) {
            super(fm);
            // The caller's list is stored by reference, so updateAdapter's clear and addAll change
            // that same list object.
            mMediaDatas =mMedias;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Page numbers passed on are 1-based: position 0 creates page 1.
            return ProfileOneFragment.newInstance(position+1,
                    mMediaDatas.get(position));

        }

        @Override
        public int getCount() {
            return mMediaDatas.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Null titles leave the tabs created by setupWithViewPager without text, so they act
            // only as position dots.
            return null;
        }

        private void updateAdapter(ArrayList<MediaData> mData) {
            mMediaDatas.clear();
            mMediaDatas.addAll(mData);
            // notifyDataSetChanged combined with getItemPosition below makes the pager rebuild its
            // pages from the new contents.
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that every existing page is stale, so all pages are
            // recreated on notifyDataSetChanged even when the count is unchanged.
            return PagerAdapter.POSITION_NONE;
        }

    }

    @OnClick(R.id.image_copy_url)
    void onCopyUrlTapped() {
        // Copies whatever the URL view shows, which stays the layout's text if no profile URL was
        // loaded.
        AppUtils.copyText(getActivity(), textProfileUrl.getText().toString());
        Toast.makeText(getActivity(), "url copied", Toast.LENGTH_SHORT).show();
    }

    private void showDotsInPager(ArrayList<MediaData> mediaDataList) {
        try {
            // Two or more items show the dots linked to mViewPager; zero or one hides them. Any
            // exception during setup is only printed.
            if (mediaDataList.size() > 1) {
                tabDots.setVisibility(View.VISIBLE);
                tabDots.setupWithViewPager(mViewPager);
            } else {
                tabDots.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.text_email_not_verified)
    void onVerifyTapped() {
        callEmailVerifyApi();
    }

    /**
     * Needs a loaded userData, since the request uses that profile's email.
     */
    private void callEmailVerifyApi() {
        ProgressHelper.start(getActivity());
        EmailVerifyData emailVerifyData=new EmailVerifyData();
        emailVerifyData.setEmail(userData.getEmail());
        DataManager.getInstance().sendVerificationEmail(emailVerifyData,MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse data) {
                ProgressHelper.stop();
                showEmailSendPopUp();
            }
            @Override
            public void onError(Object error) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, error).handleErrorResponse();
            }
        });
    }

    private void showEmailSendPopUp(){
        String email=userData.getEmail();
        // masks every character of the local part after the first three
        String beforeAfterAtSign = email.replaceAll("(?<=.{3}).(?=.*@)", "*");
        DialogEmailVerification.showCustomDialog(getActivity(), result -> {
        },beforeAfterAtSign);
    }

    /**
     * Fetches the media list for the user id held by UserManager, stores it in userData's profile
     * data and refreshes the pager. It needs a loaded userData with profile data and an existing
     * adapter. Unlike getUserProfile, it does not filter out ERROR items.
     */
    private void getProfileMedias(){
        String  userId=UserManager.getInstance().getUserData().getId();
        Type listType = new TypeToken<ArrayList<MediaData>>() {}.getType();

        DataManager.getInstance().getAllProfileMedia(userId, listType, new DataManager.DataManagerListener<ArrayList<MediaData>>() {
            @Override
            public void onSuccess(ArrayList<MediaData> data) {

                userData.getProfileData().setMediaDatas(data);

                showDotsInPager(data);
                mSectionsPagerAdapter.updateAdapter(userData.getProfileData().getMediaDatas());

            }

            @Override
            public void onError(Object error) {
                new ErrorManager(getActivity(), root, error).handleErrorResponse();
            }
        });
    }

    private void callUpdateProfileMedias(){
        // Runs getProfileMedias once, 5000 ms later, on the Looper of the thread that calls this
        // method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getProfileMedias();
            }
        }, 5000);
    }

    @OnClick(R.id.button_share_profile)
    void shareProfileTapped() {
        Intent intent = new Intent(getContext(), ShareProfileActivity.class);
        intent.putExtra("myprofile_data", userData);
        startActivity(intent);
    }

    @OnClick(R.id.button_copy_link)
    void onLinkCopyTapped() {
        AppUtils.copyText(getActivity(), textProfileUrl.getText().toString());
        Toast.makeText(getActivity(), "url copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        requireActivity().unregisterReceiver(downloadCompleteReciever);
        // Cancels the DataManager request, so a late callback does not update this fragment.
        DataManager.getInstance().cancelRequest();

    }




    /**
     * After a 1000 ms delay, sends a local broadcast with action "profile_update_reciever" to
     * receivers registered for it through LocalBroadcastManager.
     */
    private void sendUpdateProfileBroadcast(){
        Handler handler=new Handler();

        handler.postDelayed(() -> {
            Intent intent = new Intent("profile_update_reciever");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        },1000);

    }


    private void showMoreOptionDialog() {

        // Offline check shows its snackbar in rootFrame; when online, the option the user picks is
        // passed by name to handleDialogClick.
        if (!ConnectionDetector.isNetworkAvailable(requireContext())) {
            SnackBarHelper.show(rootFrame, getString(R.string.internet_error));
            return;
        }

        OptionDialog moreDialog = new OptionDialog(this::handleDialogClick, AppConstants.profileFragmentOptions());
        moreDialog.show(getActivity().getSupportFragmentManager(), moreDialog.getTag());
    }

    private void handleDialogClick(String name) {
        // Maps the chosen option name to its enum value; enum values without a case here do
        // nothing.
        ProfileDilogOptionMenuEnum type = ProfileDilogOptionMenuEnum.getString(name);
        switch (type) {
            case TASK:
                onTaskTapped();
                break;
            case EDIT_PROFLE:
                Intent intent = new Intent(getContext(), EditProfileActivity.class);
                intent.putExtra("data", userData);
                // Started for a result, so a successful edit triggers the reload in
                // onActivityResult.
                startActivityForResult(intent, UPDATE_PROFILE_REQUEST);
                break;
            case SHARE:
                Intent shareIntent = new Intent(getContext(), ShareProfileActivity.class);
                shareIntent.putExtra("myprofile_data", userData);
                startActivity(shareIntent);
                break;

            case QR_CODE:
                startActivity(new Intent(getContext(), MyQrCodeActivity.class));
                break;
        }
    }

    /**
     * Loads plan usage and caches it under "premium_data". A task aggregator plan opens
     * TaskDashboard with UserManager's user data, not the userData field; any other plan opens the
     * payment web view. A null response only stops the progress indicator.
     */
    private void onTaskTapped() {
        ProgressHelper.start(getContext());

        DataManager.getInstance().getUserPlanUsage(PremiumResponse.class, new DataManager.DataManagerListener<PremiumResponse>() {
            @Override
            public void onSuccess(PremiumResponse premiumResponse) {
                ProgressHelper.stop();
                if (premiumResponse != null) {

                    AppPreference.getAppPreference(getContext()).putObject("premium_data", premiumResponse);

                    if (premiumResponse.isTaskAggregator()) {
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
            public void onError(Object error) {
                ProgressHelper.stop();
                new ErrorManager(getActivity(), root, error).handleErrorResponse();
            }
        });

    }



}
