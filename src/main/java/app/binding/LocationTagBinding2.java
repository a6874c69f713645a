/*
 * Exposes the views of the view_location_tag layout, a ConstraintLayout holding a cancel button,
 * texts, a name-and-description row and a framed profile photo. bind checks six required children
 * one after another. It stops at the first absent one and throws a NullPointerException that names
 * it; when all six are present it wraps them. vRoot and the private root are the same
 * ConstraintLayout, so no seventh lookup is needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.imageView.ImageWithDefaultView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationTagBinding2 implements ViewBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final LinearLayout nameAndDescLayout;

  @NonNull
  public final ImageWithDefaultView profilePhoto;

  @NonNull
  public final BditRoundedCornerView profilePhotoLayout;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same ConstraintLayout that getRoot returns; bind passes the one root for both.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Parameters follow bind's lookup order, so a new view must be added at the same position in
   * both places.
   */
  private LocationTagBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView addressText,
      @NonNull TextView displayNameText, @NonNull LinearLayout nameAndDescLayout,
      @NonNull ImageWithDefaultView profilePhoto,
      @NonNull BditRoundedCornerView profilePhotoLayout,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.btnCancel = cancelButton;
    this.tvAddress = addressText;
    this.displayNameText = displayNameText;
    this.nameAndDescLayout = nameAndDescLayout;
    this.profilePhoto = profilePhoto;
    this.profilePhotoLayout = profilePhotoLayout;
    this.vRoot = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTagBinding2 bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in a fixed order; if both tvAddress and vProfilePhoto are absent, only
      // tvAddress is reported, because the block exits at the first null.
      id = R.id.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView displayNameText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.vNameAndDesc;
      LinearLayout nameAndDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndDescLayout == null) {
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

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new LocationTagBinding2((ConstraintLayout) rootView, cancelButton, addressText,
          displayNameText, nameAndDescLayout, profilePhoto, profilePhotoLayout, contentLayout);
    }
    // For a missing tvDisplayName, id still holds that view's id, and getResourceName turns it
    // into the full package:id/tvDisplayName name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocationTagBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back unattached; with true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_location_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
