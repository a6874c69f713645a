/*
 * Wraps the view_feed_engagement_stat layout, a LinearLayout holding three required custom views:
 * an ArticleAuthorReachView, an ArticleBoostView and a FeedEngagementView. inflate creates the
 * views and passes the root to bind, which finds each child by id and builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView;
import com.meltatra.longtunman.common.article.view.cache.ArticleBoostView;
import com.meltatra.longtunman.common.feed.view.FeedEngagementView;

public final class FeedEngagementStatBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout root;

  public final ArticleAuthorReachView vAuthorReach;

  public final ArticleBoostView vBoost;

  public final FeedEngagementView vEngagementSecond;

  private FeedEngagementStatBinding(LinearLayout root, ArticleAuthorReachView authorReach,
      ArticleBoostView boost, FeedEngagementView engagementSecond) {
    this.root = root;
    this.vAuthorReach = authorReach;
    this.vBoost = boost;
    this.vEngagementSecond = engagementSecond;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run as vAuthorReach, vBoost, vEngagementSecond, and the first one returning null stops
   * the chain and is the one named in the exception. With vBoost missing, id still equals the
   * vBoost id when the block is left, and vEngagementSecond is never searched. The final cast
   * needs the root to be a LinearLayout.
   */
  public static FeedEngagementStatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vAuthorReach;
      ArticleAuthorReachView authorReach = (ArticleAuthorReachView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (authorReach != null) {
        id = R.id.vBoost;
        ArticleBoostView boost = (ArticleBoostView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (boost != null) {
          id = R.id.vEngagementSecond;
          FeedEngagementView engagementSecond = (FeedEngagementView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (engagementSecond != null) {
            return new FeedEngagementStatBinding((LinearLayout) rootView, authorReach, boost, engagementSecond);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static FeedEngagementStatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. It is then added
    // to parent only when attachToParent is true, which in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_engagement_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FeedEngagementStatBinding.bind(root);
  }
}
