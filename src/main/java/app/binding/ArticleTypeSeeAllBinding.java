/*
 * Binds the view_article_type_see_all layout, whose LinearLayout root must contain a
 * MaterialButton with id btnSeeAll. inflate builds the layout and delegates to bind. bind resolves
 * that single button or throws NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleTypeSeeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnSeeAll;

  private ArticleTypeSeeAllBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton seeAllButton) {
    this.root = rootView;
    this.btnSeeAll = seeAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleTypeSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params for the root here; this call does not attach
    // it.
    View root = inflater.inflate(R.layout.view_article_type_see_all, parent, false);
    // A true attachToParent dereferences parent, so parent must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTypeSeeAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      MaterialButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ArticleTypeSeeAllBinding((LinearLayout) rootView, seeAllButton);
    }
    // btnSeeAll is the only id checked, so when this line runs id is always R.id.btnSeeAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
