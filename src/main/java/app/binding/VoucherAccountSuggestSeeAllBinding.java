/*
 * Binds the view_voucher_account_suggest_see_all layout: a BditTicketView root with one
 * LinearLayout child, found by ID. bind throws a NullPointerException naming that ID if it is
 * absent. inflate builds the tree unattached, adds it to the parent if asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditTicketView;
import com.meltatra.longtunman.R;

public final class VoucherAccountSuggestSeeAllBinding implements ViewBinding {
  @NonNull
  private final BditTicketView rootView;

  /**
   * Found under R.id.vRoot. It is a child of the tree and a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout vRoot;

  private VoucherAccountSuggestSeeAllBinding(@NonNull BditTicketView rootView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.vRoot = rootLayout;
  }

  @Override
  @NonNull
  public BditTicketView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherAccountSuggestSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the BditTicketView, not the parent.
    View root = inflater.inflate(R.layout.view_voucher_account_suggest_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherAccountSuggestSeeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so it is the only ID the message can ever name.
      id = R.id.vRoot;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root must be a BditTicketView, or this cast throws even though vRoot was found.
      return new VoucherAccountSuggestSeeAllBinding((BditTicketView) rootView, rootLayout);
    }
    // Reached only when vRoot was not found. Its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
