/*
 * Binds the view_location_star layout: a RelativeLayout root holding two image views, ivStarEmpty
 * and ivStarFull. inflate creates the root without attaching it, attaches it on request, and calls
 * bind. bind requires both images, then takes the root as container. On success it returns the
 * binding; otherwise it throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class LocationStarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required: bind fails if the layout has no view with id ivStarEmpty.
   */
  @NonNull
  public final ImageView ivStarEmpty;

  /**
   * Also required, and checked only after ivStarEmpty has been found.
   */
  @NonNull
  public final ImageView ivStarFull;

  @NonNull
  public final RelativeLayout container;

  private LocationStarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStarEmpty,
      @NonNull ImageView ivStarFull, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.ivStarEmpty = ivStarEmpty;
    this.ivStarFull = ivStarFull;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView below runs only when asked, on a parent that must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_location_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationStarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivStarEmpty;
      ImageView ivStarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivStarEmpty == null) {
        break missingId;
      }

      id = R.id.ivStarFull;
      ImageView ivStarFull = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFull == null) {
        break missingId;
      }

      // The container is the root itself, so it matches getRoot. The cast requires the layout root
      // to be a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new LocationStarBinding((RelativeLayout) rootView, ivStarEmpty, ivStarFull, container);
    }
    // The message names ivStarEmpty if it is missing, and ivStarFull only when ivStarEmpty was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
