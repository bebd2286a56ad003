/*
 * Bottom-sheet fragment offering to cancel a sent connect request; ButterKnife binds the sheet's
 * cancel text to onChangeTapped, which reports the choice to the listener given to the
 * constructor.
 */
package com.b2c.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with one choice for a sent connect request. The listener receives the literal
 * "Cancel Request", and the sheet then closes.
 */
public class CancelRequestDialogFragment extends BottomSheetDialogFragment {

    private OnOptionSelectedListener mOnOptionSelectedListener;

    /**
     * The system recreates fragments through a no-argument constructor; an instance built this way
     * has no listener, so a tap only closes the sheet.
     */
    public CancelRequestDialogFragment() {
    }

    public CancelRequestDialogFragment(OnOptionSelectedListener onOptionSelectedListener) {
        mOnOptionSelectedListener = onOptionSelectedListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme() is overridden below, so the sheet is built with BottomSheetDialogTheme.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancel_request_dialog, container, false);
        // Binding must follow inflation so the click handler is attached to the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.text_cancel)
    void onChangeTapped() {
        // Null after recreation through the empty constructor.
        if (mOnOptionSelectedListener != null) {
            mOnOptionSelectedListener.onOptionSelection("Cancel Request");
        }
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public interface OnOptionSelectedListener {
        void onOptionSelection(String option);
    }
}
