/*
 * Binds the voucher location list layout: a LinearLayout root holding a header view and a
 * horizontal list view, exposed as listHeader and horizontalList. inflate creates the tree
 * detached and calls bind. bind resolves both children before building the holder and throws with
 * the resource name of the first absent one.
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

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationHorizontalListView;
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationListHeaderView;

public final class VoucherLocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VoucherLocationHorizontalListView horizontalList;

  @NonNull
  public final VoucherLocationListHeaderView listHeader;

  private VoucherLocationListBinding(@NonNull LinearLayout rootView,
      @NonNull VoucherLocationHorizontalListView horizontalList,
      @NonNull VoucherLocationListHeaderView listHeader) {
    this.rootView = rootView;
    this.horizontalList = horizontalList;
    this.listHeader = listHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, then added by hand only when asked. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherLocationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before its header, so if both are absent the message names
      // vVoucherLocationList.
      id = R.id.vVoucherLocationList;
      VoucherLocationHorizontalListView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.vVoucherLocationListHeader;
      VoucherLocationListHeaderView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      // The cast and construction happen only after both children are found.
      return new VoucherLocationListBinding((LinearLayout) rootView, horizontalList, listHeader);
    }
    // getResourceName turns the int id into a readable package:type/entry string, which ends the
    // thrown NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
