/*
 * Shows one image full screen and lets the user pinch-zoom and drag it. onCreate binds the view,
 * picks a source from the intent extras and loads it, then installs the gesture handling. Local
 * images go through the plain loader and API images through the header loader. The zoom state is
 * one Matrix plus a running scale, changed only by the touch listener and the scale callback. On
 * the first touch the view's scale type switches to MATRIX, so that matrix takes over.
 */
package com.b2c.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;
import com.b2c.constant.AppConfigurations;
import com.b2c.model.profile.MediaData;

import java.io.File;

/**
 * Full-screen image that can be pinched to zoom and dragged. Started with one of:
 * "media_data" (MediaData: its local uri/path, else UserMedia/Stream/{id}), "data" (an API image
 * URL), or "profile_image_path" with "IsLocal" (a local uri string when true, else an API URL).
 * API images are loaded with the auth header.
 */
public class ImageZoomActivity extends AppCompatActivity implements AppConfigurations {

    /**
     * The upper limit of the running scale, relative to the fitted size.
     */
    private static final float MAX_SCALE = 5f;

    @BindView(R.id.image_zoom)
    ImageView imageZoom;

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private float lastX, lastY;
    private boolean dragging;
    private ScaleGestureDetector scaleDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        ButterKnife.bind(this);
        showImage(getIntent());
        setUpZoom();
    }

    private void showImage(Intent intent) {
        // Extras are checked in a fixed order: media_data, then profile_image_path, then data;
        // with none of them nothing is loaded.
        if (intent.hasExtra("media_data")) {
            MediaData mediaData = (MediaData) intent.getSerializableExtra("media_data");
            // The uri takes precedence over the path, and only a media item with neither is
            // fetched from the API by its id.
            if (!TextUtils.isEmpty(mediaData.getUri())) {
                showLocal(mediaData.getUri());
            } else if (!TextUtils.isEmpty(mediaData.getPath())) {
                showLocal(Uri.fromFile(new File(mediaData.getPath())).toString());
            } else {
                showRemote(PROFILE_MEDIA_URL + mediaData.getId());
            }
        } else if (intent.hasExtra("profile_image_path")) {
            String path = intent.getStringExtra("profile_image_path");
            // IsLocal defaults to false, so without it the path is treated as an API URL.
            if (intent.getBooleanExtra("IsLocal", false)) {
                showLocal(path);
            } else {
                showRemote(path);
            }
        } else if (intent.hasExtra("data")) {
            showRemote(intent.getStringExtra("data"));
        }
    }

    private void showLocal(String uri) {
        ImageHelper.showImage(this, uri, imageZoom, R.drawable.ic_logo, false);
    }

    private void showRemote(String url) {
        ImageHelper.dispalyWithHeader(this, url, imageZoom, R.drawable.ic_logo, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpZoom() {
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Kept between the fitted size and MAX_SCALE times it.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                // E.g. at scale 4 a pinch factor of 1.5 is cut to 5/4 = 1.25, leaving scale at 5.
                // At scale 1 a factor of 0.8 is raised to 1, so the image never shrinks below its
                // fitted size.
                scale *= factor;
                // Scaling about the focus point keeps the spot between the fingers still.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                imageZoom.setImageMatrix(matrix);
                return true;
            }
        });

        imageZoom.setOnTouchListener((view, event) -> {
            // The image starts fitted (fitCenter); from the first touch on, the matrix moves it.
            if (imageZoom.getScaleType() != ImageView.ScaleType.MATRIX) {
                // Copying the fitted matrix first keeps the image where it was; without the copy,
                // switching to MATRIX would draw it with an empty matrix, unscaled at the top
                // left.
                matrix.set(imageZoom.getImageMatrix());
                imageZoom.setScaleType(ImageView.ScaleType.MATRIX);
                imageZoom.setImageMatrix(matrix);
            }
            // The detector sees every event before the drag handling, so pinch state stays current
            // while fingers come and go.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    dragging = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only a single finger drags. Each move shifts the image by the change since
                    // the last recorded point, then records the new point.
                    if (dragging && event.getPointerCount() == 1) {
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        imageZoom.setImageMatrix(matrix);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // a pinch ends dragging until the next touch, so the image does not jump
                    dragging = false;
                    break;
            }
            // Consuming every event keeps the rest of the gesture coming to this listener.
            return true;
        });
    }
}
