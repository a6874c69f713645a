/*
 * Wraps a location tag header, a LinearLayout root with a title TextView. bind finds the title by
 * id and throws if it is missing. inflate inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_location_tag_header}.
 */
public final class LocationTagHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * The same object as root, since bind passes rootView for both parameters.
   */
  @NonNull
  public final LinearLayout container;

  private LocationTagHeaderBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull LinearLayout container) {
    this.root = root;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationTagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. Attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_location_tag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTagHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot trigger the missing-id
      // error; only tvTitle can.
      LinearLayout container = (LinearLayout) rootView;

      return new LocationTagHeaderBinding((LinearLayout) rootView, titleText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
