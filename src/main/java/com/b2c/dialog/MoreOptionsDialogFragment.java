/*
 * Bottom sheet of actions: taps on Share, Copy and the not-interested row each pass a fixed string
 * to an optional listener and then close the sheet. A missing listener is tolerated, because each
 * handler checks for it first. A sheet built with the no-argument constructor still closes on tap,
 * without reporting anything.
 */
package com.b2c.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MoreOptionsDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.text_share)
    TextView textShare;
    @BindView(R.id.text_add_to_calender)
    TextView textAddToCalender;
    @BindView(R.id.text_copy)
    TextView textCopy;
    @BindView(R.id.text_not_interseted)
    TextView textNotInterseted;

    private OnOptionSelectedListener mOnOptionSelectedListener;

    public MoreOptionsDialogFragment() {
    }

    public MoreOptionsDialogFragment(OnOptionSelectedListener onOptionSelectedListener) {
        this.mOnOptionSelectedListener = onOptionSelectedListener;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only defers to the superclass; unlike OptionDialog, it does not dismiss when no listener
        // was supplied.
        super.onCreate(savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme from getTheme is passed so the sheet uses BottomSheetDialogTheme.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more_options, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.text_share)
    void onShareTapped() {
        if (mOnOptionSelectedListener != null)
            mOnOptionSelectedListener.onOptionSelection("Share");
        dismiss();
    }

    @OnClick(R.id.text_copy)
    void onCopyTapped() {
        // Each handler reports first and dismisses afterwards, so the listener runs while the
        // sheet is still showing.
        if (mOnOptionSelectedListener != null)
            mOnOptionSelectedListener.onOptionSelection("Copy");
        dismiss();
    }

    @OnClick(R.id.text_not_interseted)
    void onNotStartedTapped() {
        // Sends the literal "Not Started"; callers must match this exact string.
        if (mOnOptionSelectedListener != null)
            mOnOptionSelectedListener.onOptionSelection("Not Started");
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
