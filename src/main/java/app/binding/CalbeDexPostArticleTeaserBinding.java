/*
 * Wraps the view tree inflated from R.layout.view_series_select_post_article_teaser. It exposes
 * the ConstraintLayout root, the ArticlePreviewView at R.id.viewArticleTeaser and the plain View
 * at R.id.viewDisable. Callers either call inflate, which builds the tree and hands it to bind, or
 * call bind directly on an existing tree. bind resolves both children before the constructor runs,
 * so both child fields of a returned instance are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalbeDexPostArticleTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArticlePreviewView articleTeaser;

  @NonNull
  public final View disableView;

  private CalbeDexPostArticleTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticlePreviewView articleTeaser, @NonNull View disableView) {
    this.rootView = rootView;
    this.articleTeaser = articleTeaser;
    this.disableView = disableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalbeDexPostArticleTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Adding happens in the next step, so both paths end in bind.
    View root = inflater.inflate(R.layout.view_series_select_post_article_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalbeDexPostArticleTeaserBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block reports the first child that
    // could not be found.
    missingId: {
      id = R.id.viewArticleTeaser;
      ArticlePreviewView articleTeaser = (ArticlePreviewView) ViewBindings.findChildViewById(rootView, id);
      if (articleTeaser == null) {
        break missingId;
      }

      id = R.id.viewDisable;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      return new CalbeDexPostArticleTeaserBinding((ConstraintLayout) rootView, articleTeaser,
          disableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
