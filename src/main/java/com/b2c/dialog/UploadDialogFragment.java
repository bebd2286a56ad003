/*
 * Bottom sheet that asks whether to use the camera or the gallery and reports "Camera" or
 * "Gallery" to its listener before closing. The listener comes only from the one-argument
 * constructor; without one, the sheet dismisses itself in onCreate. getTheme supplies the
 * BottomSheetDialogTheme style, which onCreateDialog passes to the BottomSheetDialog it builds.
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

public class UploadDialogFragment extends BottomSheetDialogFragment {
    private OnOptionSelectedListener mOnOptionSelectedListener;

    public UploadDialogFragment() {
        // Used by the framework when the sheet is restored; no listener is available then.
    }

    public UploadDialogFragment(OnOptionSelectedListener listener) {
        mOnOptionSelectedListener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (mOnOptionSelectedListener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding attaches click handlers to the text_camera and text_gallery views and fails if
        // either id is absent from the layout.
        View view = inflater.inflate(R.layout.dialog_upload_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.text_camera)
    void onCameraTapped() {
        mOnOptionSelectedListener.onOptionSelection("Camera");
        dismiss();
    }

    @OnClick(R.id.text_gallery)
    void onGalleryTapped() {
        mOnOptionSelectedListener.onOptionSelection("Gallery");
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
