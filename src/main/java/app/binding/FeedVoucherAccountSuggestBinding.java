/*
 * Binds the view_feed_voucher_account_suggest layout, whose root is itself the horizontal
 * account-suggestion list view. There are no child lookups. bind casts the root and stores it both
 * as the binding root and as accountSuggestList, so the two fields hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.vouchers.accountSuggest.FeedVoucherAccountSuggestHorizontalListView;

import androidx.viewbinding.ViewBinding;

public final class FeedVoucherAccountSuggestBinding implements ViewBinding {
  @NonNull
  private final FeedVoucherAccountSuggestHorizontalListView rootView;

  @NonNull
  public final FeedVoucherAccountSuggestHorizontalListView accountSuggestList;

  private FeedVoucherAccountSuggestBinding(
      @NonNull FeedVoucherAccountSuggestHorizontalListView rootView,
      @NonNull FeedVoucherAccountSuggestHorizontalListView accountSuggestList) {
    this.rootView = rootView;
    this.accountSuggestList = accountSuggestList;
  }

  @Override
  @NonNull
  public FeedVoucherAccountSuggestHorizontalListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVoucherAccountSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView directly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_feed_voucher_account_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVoucherAccountSuggestBinding bind(@NonNull View rootView) {
    // With no id lookups, this is the only check in bind. A null root fails here with the message
    // "rootView", not with an id name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is of any other type.
    FeedVoucherAccountSuggestHorizontalListView accountSuggestList = (FeedVoucherAccountSuggestHorizontalListView) rootView;

    return new FeedVoucherAccountSuggestBinding((FeedVoucherAccountSuggestHorizontalListView) rootView, accountSuggestList);
  }
}
