/*
 * Binds R.layout.view_feed_stock_page_article_preview, a RoundedCornerLinearLayout root holding
 * one ArticlePreviewView at R.id.vArticleDetail. inflate builds the tree and delegates to bind,
 * which finds that single child and throws if it is absent. As a result, articleDetail is non-null
 * on any returned binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedStockPageArticlePreviewBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLinearLayout rootView;

  @NonNull
  public final ArticlePreviewView articleDetail;

  private FeedStockPageArticlePreviewBinding(@NonNull RoundedCornerLinearLayout rootView,
      @NonNull ArticlePreviewView articleDetail) {
    this.rootView = rootView;
    this.articleDetail = articleDetail;
  }

  @Override
  @NonNull
  public RoundedCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedStockPageArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here. Attaching happens below
    // when requested, and bind sees the same view either way.
    View root = inflater.inflate(R.layout.view_feed_stock_page_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedStockPageArticlePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vArticleDetail;
      ArticlePreviewView articleDetail = (ArticlePreviewView) ViewBindings.findChildViewById(rootView, id);
      if (articleDetail == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, so a missing child is reported before a
      // wrong root type would be.
      return new FeedStockPageArticlePreviewBinding((RoundedCornerLinearLayout) rootView, articleDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
