/*
 * Wraps the view tree of a short article item. inflate builds it, and bind resolves four required
 * descendants in a fixed order (statistics, author, preview photo, teaser text), then returns one
 * object holding them. A missing descendant stops the lookup there and raises a
 * NullPointerException naming it, so later ids are never searched. Each cast assumes the layout
 * declares that id with the matching class; a mismatch fails with ClassCastException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView;
import com.meltatra.longtunman.common.article.view.cache.ArticleStatShortView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ArticleStatShortView articleStatView;

  @NonNull
  public final ArticleAuthorView authorView;

  @NonNull
  public final PreviewPhotoView previewPhotoView;

  @NonNull
  public final TextView teaserText;

  @NonNull
  public final LinearLayout container;

  private ArticleShortBinding(@NonNull LinearLayout root,
      @NonNull ArticleStatShortView articleStatView, @NonNull ArticleAuthorView authorView,
      @NonNull PreviewPhotoView previewPhotoView, @NonNull TextView teaserText,
      @NonNull LinearLayout container) {
    this.root = root;
    this.articleStatView = articleStatView;
    this.authorView = authorView;
    this.previewPhotoView = previewPhotoView;
    this.teaserText = teaserText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_short, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; bind receives the inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id still holds the one that
      // failed. For example, if authorView is missing, the message names authorView and
      // previewPhotoView is never searched.
      id = R.id.articleStatView;
      ArticleStatShortView articleStatView = (ArticleStatShortView) ViewBindings.findChildViewById(rootView, id);
      if (articleStatView == null) {
        break missingId;
      }

      id = R.id.authorView;
      ArticleAuthorView authorView = (ArticleAuthorView) ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.previewPhotoView;
      PreviewPhotoView previewPhotoView = (PreviewPhotoView) ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoView == null) {
        break missingId;
      }

      id = R.id.teaserText;
      TextView teaserText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teaserText == null) {
        break missingId;
      }

      // The root layout is also exposed as the container
      LinearLayout container = (LinearLayout) rootView;

      // rootView is passed twice, as root and as container, so getRoot() and the container field
      // refer to one LinearLayout.
      return new ArticleShortBinding((LinearLayout) rootView, articleStatView, authorView,
          previewPhotoView, teaserText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
