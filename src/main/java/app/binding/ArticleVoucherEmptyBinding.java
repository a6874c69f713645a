/*
 * Binds the empty voucher layout, which exposes only its root LinearLayout; inflate builds the
 * tree and passes it to bind, which wraps the root with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;

public final class ArticleVoucherEmptyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ArticleVoucherEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleVoucherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_voucher_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleVoucherEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation besides the
    // cast below, which throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArticleVoucherEmptyBinding((LinearLayout) rootView);
  }
}
