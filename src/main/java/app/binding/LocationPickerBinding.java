/*
 * Binds activity_location_picker, exposing a guideline, an included toolbar, an outlined title, a
 * PinLocationMapView and a pin image under a LinearLayoutCompat root. Either inflate overload
 * passes the root to bind. bind resolves those five views in order, wraps the include in a
 * ToolbarBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.TextViewOutline;
import com.meltatra.longtunman.view.map.PinLocationMapView;

public final class LocationPickerBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * A Guideline is still a view with an id, so bind requires it like any other child.
   */
  public final Guideline glCenter;

  public final ToolbarBinding toolbar;

  public final TextViewOutline tvTitle;

  public final PinLocationMapView vMap;

  public final ImageView vPin;

  private LocationPickerBinding(LinearLayoutCompat rootView, Guideline glCenter,
      ToolbarBinding toolbar, TextViewOutline tvTitle, PinLocationMapView vMap, ImageView vPin) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vMap = vMap;
    this.vPin = vPin;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LocationPickerBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build params from.
    // Callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  public static LocationPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LocationPickerBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.glCenter;
      // Example: if glCenter is absent, the block breaks here with id at R.id.glCenter. The
      // toolbar, title, map and pin are never looked up.
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.tvTitle;
      TextViewOutline tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMap;
      PinLocationMapView vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.vPin;
      ImageView vPin = ViewBindings.findChildViewById(rootView, id);
      if (vPin == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. The root cast to LinearLayoutCompat is the
      // last check.
      return new LocationPickerBinding((LinearLayoutCompat) rootView, glCenter, toolbar, tvTitle,
          vMap, vPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
