/*
 * Bottom sheet with two profile actions, share and edit, built on a general more-options layout.
 * Two of that layout's rows are hidden and the copy row is relabelled. A tap passes a fixed string
 * to the listener and then closes the sheet. The listener is set only through the one-argument
 * constructor. When the sheet is created without one, it dismisses itself in onCreate.
 */
package com.b2c.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ProfileMoreOptionsDialogFragment extends BottomSheetDialogFragment {
    private OnOptionSelectedListener mOnOptionSelectedListener;

    public ProfileMoreOptionsDialogFragment() {
        // Used by the framework when the sheet is restored; no listener is available then.
    }

    public ProfileMoreOptionsDialogFragment(OnOptionSelectedListener listener) {
        mOnOptionSelectedListener = listener;
    }

    /**
     * These fields are package-private so the companion binding class can assign them after
     * inflation.
     */
    @BindView(R.id.text_share)
    TextView textShare;
    @BindView(R.id.text_add_to_calender)
    TextView textAddToCalender;
    @BindView(R.id.text_copy)
    TextView textCopy;
    @BindView(R.id.text_not_interseted)
    TextView textNotInterseted;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (mOnOptionSelectedListener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Takes its theme from getTheme, so the sheet uses the BottomSheetDialogTheme style.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more_options, container, false);
        ButterKnife.bind(this, view);

        textAddToCalender.setVisibility(View.GONE);
        textNotInterseted.setVisibility(View.GONE);
        textCopy.setText("Edit Profile");
        return view;
    }

    @OnClick(R.id.text_share)
    void onShareTapped() {
        mOnOptionSelectedListener.onOptionSelection("Share");
        dismiss();
    }

    @OnClick(R.id.text_copy)
    void onEditProfileTapped() {
        // The row bound as text_copy is the one shown as Edit Profile, so it reports "Edit".
        mOnOptionSelectedListener.onOptionSelection("Edit");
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
