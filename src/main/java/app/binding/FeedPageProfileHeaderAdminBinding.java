/*
 * Exposes four LinearLayout children of a LinearLayout root, plus the root itself as container.
 * inflate builds the tree from its layout and calls bind, which looks the children up in a set
 * order. The first one not found ends the search and is named in a NullPointerException, so a
 * binding that is returned has all four child fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class FeedPageProfileHeaderAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutDraftArticle;

  @NonNull
  public final LinearLayout layoutInsights;

  @NonNull
  public final LinearLayout layoutScheduleArticle;

  @NonNull
  public final LinearLayout layoutSettingsProfile;

  /**
   * container comes last here but is declared second among the fields; bind passes its arguments
   * in this constructor's order.
   */
  private FeedPageProfileHeaderAdminBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutDraftArticle, @NonNull LinearLayout layoutInsights,
      @NonNull LinearLayout layoutScheduleArticle, @NonNull LinearLayout layoutSettingsProfile,
      @NonNull LinearLayout container) {
    this.root = root;
    this.layoutDraftArticle = layoutDraftArticle;
    this.layoutInsights = layoutInsights;
    this.layoutScheduleArticle = layoutScheduleArticle;
    this.layoutSettingsProfile = layoutSettingsProfile;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedPageProfileHeaderAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in inflate; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_page_profile_header_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPageProfileHeaderAdminBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // The search order is layoutDraftArticle, layoutInsights, layoutScheduleArticle,
    // layoutSettingsProfile; if both the second and fourth are missing, only the second is
    // reported.
    missingId: {
      id = R.id.layoutDraftArticle;
      LinearLayout layoutDraftArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraftArticle == null) {
        break missingId;
      }

      id = R.id.layoutInsights;
      LinearLayout layoutInsights = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsights == null) {
        break missingId;
      }

      id = R.id.layoutScheduleArticle;
      LinearLayout layoutScheduleArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleArticle == null) {
        break missingId;
      }

      id = R.id.layoutSettingsProfile;
      LinearLayout layoutSettingsProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsProfile == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type passes the child checks and
      // then throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new FeedPageProfileHeaderAdminBinding((LinearLayout) rootView, layoutDraftArticle,
          layoutInsights, layoutScheduleArticle, layoutSettingsProfile, container);
    }
    // Reached only through a break, with id still naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
