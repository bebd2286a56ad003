// Stand-in for com.borjabravo.readmoretextview.ReadMoreTextView (the readmoretextview library is
// not served here): a plain text view that always shows the whole text, without the
// "read more" trimming.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
