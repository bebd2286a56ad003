/*
 * Shows one profile media item full screen in a pop-up window. showPopUp inflates the video layout
 * and wraps it in a focusable PopupWindow that matches the parent's size. It then builds the
 * holder, which binds the VideoView and hands it, with the item's uri, to a VideoPlayer. Last, it
 * shows the window centred. The holder is an inner class so it can read the activity and data
 * passed to the dialog's constructor.
 */
package com.b2c.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.model.profile.ProfileImageData;
import com.b2c.util.VideoPlayer;

public class VideoPlayDialog {

    public Activity activity;
    private PopupWindow popupWindow;
    private int mOriginalAmount;
    private ProfileImageData mData;


    public VideoPlayDialog(Activity activity, ProfileImageData data) {
        this.activity = activity;
        this.mData = data;
    }

    public void showPopUp() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialog_video, null);
        popupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );
        UploadPopUpViewHolder uploadPopUpViewHolder = new UploadPopUpViewHolder(customView);
        popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0);
    }

    class UploadPopUpViewHolder {
        @BindView(R.id.video_view)
        VideoView videoView;

        /**
         * Binding must come first, because videoView stays null until ButterKnife.bind assigns it.
         */
        private UploadPopUpViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

            VideoPlayer videoPlayer = new VideoPlayer(activity, mData.getUri(), videoView, null);
        }
    }
}
