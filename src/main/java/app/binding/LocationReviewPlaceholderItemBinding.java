/*
 * Wraps the placeholder review item layout, whose root is a BditRoundedCornerView, in typed
 * references to its hint text, anonymous view, star list and profile photo. inflate builds the
 * tree and hands it to bind. bind checks each required child in a fixed order and throws with the
 * first absent one's resource name. The root is stored twice, as rootView and as vRoot, so both
 * point at one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class LocationReviewPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final BditRoundedCornerView rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final BditRoundedCornerView anonymousView;

  @NonNull
  public final LocationStarListView locationStarList;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  /**
   * Same object that getRoot() returns. bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final BditRoundedCornerView vRoot;

  private LocationReviewPlaceholderItemBinding(@NonNull BditRoundedCornerView rootView,
      @NonNull TextView hintText, @NonNull BditRoundedCornerView anonymousView,
      @NonNull LocationStarListView locationStarList, @NonNull ProfilePhoto profilePhoto,
      @NonNull BditRoundedCornerView container) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.anonymousView = anonymousView;
    this.locationStarList = locationStarList;
    this.vProfilePhoto = profilePhoto;
    this.vRoot = container;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return rootView;
  }


  /**
   * Children are looked up in the order tvHint, vAnonymous, vLocationStarList, vProfilePhoto. For
   * example, if the first two exist but the star list does not, id still equals
   * R.id.vLocationStarList when the block is left. The message then carries that id's resource
   * name, and vProfilePhoto is never checked.
   */
  @NonNull
  public static LocationReviewPlaceholderItemBinding bind(@NonNull View rootView
  ) {
    int id;
    missingId: {
      id = R.id.tvHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.vAnonymous;
      BditRoundedCornerView anonymousView = ViewBindings.findChildViewById(rootView, id);
      if (anonymousView == null) {
        break missingId;
      }
      id = R.id.vLocationStarList;
      LocationStarListView locationStarList = ViewBindings.findChildViewById(rootView, id);
      if (locationStarList == null) {
        break missingId;
      }
      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The cast runs only after all four lookups. Its result is passed as both root and
      // container, so a root of another type throws ClassCastException here rather than the
      // missing-view error.
      BditRoundedCornerView container = (BditRoundedCornerView) rootView;

      return new LocationReviewPlaceholderItemBinding((BditRoundedCornerView) rootView, hintText,
          anonymousView, locationStarList, profilePhoto, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only this three-argument form is declared in this class. parent may be null only while
   * attachToParent is false.
   */
  @NonNull
  public static LocationReviewPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_review_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
