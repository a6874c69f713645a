/*
 * Maps the view_bookmark_location_preview layout onto typed fields: a ConstraintLayout root
 * holding a bookmark toggle, four text views, a star list, a name block, and a profile photo with
 * its rounded frame. bind looks the nine children up one by one in a fixed order, stops at the
 * first absent one, and reports that id. The root itself is also exposed as vRoot. inflate only
 * builds the tree and defers to bind, so both entry points apply the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;
import com.meltatra.longtunman.view.imageView.ImageWithDefaultView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBookmarkLocationPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton bookmark;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView reviewsCount;

  /**
   * Same object as rootView: bind passes the cast root in as container, so vRoot exposes the root
   * under a public name.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final LocationStarListView locationStar;

  @NonNull
  public final LinearLayout nameAndDesc;

  @NonNull
  public final ImageWithDefaultView profilePhoto;

  @NonNull
  public final BditRoundedCornerView profilePhotoLayout;

  /**
   * container is the last parameter but is stored in vRoot. Several parameters share the TextView
   * type, so a swapped argument in the call at the end of bind would still compile and bind the
   * wrong view.
   */
  private ViewBookmarkLocationPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton bookmark, @NonNull TextView address, @NonNull TextView displayName,
      @NonNull TextView rating, @NonNull TextView reviewsCount,
      @NonNull LocationStarListView locationStar, @NonNull LinearLayout nameAndDesc,
      @NonNull ImageWithDefaultView profilePhoto,
      @NonNull BditRoundedCornerView profilePhotoLayout,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.address = address;
    this.displayName = displayName;
    this.rating = rating;
    this.reviewsCount = reviewsCount;
    this.vRoot = container;
    this.locationStar = locationStar;
    this.nameAndDesc = nameAndDesc;
    this.profilePhoto = profilePhoto;
    this.profilePhotoLayout = profilePhotoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmarkLocationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view; the explicit addView below does that
    // instead, so the returned root is the inflated layout.
    View root = inflater.inflate(R.layout.view_bookmark_location_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookmarkLocationPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the exception names the
      // first one; btnBookmark is reported before any text view.
      id = R.id.btnBookmark;
      ToggleButton bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      // This cast comes after five lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only once those children were found; a child missing earlier is
      // reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vLocationStar;
      LocationStarListView locationStar = ViewBindings.findChildViewById(rootView, id);
      if (locationStar == null) {
        break missingId;
      }

      id = R.id.vNameAndDesc;
      LinearLayout nameAndDesc = ViewBindings.findChildViewById(rootView, id);
      if (nameAndDesc == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ImageWithDefaultView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.vProfilePhotoLayout;
      BditRoundedCornerView profilePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoLayout == null) {
        break missingId;
      }

      // The four TextViews are passed by position. Swapping address, displayName, rating or
      // reviewsCount would still compile but attach the fields to the wrong views.
      return new ViewBookmarkLocationPreviewBinding((ConstraintLayout) rootView, bookmark, address,
          displayName, rating, reviewsCount, locationStar, nameAndDesc, profilePhoto,
          profilePhotoLayout, container);
    }
    // id holds the last value set before the break. For example, if bookmark, address and
    // displayName were found but rating was not, it is R.id.tvRating, and getResourceName turns it
    // into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
