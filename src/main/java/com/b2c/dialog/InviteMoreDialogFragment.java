/*
 * Bottom sheet offering two choices; it reports "Yes" or "No" to the listener given at
 * construction and then closes itself. The sheet takes BottomSheetDialogTheme from getTheme when
 * onCreateDialog builds its dialog. If the fragment exists without a listener, onCreate dismisses
 * it at once, so no choice is reported.
 */
package com.b2c.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class InviteMoreDialogFragment extends BottomSheetDialogFragment {

    private OnOptionSelectedListener mOnOptionSelectedListener;

    public InviteMoreDialogFragment() {
        // Used by the framework when the sheet is restored; no listener is available then.
    }

    public InviteMoreDialogFragment(OnOptionSelectedListener onOptionSelectedListener) {
        this.mOnOptionSelectedListener = onOptionSelectedListener;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance built by the no-argument constructor has no listener; closing it here means
        // a restored sheet is not left showing with nobody to report to.
        if (mOnOptionSelectedListener == null) {
            dismiss();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A BottomSheetDialog is built directly with the theme from getTheme so the sheet styling
        // applies.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite_more_options, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.text_yes)
    void onYesTapped() {
        // The listener receives the literal "Yes" (and "No" below), so these exact strings are the
        // contract with callers.
        mOnOptionSelectedListener.onOptionSelection("Yes");
        dismiss();
    }

    @OnClick(R.id.text_no)
    void onNoTapped() {
        mOnOptionSelectedListener.onOptionSelection("No");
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
