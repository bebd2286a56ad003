/*
 * Fragment that inflates the fragment_profile_one layout and fills its image, play icon, video and
 * layout fields through ButterKnife. Callers create it with newInstance, which packs an index and
 * a MediaData object into the argument bundle before the fragment is attached.
 */
package com.b2c.module.events.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.model.profile.MediaData;

public class MediaPagerFragment extends Fragment implements AppConfigurations, AppConstants {

    @BindView(R.id.image_view)
    ImageView imageView;

    @BindView(R.id.image_play)
    ImageView imagePlay;

    @BindView(R.id.video_view)
    VideoView videoView;

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    private int mIndex;
    private MediaData  mediaData;

    /**
     * The index is stored under the key "size" and the data under "data"; MediaData has to be
     * Serializable for putSerializable to accept it.
     */
    public static MediaPagerFragment newInstance(int index,MediaData data) {
        Bundle args = new Bundle();
        args.putInt("size", index);
        args.putSerializable("data",  data);

        MediaPagerFragment fragment = new MediaPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_profile_one, container, false);
        // Binding must come before loadData so the @BindView fields are already set when it runs.
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    private void loadData() {
    }
}
