/*
 * Binds the view_voucher_detail_where_to_use layout: an icon and three LinearLayouts with ids
 * vLocations, vMore and vWheretoUse, under a LinearLayout root. inflate builds the tree and passes
 * the root to bind. bind resolves the four ids in order and throws, naming the first one absent,
 * so a returned binding has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

public final class VoucherDetailWhereToUseBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout locations;

  @NonNull
  public final LinearLayout vMore;

  @NonNull
  public final LinearLayout vWheretoUse;

  /**
   * Three of the parameters are LinearLayout, so their positions alone decide which field each
   * view lands in.
   */
  private VoucherDetailWhereToUseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreIcon, @NonNull LinearLayout locations, @NonNull LinearLayout more,
      @NonNull LinearLayout whereToUse) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.locations = locations;
    this.vMore = more;
    this.vWheretoUse = whereToUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailWhereToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false for the inflater and done by addView below. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_voucher_detail_where_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailWhereToUseBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id set to the view that was not found.
    int id;
    missingId: {
      // The icon is checked first, so its absence is reported even if the layouts are also
      // missing.
      id = R.id.ivMore;
      ImageView moreIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.vLocations;
      LinearLayout locations = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.vMore;
      LinearLayout more = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.vWheretoUse;
      LinearLayout whereToUse = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (whereToUse == null) {
        break missingId;
      }

      return new VoucherDetailWhereToUseBinding((LinearLayout) rootView, moreIcon, locations, more,
          whereToUse);
    }
    // The message carries the resource name, not the raw number, of the first missing id; for
    // example, a layout lacking only vMore reports R.id.vMore's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
