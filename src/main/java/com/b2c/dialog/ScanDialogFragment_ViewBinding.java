/*
 * Attaches click handlers to the business-card container and the QR-code text of a
 * ScanDialogFragment's view. Each handler calls the matching fragment method through a debouncing
 * listener. Both views are kept so unbind can clear their listeners. unbind throws if it is called
 * twice, because the first call nulls target.
 */
package com.b2c.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2c.R;

public class ScanDialogFragment_ViewBinding implements Unbinder {
  private ScanDialogFragment target;

  private View businessCardView;

  private View scanQrView;

  public ScanDialogFragment_ViewBinding(final ScanDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.constraint_business_card, "method 'onBusinessCardTapped'");
    businessCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessCardTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_scan_qr_code, "method 'onScanQrTapped'");
    scanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQrTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // There are no fragment fields to clear here, so only the listeners and the stored views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    businessCardView.setOnClickListener(null);
    businessCardView = null;
    scanQrView.setOnClickListener(null);
    scanQrView = null;
  }
}
