/*
 * Gives typed access to the view_location_affiliate layout. inflate builds the layout under a
 * RoundedCornerLinearLayout root, and bind resolves eleven required children by id into one
 * immutable holder: two constraint barriers, an image, five text views, the photo loader, its
 * default container and the star rating. bind checks the children in a fixed order and stops at
 * the first missing one, so the exception names only that id. Nothing here sets text, loads images
 * or changes visibility; callers read the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationAffiliateBinding implements ViewBinding {
  private final RoundedCornerLinearLayout rootView;

  /**
   * Barriers count as ordinary children for lookup: a layout without either barrier id makes bind
   * throw just as a missing text view does.
   */
  public final Barrier barrierAccommodationTypeAndRating;

  public final Barrier barrierAffiliatePhoto;

  public final ImageView ivLocationAffiliateSource;

  public final TextView tvLocationAffiliateAccommodationType;

  public final TextView tvLocationAffiliateCity;

  public final TextView tvLocationAffiliateName;

  public final TextView tvLocationAffiliateRoomPrice;

  public final TextView tvLocationAffiliateRoomPriceLabel;

  public final ImageLoaderView vLocationAffiliatePhoto;

  public final RelativeLayout vLocationAffiliatePhotoDefault;

  public final LocationStarListView vLocationAffiliateStarRating;

  /**
   * Parameters arrive in the order bind finds them and carry shorter names than the fields they
   * fill; for example, affiliateSource becomes ivLocationAffiliateSource. Reordering arguments of
   * the same type, such as the five TextViews, would compile but swap fields.
   */
  private LocationAffiliateBinding(RoundedCornerLinearLayout rootView,
      Barrier barrierAccommodationTypeAndRating, Barrier barrierAffiliatePhoto,
      ImageView affiliateSource, TextView accommodationType, TextView city, TextView name,
      TextView roomPrice, TextView roomPriceLabel, ImageLoaderView photo,
      RelativeLayout photoDefault, LocationStarListView starRating) {
    this.rootView = rootView;
    this.barrierAccommodationTypeAndRating = barrierAccommodationTypeAndRating;
    this.barrierAffiliatePhoto = barrierAffiliatePhoto;
    this.ivLocationAffiliateSource = affiliateSource;
    this.tvLocationAffiliateAccommodationType = accommodationType;
    this.tvLocationAffiliateCity = city;
    this.tvLocationAffiliateName = name;
    this.tvLocationAffiliateRoomPrice = roomPrice;
    this.tvLocationAffiliateRoomPriceLabel = roomPriceLabel;
    this.vLocationAffiliatePhoto = photo;
    this.vLocationAffiliatePhotoDefault = photoDefault;
    this.vLocationAffiliateStarRating = starRating;
  }

  @Override
  public RoundedCornerLinearLayout getRoot() {
    return rootView;
  }

  public static LocationAffiliateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here; addView below attaches the root when
    // asked, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_location_affiliate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LocationAffiliateBinding bind(View rootView) {
    // The first required child that is missing ends the lookup and is reported by its id.
    int id;
    // Example: if both barriers and the source image are found but
    // tvLocationAffiliateAccommodationType is absent, id stays at that value, the remaining seven
    // lookups are skipped and the message names that entry.
    missingId: {
      id = R.id.barrierAccommodationTypeAndRating;
      Barrier barrierAccommodationTypeAndRating = ViewBindings.findChildViewById(rootView, id);
      if (barrierAccommodationTypeAndRating == null) {
        break missingId;
      }

      id = R.id.barrierAffiliatePhoto;
      Barrier barrierAffiliatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (barrierAffiliatePhoto == null) {
        break missingId;
      }

      id = R.id.ivLocationAffiliateSource;
      ImageView affiliateSource = ViewBindings.findChildViewById(rootView, id);
      if (affiliateSource == null) {
        break missingId;
      }

      id = R.id.tvLocationAffiliateAccommodationType;
      TextView accommodationType = ViewBindings.findChildViewById(rootView, id);
      if (accommodationType == null) {
        break missingId;
      }

      id = R.id.tvLocationAffiliateCity;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tvLocationAffiliateName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvLocationAffiliateRoomPrice;
      TextView roomPrice = ViewBindings.findChildViewById(rootView, id);
      if (roomPrice == null) {
        break missingId;
      }

      id = R.id.tvLocationAffiliateRoomPriceLabel;
      TextView roomPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomPriceLabel == null) {
        break missingId;
      }

      id = R.id.vLocationAffiliatePhoto;
      ImageLoaderView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.vLocationAffiliatePhotoDefault;
      RelativeLayout photoDefault = ViewBindings.findChildViewById(rootView, id);
      if (photoDefault == null) {
        break missingId;
      }

      id = R.id.vLocationAffiliateStarRating;
      LocationStarListView starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast rather than searched, so a
      // root of another type throws ClassCastException.
      return new LocationAffiliateBinding((RoundedCornerLinearLayout) rootView,
          barrierAccommodationTypeAndRating, barrierAffiliatePhoto, affiliateSource,
          accommodationType, city, name, roomPrice, roomPriceLabel, photo, photoDefault,
          starRating);
    }
    // Converts the numeric id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
