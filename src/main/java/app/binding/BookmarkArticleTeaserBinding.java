/*
 * Wraps an inflated RelativeLayout and its ArticlePreviewView child so callers reach both through
 * fields; inflate creates the tree and bind resolves and checks the child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;

public final class BookmarkArticleTeaserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout vArticleTeaser;

  @NonNull
  public final ArticlePreviewView vPreview;

  private BookmarkArticleTeaserBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull ArticlePreviewView vPreview) {
    this.root = root;
    // vArticleTeaser is the same object as root, cast in bind, not a separate child view.
    this.vArticleTeaser = container;
    this.vPreview = vPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookmarkArticleTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bookmark_article_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkArticleTeaserBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root view is not a RelativeLayout, before any
    // child is looked up.
    RelativeLayout container = (RelativeLayout) rootView;

    // findChildViewById searches the descendants of rootView; a null result means the layout has
    // no view with this id, and the error below reports its resource name.
    ArticlePreviewView vPreview = ViewBindings.findChildViewById(rootView, R.id.vPreview);
    if (vPreview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vPreview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BookmarkArticleTeaserBinding((RelativeLayout) rootView, container, vPreview);
  }
}
