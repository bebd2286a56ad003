/*
 * Bottom sheet offering two scan modes, business card and QR code, that reports the choice to a
 * listener and then closes. The mode passed on is a string resource id,
 * R.string.scan_business_card or R.string.scan_qrcode, not text. The listener comes only from the
 * one-argument constructor. A sheet created without a listener dismisses itself in onCreate.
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

public class ScanDialogFragment extends BottomSheetDialogFragment {
    private OnOptionSelectedListener mOnOptionSelectedListener;

    public ScanDialogFragment() {
        // Used by the framework when the sheet is restored; no listener is available then.
    }

    public ScanDialogFragment(OnOptionSelectedListener listener) {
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
        View view = inflater.inflate(R.layout.dialog_scan, container, false);
        // No fields are bound here; binding only attaches the two click handlers.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.constraint_business_card)
    void onBusinessCardTapped() {
        // The business card target is a whole constraint layout, so a tap anywhere inside it
        // counts.
        mOnOptionSelectedListener.onOptionSelection(R.string.scan_business_card);
        dismiss();
    }

    @OnClick(R.id.text_scan_qr_code)
    void onScanQrTapped() {
        mOnOptionSelectedListener.onOptionSelection(R.string.scan_qrcode);
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public interface OnOptionSelectedListener {
        void onOptionSelection(final int cameraMode);
    }
}
