/*
 * Stand-in for the QR code scanner. Decoding a code from the camera is the device's (camera
 * hardware and a scanning library); this screen takes the code's text typed or pasted in and
 * returns it the way the scanner did: RESULT_OK with the text in "data".
 */
package com.b2c.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;

public class ScannerActivity extends AppCompatActivity {

    @BindView(R.id.includeToolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textToolbarTitle;
    @BindView(R.id.edit_code)
    EditText editCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        ButterKnife.bind(this);
        textToolbarTitle.setText(getString(R.string.title_scan_qr_code));
        setSupportActionBar(toolbar);
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Returns the code's text as the scan result; an empty field returns nothing.
     */
    @OnClick(R.id.button_done)
    void onDoneTapped() {
        String text = editCode.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            editCode.setError(getString(R.string.error_scan_text));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
