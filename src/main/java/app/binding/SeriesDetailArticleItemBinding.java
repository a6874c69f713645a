/*
 * Binds the view_series_detail_article_item layout, a LinearLayout root containing an article
 * preview view. bind takes the root as the container field and looks up the preview child. It
 * returns the wrapper or throws a NullPointerException naming the preview's id; inflate builds the
 * tree first.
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

public final class SeriesDetailArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vArticleContainer;

  @NonNull
  public final ArticlePreviewView viewArticleTeaser;

  private SeriesDetailArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ArticlePreviewView articleTeaserView) {
    this.rootView = rootView;
    this.vArticleContainer = contentLayout;
    this.viewArticleTeaser = articleTeaserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailArticleItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup, so it cannot be missing; a
      // non-LinearLayout root throws ClassCastException before id is set.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Only this id can reach the error path, since the container needs no search.
      id = R.id.viewArticleTeaser;
      ArticlePreviewView articleTeaserView = ViewBindings.findChildViewById(rootView, id);
      if (articleTeaserView == null) {
        break missingId;
      }

      return new SeriesDetailArticleItemBinding((LinearLayout) rootView, contentLayout,
          articleTeaserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SeriesDetailArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_series_detail_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
