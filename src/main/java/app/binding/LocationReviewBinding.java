/*
 * Binds the view_location_review layout for a single review: a ConstraintLayout root with an
 * options button, a photo preview, ellipsizing content text, name, dot and updated-time texts, a
 * star list, a profile photo and a verified badge. bind resolves nine children by id in a fixed
 * order and reuses the root as the container field. It returns a fully populated binding or throws
 * for the first gap. inflate creates the tree and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;
import com.meltatra.longtunman.common.verified.VerifiedView;
import com.meltatra.longtunman.util.EllipsizedTextView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final PreviewPhotoView ivPhoto;

  @NonNull
  public final EllipsizedTextView tvContent;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView updatedTimeText;

  @NonNull
  public final LocationStarListView starListView;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VerifiedView vVerified;

  /**
   * Takes eleven arguments, the root first and then the views in bind's lookup order. Several
   * fields are named differently from their ids: tvDot is dotText, tvUpdatedTime is
   * updatedTimeText and vLocationStarList is starListView, so search by id name to find them.
   */
  private LocationReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton optionsButton, @NonNull PreviewPhotoView photoView,
      @NonNull EllipsizedTextView contentText, @NonNull TextView dotText,
      @NonNull TextView nameText, @NonNull TextView updatedTimeText,
      @NonNull LocationStarListView starListView, @NonNull ProfilePhoto profilePhoto,
      @NonNull ConstraintLayout container, @NonNull VerifiedView verifiedView) {
    this.rootView = rootView;
    this.btnOptions = optionsButton;
    this.ivPhoto = photoView;
    this.tvContent = contentText;
    this.dotText = dotText;
    this.tvName = nameText;
    this.updatedTimeText = updatedTimeText;
    this.starListView = starListView;
    this.vProfilePhoto = profilePhoto;
    this.container = container;
    this.vVerified = verifiedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToParent false, the returned
    // root is not in any view group until the caller adds it.
    View root = inflater.inflate(R.layout.view_location_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnOptions;
      // Lookups run in this order, so the first failing one decides the error even when later
      // views are also absent. A layout lacking both btnOptions and vVerified reports btnOptions.
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      PreviewPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      EllipsizedTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvUpdatedTime;
      TextView updatedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updatedTimeText == null) {
        break missingId;
      }

      id = R.id.vLocationStarList;
      LocationStarListView starListView = ViewBindings.findChildViewById(rootView, id);
      if (starListView == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // No id lookup happens here; the root is cast and stored as container, the same object
      // getRoot returns.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vVerified;
      VerifiedView verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new LocationReviewBinding((ConstraintLayout) rootView, optionsButton, photoView,
          contentText, dotText, nameText, updatedTimeText, starListView, profilePhoto, container,
          verifiedView);
    }
    // id is the value assigned just before the failed lookup. For example, it is vProfilePhoto
    // when the profile photo is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
