/*
 * Binds the view_feed_page_profile_header_category layout, a RelativeLayout with eleven required
 * children: a RelativeLayout for the category area, three LinearLayouts, a PageProfileCategoryView
 * and six TextViews for labels and counts. inflate creates the tree and bind resolves every child
 * in a fixed order. bind either returns an instance whose fields are all non-null or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.category.PageProfileCategoryView;

public final class PageProfileCategoryHeaderBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout root;

  /**
   * A separate RelativeLayout child under layoutCategory, not the root, even though both share the
   * RelativeLayout type.
   */
  public final RelativeLayout layoutCategory;

  public final LinearLayout layoutFollower;

  public final LinearLayout layoutStar;

  public final LinearLayout layoutStat;

  /**
   * Bound from the pageCategoryView id, not one matching the field name.
   */
  public final PageProfileCategoryView categoryView;

  public final TextView addCategory;

  /**
   * The follower and post pairs split a label from its count: followerLabel comes from
   * tvPageFollower and followerCount from tvPageFollowerCount, and postLabel and postCount follow
   * the same pattern from tvPagePost and tvPagePostCount.
   */
  public final TextView followerLabel;

  public final TextView followerCount;

  public final TextView postLabel;

  public final TextView postCount;

  public final TextView starCount;

  /**
   * The twelve parameters are assigned in the same order bind looks them up, with root first;
   * adding a view means updating the signature, the assignments and the call in bind together.
   */
  private PageProfileCategoryHeaderBinding(RelativeLayout root, RelativeLayout layoutCategory,
      LinearLayout layoutFollower, LinearLayout layoutStar, LinearLayout layoutStat,
      PageProfileCategoryView categoryView, TextView addCategory, TextView followerLabel,
      TextView followerCount, TextView postLabel, TextView postCount, TextView starCount) {
    this.root = root;
    this.layoutCategory = layoutCategory;
    this.layoutFollower = layoutFollower;
    this.layoutStar = layoutStar;
    this.layoutStat = layoutStat;
    this.categoryView = categoryView;
    this.addCategory = addCategory;
    this.followerLabel = followerLabel;
    this.followerCount = followerCount;
    this.postLabel = postLabel;
    this.postCount = postCount;
    this.starCount = starCount;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Lookup order is layoutCategory, layoutFollower, layoutStar, layoutStat, pageCategoryView,
   * tvAddCategory, tvPageFollower, tvPageFollowerCount, tvPagePost, tvPagePostCount,
   * tvPageStarCount. Each lookup is nested in the previous check. With tvPagePost absent, for
   * example, id ends as tvPagePost, and tvPagePostCount and tvPageStarCount are never searched.
   */
  public static PageProfileCategoryHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCategory;
      RelativeLayout layoutCategory = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory != null) {
        id = R.id.layoutFollower;
        LinearLayout layoutFollower = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (layoutFollower != null) {
          id = R.id.layoutStar;
          LinearLayout layoutStar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (layoutStar != null) {
            id = R.id.layoutStat;
            LinearLayout layoutStat = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutStat != null) {
              id = R.id.pageCategoryView;
              PageProfileCategoryView categoryView = (PageProfileCategoryView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (categoryView != null) {
                id = R.id.tvAddCategory;
                TextView addCategory = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (addCategory != null) {
                  id = R.id.tvPageFollower;
                  TextView followerLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                  if (followerLabel != null) {
                    id = R.id.tvPageFollowerCount;
                    TextView followerCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (followerCount != null) {
                      id = R.id.tvPagePost;
                      TextView postLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                      if (postLabel != null) {
                        id = R.id.tvPagePostCount;
                        TextView postCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (postCount != null) {
                          id = R.id.tvPageStarCount;
                          TextView starCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                          if (starCount != null) {
                            // Reached only when all eleven lookups succeed; the RelativeLayout
                            // cast of the root is the last requirement.
                            return new PageProfileCategoryHeaderBinding((RelativeLayout) rootView, layoutCategory, layoutFollower, layoutStar, layoutStat, categoryView, addCategory, followerLabel, followerCount, postLabel, postCount, starCount);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Only the first missing id gets named, so a layout lacking several views reports them one at
    // a time as each is supplied.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static PageProfileCategoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation with parent for layout params, then addView only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_page_profile_header_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PageProfileCategoryHeaderBinding.bind(root);
  }
}
