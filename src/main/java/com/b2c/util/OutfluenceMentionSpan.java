/*
 * A Spyglass mention span whose constructors pass straight to MentionSpan, including the Parcel
 * one used to rebuild it; its click handling acts only inside a MentionsEditText.
 */
package com.b2c.util;

import android.os.Parcel;
import android.text.Editable;
import android.view.View;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionSpanConfig;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.ui.MentionsEditText;

/**
 * Outfluence Mention span customization
 */

public class OutfluenceMentionSpan extends MentionSpan {


    public OutfluenceMentionSpan(Mentionable mention) {
        super(mention);
    }

    public OutfluenceMentionSpan(Mentionable mention, MentionSpanConfig config) {
        super(mention, config);
    }

    public OutfluenceMentionSpan(Parcel src) {
        super(src);
    }

    @Override
    public void onClick(View widget) {
        // Clicks from any other view return at once, before the cast below could fail.
        if (!(widget instanceof MentionsEditText)) return;
        MentionsEditText editText = (MentionsEditText) widget;
        Editable text = editText.getText();
        // getText may return null, so span positions are read only when text is present.
        if (text != null) {
            text.getSpanStart(this);
            text.getSpanEnd(this);
        }
    }
}
