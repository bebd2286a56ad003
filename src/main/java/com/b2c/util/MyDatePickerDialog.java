/*
 * Shows a date picker dialog fragment and hands the chosen date, as a month-day-year string, to a
 * listener given at construction. The constructors set the listener, whether dates before a
 * minimum are allowed, and either that minimum or a preselected date string. onCreateDialog reads
 * these fields to build the platform picker, and onDateSet formats the user's pick for the
 * listener.
 */
package com.b2c.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class MyDatePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private OnDateSelectedListener mOnDateSelectedListener;

    /**
     * Defaults to the moment the fragment is constructed, in epoch milliseconds, and is applied
     * only when showBackDate is false.
     */
    private long mMinDate = System.currentTimeMillis();
    private boolean showBackDate;
    private String mCurrentDate;


    public MyDatePickerDialog(OnDateSelectedListener onDateSelectedListener, boolean showBackDate) {
        mOnDateSelectedListener = onDateSelectedListener;
        this.showBackDate = showBackDate;
    }

    public MyDatePickerDialog(OnDateSelectedListener onDateSelectedListener, boolean showBackDate, long minDate) {
        mOnDateSelectedListener = onDateSelectedListener;
        this.showBackDate = showBackDate;
        mMinDate = minDate;
    }

    public MyDatePickerDialog(OnDateSelectedListener onDateSelectedListener, boolean showBackDate, String selectedDate) {
        mOnDateSelectedListener = onDateSelectedListener;
        this.showBackDate = showBackDate;
        mCurrentDate = selectedDate;
    }

    public MyDatePickerDialog() {
        // Used by the framework when the dialog is restored; no listener is available then.
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment rebuilt through the no-argument constructor has no listener, so it closes
        // itself rather than show a picker whose result could not be delivered.
        if (mOnDateSelectedListener == null) {
            dismiss();
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelection(String date);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the date picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Preselected date is in month-day-year form
        if (mCurrentDate != null) {
            String[] date = mCurrentDate.split("-");
            // Calendar months are zero-based, so the first field is reduced by one; a missing
            // field or non-numeric text throws here.
            day = Integer.parseInt(date[1]);
            month = Integer.parseInt(date[0]) - 1;
            year = Integer.parseInt(date[2]);
        }

        // Create a new instance of DatePickerDialog and return it
        if (!showBackDate) {
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            dialog.getDatePicker().setMinDate(mMinDate);
            return dialog;
        } else {
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Adds one back to the zero-based month and pads nothing, so picker month 0, day 5 yields
        // text beginning 1-5-.
        mOnDateSelectedListener.onDateSelection((month + 1) + "-" + day + "-" + year);
    }
}
