/*
 * Binds the view_voucher_location_ticket layout, a LinearLayout root holding one
 * VoucherTicketView. inflate builds the tree, and bind resolves that single child, throwing a
 * NullPointerException naming R.id.vVoucherTicket if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherLocationTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VoucherTicketView voucherTicket;

  private VoucherLocationTicketBinding(@NonNull LinearLayout rootView,
      @NonNull VoucherTicketView voucherTicket) {
    this.rootView = rootView;
    this.voucherTicket = voucherTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherLocationTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. With attachToParent true, addView needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_voucher_location_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherLocationTicketBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the error after it can name the failed lookup.
    // With only one lookup, that can only be vVoucherTicket.
    int id;
    missingId: {
      id = R.id.vVoucherTicket;
      VoucherTicketView voucherTicket = ViewBindings.findChildViewById(rootView, id);
      if (voucherTicket == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookup succeeds, so a missing ticket is reported
      // before a wrong root type.
      return new VoucherLocationTicketBinding((LinearLayout) rootView, voucherTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
