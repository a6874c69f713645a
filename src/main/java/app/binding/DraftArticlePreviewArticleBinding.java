/*
 * Binds view_draft_article_preview_article_article, a LinearLayout root that holds one
 * ArticlePreviewView under id vArticle. bind returns the binding when that child is found.
 * Otherwise it throws a NullPointerException whose message names the missing vArticle resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;

public final class DraftArticlePreviewArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id vArticle, so the field name and the id differ.
   */
  @NonNull
  public final ArticlePreviewView articlePreview;

  private DraftArticlePreviewArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ArticlePreviewView articlePreview) {
    this.rootView = rootView;
    this.articlePreview = articlePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftArticlePreviewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching, if requested, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.view_draft_article_preview_article_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftArticlePreviewArticleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      id = R.id.vArticle;
      // Only views below the root are searched, so a root that carries id vArticle itself does not
      // satisfy this lookup.
      ArticlePreviewView articlePreview = ViewBindings.findChildViewById(rootView, id);
      if (articlePreview == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only when vArticle was found.
      return new DraftArticlePreviewArticleBinding((LinearLayout) rootView, articlePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
