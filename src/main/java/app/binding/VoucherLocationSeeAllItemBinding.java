/*
 * Binds an item layout whose root is itself a BditTicketView. With no child views to resolve, bind
 * only checks the root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditTicketView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class VoucherLocationSeeAllItemBinding implements ViewBinding {
  @NonNull
  private final BditTicketView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root as both constructor
   * arguments.
   */
  @NonNull
  public final BditTicketView vRoot;

  private VoucherLocationSeeAllItemBinding(@NonNull BditTicketView rootView,
      @NonNull BditTicketView ticket) {
    this.rootView = rootView;
    this.vRoot = ticket;
  }

  @Override
  @NonNull
  public BditTicketView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherLocationSeeAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voucher_location_see_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherLocationSeeAllItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BditTicketView.
    BditTicketView ticket = (BditTicketView) rootView;

    return new VoucherLocationSeeAllItemBinding((BditTicketView) rootView, ticket);
  }
}
