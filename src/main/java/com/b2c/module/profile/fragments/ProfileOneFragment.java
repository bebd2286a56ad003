/*
 * Shows one media item inside a profile view: newInstance packs a count and a serializable
 * MediaData into the arguments, onCreateView binds the views, and loadData reads those arguments
 * back to draw a preview through MediaManager. The two tap handlers reuse the MediaData stored by
 * loadData, so they rely on onCreateView having run first. A tap on the play icon opens any type
 * except images, and a tap on the image opens only images. The ButterKnife Unbinder taken in
 * onCreateView is released in onDestroyView.
 */
package com.b2c.module.profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.b2c.R;
import com.b2c.common.MediaEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.manager.MediaManager;
import com.b2c.model.profile.MediaData;

public class ProfileOneFragment extends Fragment implements AppConfigurations,AppConstants {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.image_play)
    ImageView imagePlay;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    private int mIndex;

    private Unbinder unbinder;

    private MediaData mediaData;

    /**
     * Arguments go through a Bundle rather than constructor fields, so the framework can rebuild
     * the fragment with the same data after recreation; the keys "size" and "data" must match the
     * ones loadData reads.
     */
    public static ProfileOneFragment newInstance(int size, MediaData mediaData){
        ProfileOneFragment fragmentFirst = new ProfileOneFragment();
        Bundle args = new Bundle();
        args.putInt("size", size);
        args.putSerializable("data", mediaData);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    public ProfileOneFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_one, container,false);
        unbinder = ButterKnife.bind(this,view);

        // Runs after binding because showPreviewByMediaType writes into imageView and imagePlay,
        // which are only set once ButterKnife.bind has returned.
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroyView does not call unbind again, because the binding
            // throws on a second unbind.
            unbinder = null;
        }
    }

    private void loadData() {

        if (getArguments() == null) {
            return;
        }

        mIndex = getArguments().getInt("size");
        mediaData = (MediaData) getArguments().getSerializable("data");

        MediaEnum mediaEnum = MediaEnum.getEnum(mediaData.getTypeName());

        // A type name that MediaEnum does not recognise leaves the views as inflated, with no
        // preview shown.
        if (mediaEnum == null) {
            return;
        }

        MediaManager.showPreviewByMediaType(getActivity(),imageView,imagePlay, mediaData, mediaEnum);

    }

    @OnClick(R.id.image_play)
    void onImagePlayTapped() {

        MediaEnum mediaEnum = MediaEnum.getEnum(mediaData.getTypeName());

        if (mediaEnum == null) {
            return;
        }

        // Images are opened from onImageTapped instead, so the play icon only reacts for other
        // media types.
        if (mediaEnum != MediaEnum.IMAGE) {

            MediaManager manager = new MediaManager();
            manager.showMedia(getActivity(), mediaData, mediaEnum);
        }
    }

    @OnClick(R.id.image_view)
    void onImageTapped() {

        MediaEnum mediaEnum = MediaEnum.getEnum(mediaData.getTypeName());

        if (mediaEnum == null) {
            return;
        }

        if (mediaEnum == MediaEnum.IMAGE) {

            MediaManager manager = new MediaManager();
            manager.showMedia(getActivity(), mediaData, mediaEnum);
        }
    }
}
