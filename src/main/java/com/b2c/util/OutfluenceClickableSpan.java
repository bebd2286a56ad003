/*
 * A text span that draws without an underline and, when tapped, opens the user profile screen,
 * passing the value given at construction as "deeplink_data".
 */
package com.b2c.util;

import android.content.Context;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.b2c.module.friend.UserProfileActivity;

/**
 * Custom clickable Span
 */
public class OutfluenceClickableSpan extends ClickableSpan {

    private String mUrlPath;
    /******************************************
     * Private Attributes
     ******************************************/
    private Context mContext;

    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        // The parent call applies the default link styling; only the underline is then switched
        // off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); // set to false to remove underline
    }

    public OutfluenceClickableSpan(String clickedSpan, Context context) {
        this.mUrlPath = clickedSpan;
        this.mContext = context;
    }

    /**
     * The widget must be a TextView holding Spannable text, or the casts throw ClassCastException
     * before any screen opens.
     */
    @Override
    public void onClick(View widget) {
        // Reset the cursor position to the start of the text
        Selection.setSelection(((Spannable) ((TextView) widget).getText()), 0);

        Intent intent = new Intent(mContext, UserProfileActivity.class);
        intent.putExtra("deeplink_data", mUrlPath);
        mContext.startActivity(intent);

    }
}
