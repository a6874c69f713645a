/*
 * Binds the view_community_joined_and_pinned_see_all layout, a ConstraintLayout root with a
 * community name, a count TextView and a BditRoundedCornerView holding the count. inflate creates
 * the root and passes it to bind. bind resolves tvCommunityName, tvCount and vSeeAllCountLayout in
 * order and throws at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCommunityJoinedAndPinnedSeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView communityName;

  /**
   * Filled from R.id.tvCount. It is a TextView like communityName, so the two could be exchanged
   * in the constructor call without a type error.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final BditRoundedCornerView seeAllCountLayout;

  private ViewCommunityJoinedAndPinnedSeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView communityName, @NonNull TextView count,
      @NonNull BditRoundedCornerView seeAllCountLayout) {
    this.rootView = rootView;
    this.communityName = communityName;
    this.count = count;
    this.seeAllCountLayout = seeAllCountLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityJoinedAndPinnedSeeAllBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens below, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.view_community_joined_and_pinned_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityJoinedAndPinnedSeeAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCommunityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.vSeeAllCountLayout;
      // The BditRoundedCornerView type is enforced by the unchecked generic return, so a different
      // class under this id throws ClassCastException.
      BditRoundedCornerView seeAllCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeAllCountLayout == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a wrong root type is detected only once
      // every child has been found.
      return new ViewCommunityJoinedAndPinnedSeeAllBinding((ConstraintLayout) rootView,
          communityName, count, seeAllCountLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
