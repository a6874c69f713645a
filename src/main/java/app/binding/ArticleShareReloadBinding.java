/*
 * Binds a ConstraintLayout root inflated from a layout resource to typed references for one Group
 * and two TextViews. inflate builds the view tree and passes it to bind, which looks up each child
 * by id and fails fast with the missing view's resource name. Callers then read the public fields
 * and getRoot instead of calling findViewById themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class ArticleShareReloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Group loadingTextGroup;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvTitle;

  private ArticleShareReloadBinding(@NonNull ConstraintLayout root,
      @NonNull Group loadingTextGroup, @NonNull TextView tvReload, @NonNull TextView tvTitle) {
    this.root = root;
    this.loadingTextGroup = loadingTextGroup;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleShareReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_share_reload_auto_saved_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleShareReloadBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id on the first view not
    // found, and the views after it are never searched.
    missingId: {
      id = R.id.loadingTextGroup;
      Group loadingTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextGroup == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ArticleShareReloadBinding((ConstraintLayout) rootView, loadingTextGroup, tvReload,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
