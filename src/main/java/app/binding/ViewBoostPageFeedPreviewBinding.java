/*
 * Binds the view_boost_page_feed_preview layout to its single PageSponsorView, found by id
 * vPageProfileCoverAndFollow. inflate builds the tree and calls bind. bind either wraps the root
 * and that view or throws a NullPointerException naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.page.view.profile.PageSponsorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBoostPageFeedPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageSponsorView pageProfileCoverAndFollow;

  private ViewBoostPageFeedPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PageSponsorView pageProfileCoverAndFollow) {
    this.rootView = rootView;
    this.pageProfileCoverAndFollow = pageProfileCoverAndFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoostPageFeedPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_boost_page_feed_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoostPageFeedPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      // There is only one lookup, so id is always vPageProfileCoverAndFollow when the exception
      // below is thrown.
      id = R.id.vPageProfileCoverAndFollow;
      // A view of another class under this id fails the assignment with ClassCastException, not
      // the missing-view path.
      PageSponsorView pageProfileCoverAndFollow = ViewBindings.findChildViewById(rootView, id);
      if (pageProfileCoverAndFollow == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewBoostPageFeedPreviewBinding((LinearLayout) rootView, pageProfileCoverAndFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
