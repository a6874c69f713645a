/*
 * Binds view_boost_detail_teaser_article: inflate creates the tree and attaches it to parent only
 * on request, and bind checks for the single required child before building the binding.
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

/**
 * Binds view_boost_detail_teaser_article. Its only child is an ArticlePreviewView under
 * vArticlePreviewArticle, not the vArticlePreview ID used by JalraRenBinding.
 */
public final class ViewSolteBexTeaserArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Non-null for the binding's lifetime, because bind throws rather than construct the object
   * without it.
   */
  @NonNull
  public final ArticlePreviewView vArticlePreviewArticle;

  private ViewSolteBexTeaserArticleBinding(@NonNull LinearLayout root,
      @NonNull ArticlePreviewView articlePreview) {
    this.root = root;
    this.vArticlePreviewArticle = articlePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolteBexTeaserArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when provided, only supplies layout params; the root is added to it below only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_boost_detail_teaser_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolteBexTeaserArticleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means vArticlePreviewArticle was not found, and that name
    // goes into the exception message.
    missingId: {
      id = R.id.vArticlePreviewArticle;
      ArticlePreviewView articlePreview = ViewBindings.findChildViewById(rootView, R.id.vArticlePreviewArticle);
      if (articlePreview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewSolteBexTeaserArticleBinding((LinearLayout) rootView, articlePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
