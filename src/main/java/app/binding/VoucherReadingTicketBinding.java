/*
 * Binds a layout whose root is itself a VoucherTicketView, exposing that one view as both
 * getRoot() and ticketView. inflate builds it from the reading-ticket layout, and bind only
 * null-checks and casts the root, so there are no children to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView;

import androidx.viewbinding.ViewBinding;

public final class VoucherReadingTicketBinding implements ViewBinding {
  private final VoucherTicketView root;

  public final VoucherTicketView ticketView;

  private VoucherReadingTicketBinding(VoucherTicketView root, VoucherTicketView ticketView) {
    this.root = root;
    this.ticketView = ticketView;
  }

  @Override
  public VoucherTicketView getRoot() {
    return root;
  }

  public static VoucherReadingTicketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voucher_reading_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherReadingTicketBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check: a root of another class throws ClassCastException, and no
    // missing-view message is produced.
    VoucherTicketView ticketView = (VoucherTicketView) rootView;

    return new VoucherReadingTicketBinding((VoucherTicketView) rootView, ticketView);
  }
}
