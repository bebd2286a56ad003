/*
 * Shows another user's public profile. onCreateView binds the annotated views, sets up the options
 * menu and then reads a "username" argument. That argument starts one public-profile request, and
 * its success callback is the only path into updateView. updateView fills in the name, contact
 * details, tagline, forte and objective chips, a horizontal media list and the photo. The media
 * list and its adapter are held in fields and are set only by setAdapter.
 */
package com.b2c.module.friend.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.http.DataManager;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.model.profile.MediaData;
import com.b2c.model.profile.ProfileData;
import com.b2c.model.user.UserData;
import com.b2c.module.friend.adapter.UserMediaAdapter;
import com.b2c.module.profile.manager.ProfileManager;
import com.b2c.util.ProgressHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserProfileFragment extends Fragment implements AppConfigurations {


    @BindView(R.id.chip_group_forte)
    ChipGroup chipGroupForte;
    @BindView(R.id.chip_group_objective)
    ChipGroup chipGroupObjective;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_about)
    TextView textAbout;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_designation)
    TextView textDesignation;
    @BindView(R.id.text_mobile)
    TextView textMobile;
    @BindView(R.id.text_email)
    TextView textEmail;
    @BindView(R.id.image_user)
    CircleImageView imageUser;

    private UserMediaAdapter adapter;
    /**
     * The list that ProfileManager.getMediaDatasExcludeProfile returns for the profile's media;
     * the adapter displays this same list.
     */
    private ArrayList<MediaData> mMediaDatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // Binding must come before any use of the annotated fields, because textAbout on the next
        // line and everything reached from checkArgument depend on it.
        ButterKnife.bind(this, view);
        // Without this call the fragment's onCreateOptionsMenu below is never called.
        setHasOptionsMenu(true);
        textAbout.setText("ontrary to popular belief, Lorem Ipsum is not simply random text. It has roots in a piece of classical Latin literature from 45 BC, making it over 2000 years old. Richard McClintock, a Latin professor at Hampden-Sydney College in Virginia, looked up one of the more obscure Latin words, consectetur, from a Lorem Ipsum passage, and going through the cites of the word in classical literature, discovered the undoubtable source. ");
        // This runs last so the request starts only after every view is bound; the answer arrives
        // later through the listener in getProfile.
        checkArgument();
        return view;
    }

    private void checkArgument() {
        Bundle bundle = getArguments();
        // With no arguments, or without the key, nothing is fetched and the views keep their
        // layout defaults.
        if (bundle != null && bundle.containsKey("username")) {
            String user_name = bundle.getString("username");
            Log.e("username", user_name + "==========================");
            getProfile(user_name);
        }
    }

    private void addChips(ArrayList<ForteAndObejectiveData> forteList, ChipGroup chipGroup) {

        // Clearing first makes a repeated call replace the chips instead of appending to them.
        chipGroup.removeAllViews();
        chipGroup.setChipSpacingVertical(20);
        for (int i = 0; i < forteList.size(); i++) {
            Chip chip = new Chip(getContext());
            chip.setCloseIconVisible(false);
            chip.setText(forteList.get(i).getName());
            chip.setCloseIconVisible(false);
            // The chip id is its index in the list, so the third item gets id 2.
            chip.setId(i);
            chip.setChipBackgroundColorResource(R.color.colorYellow);
            chip.setTextAppearance(R.style.chipTextStyle_White);
            chipGroup.addView(chip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            chip.setOnCloseIconClickListener(view -> chipGroup.removeView(chip));
        }
    }

    private void setAdapter(ArrayList<MediaData> mediaDatas) {
        mMediaDatas = ProfileManager.getInstance().getMediaDatasExcludeProfile(mediaDatas);
        // Visibility is only ever raised here, so with an empty list the view keeps whatever
        // visibility the layout gives it.
        if (mMediaDatas.size() != 0)
            recyclerView.setVisibility(View.VISIBLE);
        adapter = new UserMediaAdapter(getContext(), mMediaDatas);
        // Items run left to right in a single scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        Drawable drawable = getResources().getDrawable(R.drawable.recycle_horizontal_divider_drawable);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Puts the shared main menu into this fragment's options.
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The settings item is consumed with no action, and every other item goes to the default
        // handling.
        if (item.getItemId() == R.id.action_settings)
            return true;
        else
            return super.onOptionsItemSelected(item);

    }

    /**
     * Both callbacks stop the progress indicator. An error only stops it and leaves every view
     * unchanged, as does an answer that comes after the screen was left.
     */
    private void getProfile(String userName) {

        ProgressHelper.start(getContext());
        // The answer is parsed as UserData and handed to the listener below.
        DataManager.getInstance().getPublicUserProfile(userName, UserData.class, new DataManager.DataManagerListener<UserData>() {
            @Override
            public void onSuccess(UserData response) {
                ProgressHelper.stop();
                if (getActivity() == null) {
                    return;
                }
                updateView(response);

            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();

            }
        });


    }

    /**
     * Each text field is written only when its value is non-empty, so blank values leave the
     * layout's text in place. The mobile line is the country code, a dash and then the number, so
     * code 91 and number 98765 give "91-98765".
     */
    private void updateView(UserData data) {
        if (!TextUtils.isEmpty(data.getName())) {
            textUserName.setText(data.getName());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            textMobile.setText(data.getCountryCode() + "-" + data.getMobile());
        }
        if (!TextUtils.isEmpty(data.getEmail())) {
            textEmail.setText(data.getEmail());
        }
        ProfileData profileData = data.getProfileData();
        // Without profile data only the name, mobile and email are set, and the media, tagline,
        // chips and photo are skipped.
        if (profileData == null) return;

        setAdapter(profileData.getMediaDatas());
        if (!TextUtils.isEmpty(profileData.getTagLine())) {
            textDesignation.setText(profileData.getTagLine());
        }
        if (profileData.getFortes() != null) {
            addChips(profileData.getFortes(), chipGroupForte);
        }
        if (profileData.getObjectives() != null) {
            addChips(profileData.getObjectives(), chipGroupObjective);
        }
        // The photo URL is BASE_URL, then "UserProfile/Photo/", then the stored path. Picasso
        // shows the placeholder until the download finishes.
        if (!TextUtils.isEmpty(profileData.getProfileUrlPath()))
            Picasso.get()
                    .load(AppConfigurations.BASE_URL + "UserProfile/Photo/" + profileData.getProfileUrlPath())
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(imageUser);
    }

}
