/*
 * Sends a logged-out user to LoginActivity as soon as any subclass is created, clearing the
 * current task and finishing this screen so Back cannot return to it.
 */
package com.b2c.module.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.b2c.module.user.activities.LoginActivity;
import com.b2c.util.AppUtils;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.isLogout(this)) {
            Intent i = new Intent(this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
    }


}
