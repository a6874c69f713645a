/*
 * Gives typed access to the view_search_location layout. bind resolves four text views, the star
 * rating, the name-and-description container, the profile photo and its rounded frame by id, then
 * exposes the ConstraintLayout root both through getRoot and as vRoot. The eight lookups run in a
 * fixed order, and the first missing id stops binding with a NullPointerException naming it.
 * Nothing here fills in data.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;
import com.meltatra.longtunman.view.imageView.ImageWithDefaultView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchLocationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView address;

  public final TextView displayName;

  public final TextView rating;

  public final TextView reviewsCount;

  public final LocationStarListView star;

  public final LinearLayout nameAndDesc;

  public final ImageWithDefaultView profilePhoto;

  public final BditRoundedCornerView profilePhotoLayout;

  public final ConstraintLayout vRoot;

  /**
   * Several fields take names that differ from their ids; for example, star comes from
   * vLocationStar and rating from tvRating. The four TextView parameters must stay in the order
   * bind passes them, or their fields swap silently.
   */
  private SearchLocationBinding(ConstraintLayout rootView, TextView address, TextView displayName,
      TextView rating, TextView reviewsCount, LocationStarListView star, LinearLayout nameAndDesc,
      ImageWithDefaultView profilePhoto, BditRoundedCornerView profilePhotoLayout,
      ConstraintLayout layout) {
    this.rootView = rootView;
    this.address = address;
    this.displayName = displayName;
    this.rating = rating;
    this.reviewsCount = reviewsCount;
    this.star = star;
    this.nameAndDesc = nameAndDesc;
    this.profilePhoto = profilePhoto;
    this.profilePhotoLayout = profilePhotoLayout;
    this.vRoot = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching follows when requested and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchLocationBinding bind(View rootView) {
    // The first required child that is missing ends the lookup and is reported by its id.
    int id;
    // Example: if the first five views exist and vNameAndDesc does not, id is R.id.vNameAndDesc
    // when the block is left, and neither profile photo view is searched.
    missingId: {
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

      id = R.id.vLocationStar;
      LocationStarListView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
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

      // The root is cast only after all lookups, so a missing child is reported before a wrong
      // root type; a non-ConstraintLayout root then throws ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new SearchLocationBinding((ConstraintLayout) rootView, address, displayName, rating,
          reviewsCount, star, nameAndDesc, profilePhoto, profilePhotoLayout, layout);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
