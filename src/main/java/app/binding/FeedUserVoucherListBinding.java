/*
 * Binds the view_feed_user_voucher_list layout: inflate creates the tree and bind resolves the
 * see-all button, the empty-state text and the horizontal voucher list under a LinearLayout root,
 * throwing with the first missing id. The root doubles as the vRoot field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.voucher.FeedUserVoucherHorizontalListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedUserVoucherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSeeAll;

  @NonNull
  public final TextView tvVoucherEmpty;

  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final FeedUserVoucherHorizontalListView vVoucherList;

  /**
   * Fields take different names from the parameters: seeAllButton goes to btnSeeAll,
   * voucherEmptyText to tvVoucherEmpty and container to vRoot. Only bind can reach this
   * constructor.
   */
  private FeedUserVoucherListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton seeAllButton, @NonNull TextView voucherEmptyText,
      @NonNull LinearLayout container,
      @NonNull FeedUserVoucherHorizontalListView voucherList) {
    this.rootView = rootView;
    this.btnSeeAll = seeAllButton;
    this.tvVoucherEmpty = voucherEmptyText;
    this.vRoot = container;
    this.vVoucherList = voucherList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedUserVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. With attachToParent false the returned
    // root is not in any view group, and the caller must add it.
    View root = inflater.inflate(R.layout.view_feed_user_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedUserVoucherListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      MaterialButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.tvVoucherEmpty;
      TextView voucherEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (voucherEmptyText == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds tvVoucherEmpty's value. The cast makes vRoot the
      // same object that getRoot returns.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.vVoucherList;
      FeedUserVoucherHorizontalListView voucherList = ViewBindings.findChildViewById(rootView, id);
      if (voucherList == null) {
        break missingId;
      }

      return new FeedUserVoucherListBinding((LinearLayout) rootView, seeAllButton, voucherEmptyText,
          container, voucherList);
    }
    // If btnSeeAll and tvVoucherEmpty are present and vVoucherList is absent, id ends as the
    // vVoucherList id and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
