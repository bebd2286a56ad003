/*
 * Shows a time picker dialog fragment and passes the chosen time to a listener as an hour:minute
 * string. The picker starts at the current time, or at a preselected time string given at
 * construction. It follows the device's 12- or 24-hour setting for display only.
 */
package com.b2c.util;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class MyTimePickerDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private OnTimeSelectedListener mOnTimeSelectedListener;
    private String mSelectedTime;

    public MyTimePickerDialog() {
        // Used by the framework when the dialog is restored; no listener is available then.
    }

    public MyTimePickerDialog(OnTimeSelectedListener onTimeSelectedListener) {
        mOnTimeSelectedListener = onTimeSelectedListener;
    }

    public MyTimePickerDialog(OnTimeSelectedListener onTimeSelectedListener, String selectedTime) {
        mOnTimeSelectedListener = onTimeSelectedListener;
        mSelectedTime = selectedTime;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment rebuilt through the no-argument constructor has no listener, so it closes
        // instead of showing.
        if (mOnTimeSelectedListener == null) {
            dismiss();
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Null, empty or the literal "None" keep the current time; otherwise the formatted string
        // must hold hour and minute as its first two colon-separated numbers, or parsing throws.
        if (!TextUtils.isEmpty(mSelectedTime) && !mSelectedTime.equals("None")) {

            String time = SimpleDateFormatter.postEventTimeFormat(mSelectedTime);
            hour = Integer.parseInt(time.split(":")[0]);
            minute = Integer.parseInt(time.split(":")[1]);

        }
        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    /**
     * hourOfDay is 0 to 23 whatever the display mode, and neither part is zero-padded, so 9 hours
     * 5 minutes becomes "9:5".
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Pass the chosen time on as hour:minute
        mOnTimeSelectedListener.onTimeSelected(hourOfDay + ":" + minute);
    }
}
