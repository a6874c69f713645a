/*
 * Binds the view_boost_multiple_column_article_video_preview layout, whose LinearLayout root must
 * hold one FeedMultiColumnArticleVideoView. inflate creates the tree, adds it to parent only when
 * asked, and passes it to bind. bind returns the binding or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostMultipleColumnArticleVideoPreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up under id vFeedMultiColumnArticle, a name that does not match the field.
   */
  public final FeedMultiColumnArticleVideoView articleVideoView;

  private BoostMultipleColumnArticleVideoPreviewBinding(LinearLayout rootView,
      FeedMultiColumnArticleVideoView articleVideoView) {
    this.rootView = rootView;
    this.articleVideoView = articleVideoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BoostMultipleColumnArticleVideoPreviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. When attachToParent is true, parent must be
    // non-null, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.view_boost_multiple_column_article_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BoostMultipleColumnArticleVideoPreviewBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast assumes the view under this id is a FeedMultiColumnArticleVideoView. Any other
      // type fails with a ClassCastException, not the missing-view error.
      FeedMultiColumnArticleVideoView articleVideoView = (FeedMultiColumnArticleVideoView) ViewBindings.findChildViewById(rootView, R.id.vFeedMultiColumnArticle);
      if (articleVideoView == null) {
        id = R.id.vFeedMultiColumnArticle;
        break missingId;
      }

      return new BoostMultipleColumnArticleVideoPreviewBinding((LinearLayout) rootView,
          articleVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
