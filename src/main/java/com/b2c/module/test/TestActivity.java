package com.b2c.module.test;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2c.R;

/**
 * Test screen with a single location field; nothing in the app starts it.
 */
public class TestActivity extends AppCompatActivity {

    @BindView(R.id.edit_event_location)
    EditText editEventLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
    }
}
