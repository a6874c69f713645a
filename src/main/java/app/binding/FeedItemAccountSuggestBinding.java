/*
 * Binds the account suggestion feed item, whose root view is itself the suggestion list; bind
 * casts the root and stores it twice, as the root and as accountSuggestList, so both refer to the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.accountSuggest.AccountSuggestListView;

public final class FeedItemAccountSuggestBinding implements ViewBinding {

  @NonNull
  private final AccountSuggestListView rootView;

  @NonNull
  public final AccountSuggestListView accountSuggestList;

  private FeedItemAccountSuggestBinding(@NonNull AccountSuggestListView rootView,
      @NonNull AccountSuggestListView accountSuggestList) {
    this.rootView = rootView;
    this.accountSuggestList = accountSuggestList;
  }

  @Override
  @NonNull
  public AccountSuggestListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemAccountSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_item_account_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemAccountSuggestBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this null check and the cast are the only validation; a root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AccountSuggestListView accountSuggestList = (AccountSuggestListView) rootView;

    return new FeedItemAccountSuggestBinding(accountSuggestList, accountSuggestList);
  }
}
