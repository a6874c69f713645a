/*
 * Binds a preview layout that holds a single multi-column feed article view inside a LinearLayout.
 * Inflating and binding an existing root both end in bind. bind returns a binding only when
 * vFeedMultiColumnArticle is found and otherwise throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView;

/**
 * A view binding class for the layout <code>view_boost_multiple_column_article_preview.xml</code>.
 */
public final class ViewBoostMultipleColumnArticlePreviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The custom article view is exposed directly, not wrapped in a nested binding.
   */
  public final FeedMultiColumnArticleView vFeedMultiColumnArticle;

  private ViewBoostMultipleColumnArticlePreviewBinding(LinearLayout rootView,
      FeedMultiColumnArticleView vFeedMultiColumnArticle) {
    this.rootView = rootView;
    this.vFeedMultiColumnArticle = vFeedMultiColumnArticle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBoostMultipleColumnArticlePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachToParent is applied afterwards so that bind works
    // on the same root in both cases.
    View root = inflater.inflate(R.layout.view_boost_multiple_column_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBoostMultipleColumnArticlePreviewBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.vFeedMultiColumnArticle;
      FeedMultiColumnArticleView vFeedMultiColumnArticle = ViewBindings.findChildViewById(rootView, id);
      if (vFeedMultiColumnArticle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewBoostMultipleColumnArticlePreviewBinding((LinearLayout) rootView,
          vFeedMultiColumnArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
