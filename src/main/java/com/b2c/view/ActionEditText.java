/*
 * Keeps the keyboard of a multi-line EditText on a Done action instead of a new-line key.
 */
package com.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line EditText whose keyboard still shows the Done action (delivered to the
 * OnEditorActionListener) instead of a new-line key.
 */
public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The base connection is built first, so the imeOptions it fills in can be overridden
        // afterwards.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Clears whatever action was set, then sets Done. Multi-line fields get
        // IME_FLAG_NO_ENTER_ACTION, which makes enter insert a new line, so clearing that flag
        // lets enter fire Done.
        outAttrs.imeOptions &= ~EditorInfo.IME_MASK_ACTION;
        outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
