/*
 * Binds view_location_tag_nearby, a LinearLayout holding a MaterialButton and two TextViews. bind
 * finds the button, then the description label, then the title label, and stops at the first one
 * that is missing. The root is stored twice: as rootView and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationTagNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNearBy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the same object that getRoot returns, so callers can treat the root like any other
   * bound view.
   */
  @NonNull
  public final LinearLayout container;

  private LocationTagNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNearBy, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnNearBy = btnNearBy;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTagNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_tag_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTagNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, if both tvDesc and tvTitle are missing, the message names tvDesc.
      id = R.id.btnNearBy;
      MaterialButton btnNearBy = ViewBindings.findChildViewById(rootView, id);
      if (btnNearBy == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens after the children are found. A root that is not a LinearLayout but does
      // contain all three children passes the lookups and then fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new LocationTagNearbyBinding((LinearLayout) rootView, btnNearBy, tvDesc, tvTitle,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
