/*
 * Binds the nearby-location layout under a LinearLayout root. It holds five preview photos in two
 * photo containers, name, category, distance, rating and review-count texts, a star view and a
 * description block. inflate creates R.layout.view_feed_location_near_by and passes its root to
 * bind. bind resolves fifteen child ids one after another and builds the binding only when each is
 * found; the first missing id ends the search and is reported in a NullPointerException.
 * containerLayout is not looked up; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View for display content of a nearby location
 *
 */
public final class FeedLocationNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five photo fields map one to one to the ids ivPreviewPhoto1 to ivPreviewPhoto5; bind
   * checks them in that order, so a layout lacking photos 4 and 5 reports ivPreviewPhoto4.
   */
  @NonNull
  public final ImageView ivPreviewPhoto1;

  @NonNull
  public final ImageView ivPreviewPhoto2;

  @NonNull
  public final ImageView ivPreviewPhoto3;

  @NonNull
  public final ImageView ivPreviewPhoto4;

  @NonNull
  public final ImageView ivPreviewPhoto5;

  /**
   * Same object as getRoot(): bind assigns it from the cast root after all lookups.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Found under tvCategory; likewise locationNameText, ratingText and reviewsCountText come from
   * tvLocationName, tvRating and tvReviewsCount.
   */
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView locationNameText;

  /**
   * Typed as the app's LocationStarListView, so the view under vLocationStar must be that class or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LocationStarListView locationStarView;

  @NonNull
  public final LinearLayout vPreviewPhotos;

  /**
   * Found under vPreviewPhotosInternal and typed as RoundedCornerLinearLayout, while
   * vPreviewPhotos is a plain LinearLayout.
   */
  @NonNull
  public final RoundedCornerLinearLayout vPreviewPhotosInternal;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewsCountText;

  /**
   * The parameter order follows bind's lookup order rather than the field order, with
   * containerLayout last; a new view must be added to the fields, bind and this constructor, with
   * matching positions.
   */
  private FeedLocationNearByBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView previewPhoto1, @NonNull ImageView previewPhoto2,
      @NonNull ImageView previewPhoto3, @NonNull ImageView previewPhoto4,
      @NonNull ImageView previewPhoto5, @NonNull TextView categoryText,
      @NonNull TextView distanceText, @NonNull TextView dotText,
      @NonNull TextView locationNameText, @NonNull TextView ratingText,
      @NonNull TextView reviewsCountText, @NonNull ConstraintLayout descriptionLayout,
      @NonNull LocationStarListView locationStarView, @NonNull LinearLayout previewPhotosLayout,
      @NonNull RoundedCornerLinearLayout previewPhotosInternalLayout,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.ivPreviewPhoto1 = previewPhoto1;
    this.ivPreviewPhoto2 = previewPhoto2;
    this.ivPreviewPhoto3 = previewPhoto3;
    this.ivPreviewPhoto4 = previewPhoto4;
    this.ivPreviewPhoto5 = previewPhoto5;
    this.categoryText = categoryText;
    this.tvDistance = distanceText;
    this.tvDot = dotText;
    this.locationNameText = locationNameText;
    this.ratingText = ratingText;
    this.reviewsCountText = reviewsCountText;
    this.descriptionLayout = descriptionLayout;
    this.locationStarView = locationStarView;
    this.vPreviewPhotos = previewPhotosLayout;
    this.vPreviewPhotosInternal = previewPhotosInternalLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLocationNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the LinearLayout bind will cast; attaching it afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_feed_location_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLocationNearByBinding bind(@NonNull View rootView) {
    // Holds the id under test at each step, so after a break it is the one to report.
    int id;
    missingId: {
      id = R.id.ivPreviewPhoto1;
      ImageView previewPhoto1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivPreviewPhoto2;
      ImageView previewPhoto2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivPreviewPhoto3;
      ImageView previewPhoto3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto3 == null) {
        break missingId;
      }

      id = R.id.ivPreviewPhoto4;
      ImageView previewPhoto4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto4 == null) {
        break missingId;
      }

      id = R.id.ivPreviewPhoto5;
      ImageView previewPhoto5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto5 == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView dotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView locationNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationNameText == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      TextView reviewsCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsCountText == null) {
        break missingId;
      }

      id = R.id.vDescription;
      ConstraintLayout descriptionLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.vLocationStar;
      LocationStarListView locationStarView =
          (LocationStarListView) ViewBindings.findChildViewById(rootView, id);
      if (locationStarView == null) {
        break missingId;
      }

      id = R.id.vPreviewPhotos;
      LinearLayout previewPhotosLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewPhotosLayout == null) {
        break missingId;
      }

      id = R.id.vPreviewPhotosInternal;
      RoundedCornerLinearLayout previewPhotosInternalLayout =
          (RoundedCornerLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewPhotosInternalLayout == null) {
        break missingId;
      }

      // Assigned after the lookups, so a root that is not a LinearLayout is caught here by
      // ClassCastException only once all fifteen children were found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new FeedLocationNearByBinding((LinearLayout) rootView, previewPhoto1, previewPhoto2,
          previewPhoto3, previewPhoto4, previewPhoto5, categoryText, distanceText, dotText,
          locationNameText, ratingText, reviewsCountText, descriptionLayout, locationStarView,
          previewPhotosLayout, previewPhotosInternalLayout, containerLayout);
    }
    // getResourceName maps the int id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
