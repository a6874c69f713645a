/*
 * Binds the view_feed_series_preview_article layout, a LinearLayout root wrapping one article
 * preview view. inflate creates the tree and bind performs the single required lookup, so the only
 * possible error names vArticlePreview.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelbeZoPreviewArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArticlePreviewView vArticlePreview;

  private SelbeZoPreviewArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ArticlePreviewView articlePreview) {
    this.rootView = rootView;
    this.vArticlePreview = articlePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelbeZoPreviewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the parent shape the layout parameters. The root is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_series_preview_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelbeZoPreviewArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.vArticlePreview;
      ArticlePreviewView articlePreview = ViewBindings.findChildViewById(rootView, id);
      if (articlePreview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The root is exposed only through getRoot.
      return new SelbeZoPreviewArticleBinding((LinearLayout) rootView, articlePreview);
    }
    // With a single lookup, id here is always vArticlePreview's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
