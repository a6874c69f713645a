/*
 * Binds the view_search_suggest_item layout, whose root is an AccountCacheView and the only view
 * it exposes. bind has no child ids to resolve. After a null check it casts the root and stores it
 * as both rootView and vAccountCache, so both references always point to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.user.AccountCacheView;

import androidx.viewbinding.ViewBinding;

public final class SearchSuggestItemBinding implements ViewBinding {
  @NonNull
  private final AccountCacheView rootView;

  @NonNull
  public final AccountCacheView vAccountCache;

  private SearchSuggestItemBinding(@NonNull AccountCacheView rootView,
      @NonNull AccountCacheView accountView) {
    this.rootView = rootView;
    this.vAccountCache = accountView;
  }

  @Override
  @NonNull
  public AccountCacheView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_suggest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, not the NullPointerException the
    // check above raises for a null root.
    AccountCacheView accountView = (AccountCacheView) rootView;

    return new SearchSuggestItemBinding((AccountCacheView) rootView, accountView);
  }
}
