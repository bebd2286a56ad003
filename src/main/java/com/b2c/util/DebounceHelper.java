/*
 * Runs the listener only when at least 600 ms have passed since the last click time the caller
 * passes in. The caller must record that time itself.
 */
package com.b2c.util;

import android.os.SystemClock;

public class DebounceHelper {

    public static void onDebouce(OnDebouceListener onDebouceListener, long mLastClickTime){
        // Preventing multiple clicks, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return;
        }
        onDebouceListener.onDebounceClick();
    }

    public interface OnDebouceListener {

        void onDebounceClick();
    }
}
