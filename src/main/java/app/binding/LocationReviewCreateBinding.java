/*
 * Binds the activity_location_review_create layout to sixteen public fields. These are plain
 * widgets, a ConstraintLayout Barrier and Group, custom views such as PrintableEditText,
 * ProfilePhoto and LocationStarListView, and two included layouts held as nested
 * ProgressBarBinding and ToolbarBinding objects. inflate builds the tree under an optional parent
 * and passes it to bind, which looks the views up one at a time and constructs the holder only
 * after every lookup has succeeded. The first missing ID ends the search and is reported by name
 * in a NullPointerException, and the root must be a LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.location.view.LocationStarListView;
import com.meltatra.longtunman.view.PrintableEditText;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class LocationReviewCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The Barrier is found under R.id.bPhotoContent; the field name does not follow the ID, so
   * search by ID when tracing it in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final PrintableEditText etReview;

  /**
   * This is a ConstraintLayout Group, which applies visibility changes to every view it
   * references.
   */
  @NonNull
  public final Group gPhoto;

  /**
   * Nested binding for the include with ID includeProgressBar; the views inside it are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialButton vAddPhoto;

  @NonNull
  public final ConstraintLayout vContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View lineAbove;

  @NonNull
  public final View lineUnder;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final CardView photoContainer;

  @NonNull
  public final ProfilePhoto profilePhoto;

  @NonNull
  public final CardView vDeletePhoto;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LocationStarListView starList;

  /**
   * Parameter order differs from field order: dateText and nameText come before addPhotoButton,
   * and the call in bind must pass them that way. photoGroup, addPhotoButton, container and
   * deletePhotoButton land in gPhoto, vAddPhoto, vContainer and vDeletePhoto.
   */
  private LocationReviewCreateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrier, @NonNull PrintableEditText etReview, @NonNull Group photoGroup,
      @NonNull ProgressBarBinding progressBar, @NonNull ToolbarBinding toolbar,
      @NonNull TextView dateText, @NonNull TextView nameText,
      @NonNull MaterialButton addPhotoButton, @NonNull ConstraintLayout container,
      @NonNull CardView deletePhotoButton, @NonNull View lineAbove, @NonNull View lineUnder,
      @NonNull ImageView photo, @NonNull CardView photoContainer, @NonNull ProfilePhoto profilePhoto,
      @NonNull LocationStarListView starList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etReview = etReview;
    this.gPhoto = photoGroup;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.vAddPhoto = addPhotoButton;
    this.vContainer = container;
    this.dateText = dateText;
    this.lineAbove = lineAbove;
    this.lineUnder = lineUnder;
    this.photo = photo;
    this.photoContainer = photoContainer;
    this.profilePhoto = profilePhoto;
    this.vDeletePhoto = deletePhotoButton;
    this.nameText = nameText;
    this.starList = starList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationReviewCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationReviewCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_review_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationReviewCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, not field order; a missing view breaks the
      // chain, so only the first absent ID is reported even if several are absent.
      id = R.id.bPhotoContent;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.etReview;
      PrintableEditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.gPhoto;
      Group photoGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      // Only the include's root view is checked here; ProgressBarBinding.bind then resolves the
      // views inside it, and likewise ToolbarBinding.bind for the toolbar below.
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vAddPhoto;
      MaterialButton addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.vContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.vDeletePhoto;
      CardView deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.vLineAbove;
      // The two lines are typed as plain View, so callers get no widget-specific API through
      // lineAbove or lineUnder.
      View lineAbove = ViewBindings.findChildViewById(rootView, id);
      if (lineAbove == null) {
        break missingId;
      }

      id = R.id.vLineUnder;
      View lineUnder = ViewBindings.findChildViewById(rootView, id);
      if (lineUnder == null) {
        break missingId;
      }

      id = R.id.vPhoto;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.vPhotoContainer;
      CardView photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.vStar;
      LocationStarListView starList = ViewBindings.findChildViewById(rootView, id);
      if (starList == null) {
        break missingId;
      }

      // Every local is non-null by this point, which keeps the constructor's @NonNull parameters
      // valid; the root cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new LocationReviewCreateBinding((LinearLayoutCompat) rootView, barrier, etReview,
          photoGroup, progressBar, toolbar, dateText, nameText, addPhotoButton, container,
          deletePhotoButton, lineAbove, lineUnder, photo, photoContainer, profilePhoto, starList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
