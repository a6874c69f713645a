/*
 * Binds a page selector row holding an account view and a check icon under a LinearLayout root.
 * bind looks up ivCheck then vAccountCache, builds the binding when both exist, and otherwise
 * throws naming the first missing id.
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
import com.meltatra.longtunman.view.user.AccountCacheView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountCacheView vAccountCache;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Takes ivCheck before vAccountCache, the reverse of the field order above.
   */
  private PageSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull AccountCacheView vAccountCache) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.vAccountCache = vAccountCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment is explicit below so the row root is always
    // returned, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_page_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.ivCheck);
      if (ivCheck == null) {
        id = R.id.ivCheck;
        break missingId;
      }

      AccountCacheView vAccountCache = ViewBindings.findChildViewById(rootView, R.id.vAccountCache);
      if (vAccountCache == null) {
        id = R.id.vAccountCache;
        break missingId;
      }

      // The root is cast only here; a root that is not a LinearLayout throws ClassCastException
      // even after both children were found.
      return new PageSelectorBinding((LinearLayout) rootView, ivCheck, vAccountCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
