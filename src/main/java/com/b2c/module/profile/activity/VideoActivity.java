package com.b2c.module.profile.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.model.profile.MediaData;
import com.b2c.module.profile.manager.ProfileManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.io.File;

/**
 * Plays the video given as "data" (MediaData): a picked local video (its uri or path), or an
 * uploaded one streamed from UserMedia/Stream/{id} with the auth header.
 */
public class VideoActivity extends AppCompatActivity implements AppConfigurations {

    @BindView(R.id.video_view)
    PlayerView playerView;

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    private void initializePlayer() {
        MediaData mediaData = (MediaData) getIntent().getSerializableExtra("data");
        if (mediaData == null) return;

        // http(s) goes through the header-carrying source; file and content uris through the local ones.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(ProfileManager.getInstance().getVideoHeader());
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, httpFactory)))
                .build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getVideoUri(mediaData)));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    private Uri getVideoUri(MediaData mediaData) {
        if (!TextUtils.isEmpty(mediaData.getUri()))
            return Uri.parse(mediaData.getUri());
        if (!TextUtils.isEmpty(mediaData.getPath()))
            return Uri.fromFile(new File(mediaData.getPath()));
        return Uri.parse(PROFILE_MEDIA_URL + mediaData.getId());
    }

    private void releasePlayer() {
        if (player == null) return;
        playerView.setPlayer(null);
        player.release();
        player = null;
    }
}
