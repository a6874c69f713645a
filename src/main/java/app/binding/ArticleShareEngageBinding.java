/*
 * Wraps the view_article_share_engage layout, whose LinearLayout root must contain a
 * FeedEngagementStatView with id vArticleEngagementStatCache. inflate creates the layout and bind
 * resolves that single child or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleShareEngageBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Exposed under a different name from its layout id; bind searches for
   * vArticleEngagementStatCache.
   */
  public final FeedEngagementStatView engagementStatView;

  private ArticleShareEngageBinding(LinearLayout rootView,
      FeedEngagementStatView vArticleEngagementStatCache) {
    this.rootView = rootView;
    this.engagementStatView = vArticleEngagementStatCache;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ArticleShareEngageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_share_engage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleShareEngageBinding bind(View rootView) {
    int id;
    // With only one required child, a break always reports vArticleEngagementStatCache as the
    // missing id.
    missingId: {
      id = R.id.vArticleEngagementStatCache;
      FeedEngagementStatView vArticleEngagementStatCache =
          (FeedEngagementStatView) ViewBindings.findChildViewById(rootView, id);
      if (vArticleEngagementStatCache == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ArticleShareEngageBinding((LinearLayout) rootView,
          vArticleEngagementStatCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
