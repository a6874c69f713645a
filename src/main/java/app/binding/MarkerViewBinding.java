/*
 * Wraps the view_marker layout and exposes its three required children, an ImageWithDefaultView, a
 * MaterialCardView and an ImageView, as typed fields. inflate inflates the layout detached,
 * optionally adds it to the parent and passes it to bind. bind resolves the ids in order and
 * throws, naming the first absent one, before any binding is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.imageView.ImageWithDefaultView;

public final class MarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id ivLocation; the field name differs from the id, so searching the
   * layout for location finds nothing.
   */
  @NonNull
  public final ImageWithDefaultView location;

  @NonNull
  public final MaterialCardView vIcon;

  @NonNull
  public final ImageView vMarkerPin;

  private MarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithDefaultView ivLocation, @NonNull MaterialCardView vIcon,
      @NonNull ImageView vMarkerPin) {
    this.rootView = rootView;
    this.location = ivLocation;
    this.vIcon = vIcon;
    this.vMarkerPin = vMarkerPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerViewBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // Lookups run ivLocation, vIcon, vMarkerPin; if only vMarkerPin is absent, the two earlier
    // finds are discarded and the exception names vMarkerPin.
    missingId: {
      id = R.id.ivLocation;
      ImageWithDefaultView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.vIcon;
      MaterialCardView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.vMarkerPin;
      ImageView vMarkerPin = ViewBindings.findChildViewById(rootView, id);
      if (vMarkerPin == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout.
      return new MarkerViewBinding((ConstraintLayout) rootView, ivLocation, vIcon, vMarkerPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
