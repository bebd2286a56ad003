/*
 * Shows a bottom sheet with Change and Remove choices, reports the tapped one to the constructor's
 * listener as the string "Change" or "Remove", and then closes itself. If the framework recreates
 * the sheet through the no-argument constructor, the listener is null, so onCreate dismisses the
 * sheet at once and the click handlers never run without a listener.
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

public class ChangeDialogFragment extends BottomSheetDialogFragment {

  private OnOptionSelectedListener mOnOptionSelectedListener;

  public ChangeDialogFragment() {
    // Used by the framework when the sheet is restored; no listener is available then.
  }

  public ChangeDialogFragment(OnOptionSelectedListener onOptionSelectedListener) {
    mOnOptionSelectedListener = onOptionSelectedListener;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (mOnOptionSelectedListener == null) {
      dismiss();
    }
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new BottomSheetDialog(requireContext(), getTheme());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_change_remove, container, false);
    // Binds the @OnClick handlers to text_change and text_remove in the inflated layout, so both
    // ids must be present in dialog_change_remove.
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.text_change) void onChangeTapped() {
    mOnOptionSelectedListener.onOptionSelection("Change");
    dismiss();
  }

  @OnClick(R.id.text_remove) void onRemoveTapped() {
    mOnOptionSelectedListener.onOptionSelection("Remove");
    dismiss();
  }

  @Override public int getTheme() {
    return R.style.BottomSheetDialogTheme;
  }

  public interface OnOptionSelectedListener {

    void onOptionSelection(String option);

  }

}
