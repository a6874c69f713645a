/*
 * Gives typed access to the rating summary layout, including its custom star list view. bind
 * resolves three required children in order and only then builds the instance. The first missing
 * ID ends binding with a NullPointerException naming that ID, and a view of the wrong class fails
 * at its cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingMeanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ratingMeanText;

  @NonNull
  public final TextView reviewsCountText;

  /**
   * Found under ID vLocationStarList; the cast to LocationStarListView throws if the layout
   * declares another view class there.
   */
  @NonNull
  public final LocationStarListView starList;

  /**
   * Same object as rootView, reused from the cast root in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private RatingMeanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ratingMeanText, @NonNull TextView reviewsCountText,
      @NonNull LocationStarListView starList, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.ratingMeanText = ratingMeanText;
    this.reviewsCountText = reviewsCountText;
    this.starList = starList;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the layout root is returned; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_rating_mean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingMeanBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failing ID. For example, a missing tvReviewsCount is reported
    // after tvRatingMean was found, and vLocationStarList is then not checked.
    missingId: {
      id = R.id.tvRatingMean;
      TextView ratingMeanText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingMeanText == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      TextView reviewsCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsCountText == null) {
        break missingId;
      }

      id = R.id.vLocationStarList;
      LocationStarListView starList =
          (LocationStarListView) ViewBindings.findChildViewById(rootView, id);
      if (starList == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new RatingMeanBinding((ConstraintLayout) rootView, ratingMeanText, reviewsCountText,
          starList, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
