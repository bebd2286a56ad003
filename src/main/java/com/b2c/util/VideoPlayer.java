/*
 * Wraps a VideoView: the constructor points it at the Uri, with request headers when given,
 * attaches a MediaController, and playback starts by itself once the media is prepared. After
 * that, play starts the view and pause toggles between pausing and resuming.
 */
package com.b2c.util;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.Map;

public class VideoPlayer {

    private Activity mActivity;
    private VideoView mVideoView;
    private MediaController mediaController;
    private Uri mUri;
    private boolean isReady;
    private Map<String, String> headers;

    public VideoPlayer(Activity mActivity, Uri mUri, VideoView videoView, Map<String, String> headers) {
        this.mActivity = mActivity;
        this.mUri = mUri;
        this.mVideoView = videoView;
        this.headers = headers;


        setUpVideoPlayer();
    }

    private void setUpVideoPlayer() {
        if (headers == null) {
            mVideoView.setVideoURI(mUri);
        } else {
            mVideoView.setVideoURI(mUri, headers);
        }

        // The back key pressed in the controller finishes the hosting activity, and the event is
        // still passed on to the default handling.
        mVideoView.setMediaController(mediaController = new MediaController(mActivity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    ((Activity) getContext()).finish();
                }
                return super.dispatchKeyEvent(event);
            }
        });
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(onPreparedListener);
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when setUpVideoPlayer registers it.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            isReady = true;
            mVideoView.start();
        }
    };

    public void play() {
        mVideoView.start();
    }

    public void pause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    public void hideMediaController() {
        if (mediaController != null) {
            mediaController.hide();
        }
    }
}
