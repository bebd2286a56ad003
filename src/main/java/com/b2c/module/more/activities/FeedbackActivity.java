/*
 * Collects free-text feedback plus an optional picked file and uploads both as one multipart
 * request. Tapping the attachment label opens a document picker, and its result is resolved to a
 * path in attachmentPath, which postFeedback later reads to build the "file" part. Submitting
 * checks the text and then connectivity, and shows a progress indicator that both callbacks
 * dismiss: success closes the screen, and failures go to the error handler.
 */
package com.b2c.module.more.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.util.ConnectionDetector;
import com.b2c.util.FileUtils;
import com.b2c.util.Gallery;
import com.b2c.util.ProgressHelper;
import com.b2c.util.SnackBarHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Give Us Feedback (More tab): the feedback text and an optional attached file go to
 * POST FeedBack/Add, the text as the "FeedBack" part and the file as "file".
 */
public class FeedbackActivity extends AppCompatActivity {

    private static final int REQUEST_FILE = 1005;

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;

    @BindView(R.id.text_title)
    TextView textToolbarTitle;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.edit_feedback)
    EditText editFeedback;

    @BindView(R.id.text_attachment)
    TextView textAttachment;

    /**
     * Stays null until a picked document resolves to a path; while null, the request carries no
     * file.
     */
    private String attachmentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView because views are looked up in the inflated layout,
        // and it must precede setUpToolbar, which uses the bound fields.
        ButterKnife.bind(this);
        setUpToolbar();
    }

    private void setUpToolbar() {
        textToolbarTitle.setText(getString(R.string.title_feedback));
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick(R.id.text_attachment)
    void onAttachTapped() {
        new Gallery(this).openDocument(REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a missing result intent.
        if (requestCode != REQUEST_FILE || resultCode != RESULT_OK || data == null)
            return;
        // The path can come back null when the picked URI can't be resolved; the label is then
        // left as it was.
        attachmentPath = FileUtils.getPath(this, data.getData());
        if (attachmentPath != null)
            textAttachment.setText(new File(attachmentPath).getName());
    }

    @OnClick(R.id.button_submit)
    void onSubmitTapped() {
        // Trimming turns input of only spaces, such as "   ", into an empty string, which is
        // rejected below.
        String feedback = editFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            SnackBarHelper.show(root, getString(R.string.error_feedback_empty));
            return;
        }
        // Checked after the text, so an empty entry is reported even when offline.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            SnackBarHelper.show(root, getString(R.string.internet_error));
            return;
        }
        postFeedback(feedback);
    }

    private void postFeedback(String feedback) {
        MultipartBody.Part filePart = null;
        if (attachmentPath != null) {
            File file = new File(attachmentPath);
            // The file is sent under the part name "file" with its own name and a generic binary
            // media type, whatever it contains.
            filePart = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        RequestBody feedbackBody = RequestBody.create(MediaType.parse("text/plain"), feedback);

        ProgressHelper.start(this);
        // A null file part is left out of the request.
        DataManager.getInstance().postFeedback(filePart, feedbackBody, MessageResponse.class, new DataManager.DataManagerListener<MessageResponse>() {
            @Override
            public void onSuccess(MessageResponse response) {
                ProgressHelper.stop();
                // Falls back to the local "sent" string when the response or its message is
                // missing or empty.
                String message = response != null && !TextUtils.isEmpty(response.getMessage())
                        ? response.getMessage() : getString(R.string.feedback_sent);
                Toast.makeText(FeedbackActivity.this, message, Toast.LENGTH_SHORT).show();
                // The screen closes only on success; on error it stays open with the text kept for
                // another try.
                finish();
            }

            @Override
            public void onError(Object response) {
                ProgressHelper.stop();
                new ErrorManager(FeedbackActivity.this, root, response).handleErrorResponse();
            }
        });
    }
}
