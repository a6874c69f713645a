/*
 * Binds the view_location_current_user_placeholder_item layout, a ConstraintLayout root holding a
 * hint TextView, a BditRoundedCornerView, a LocationStarListView and a ProfilePhoto. inflate
 * creates the root unattached, optionally adds it to parent, and hands it to bind. bind resolves
 * the four children by id, then casts the root and passes it twice, as rootView and as vRoot, so
 * vRoot and getRoot return the same view. The first missing child stops bind with a
 * NullPointerException naming its id.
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
import com.meltatra.longtunman.common.location.view.LocationStarListView;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationCurrentUserPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BditRoundedCornerView anonymousView;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LocationStarListView locationStarList;

  @NonNull
  public final ProfilePhoto vProfilePhoto;

  private LocationCurrentUserPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BditRoundedCornerView anonymousView, @NonNull ConstraintLayout container,
      @NonNull TextView hintText, @NonNull LocationStarListView locationStarList,
      @NonNull ProfilePhoto profilePhotoView) {
    this.rootView = rootView;
    this.anonymousView = anonymousView;
    this.vRoot = container;
    this.hintText = hintText;
    this.locationStarList = locationStarList;
    // hintText, locationStarList and vProfilePhoto hold the views found under R.id.tvHint,
    // R.id.vLocationStarList and R.id.vProfilePhoto.
    this.vProfilePhoto = profilePhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCurrentUserPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_current_user_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCurrentUserPlaceholderBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in the order tvHint, vAnonymous, vLocationStarList, vProfilePhoto, which
      // differs from the field order. If tvHint and vProfilePhoto are both missing, only tvHint is
      // reported.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vAnonymous;
      BditRoundedCornerView vAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (vAnonymous == null) {
        break missingId;
      }

      id = R.id.vLocationStarList;
      LocationStarListView vLocationStarList = ViewBindings.findChildViewById(rootView, id);
      if (vLocationStarList == null) {
        break missingId;
      }

      id = R.id.vProfilePhoto;
      ProfilePhoto vProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePhoto == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another type fails with ClassCastException
      // only once all four children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // vAnonymous is passed first although it was found second, because the arguments follow the
      // constructor's parameter order.
      return new LocationCurrentUserPlaceholderBinding((ConstraintLayout) rootView, vAnonymous,
          container, tvHint, vLocationStarList, vProfilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
