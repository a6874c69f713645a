/*
 * Binds the activity_location_detail layout to typed fields: a back card, a bottom sheet view, the
 * coordinator holding it, a marker map view and an overlay. inflate creates the tree and passes
 * its root to bind. bind looks up each of the five views by id in a fixed order and throws on the
 * first one absent, so a returned binding has every field set. The root itself must be a
 * ConstraintLayout, or the final cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.locationDetail.view.LocationDetailBottomSheetView;
import com.meltatra.longtunman.view.map.MarkerMapView;

public final class ActivityLocationDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView back;

  @NonNull
  public final LocationDetailBottomSheetView bottomSheet;

  @NonNull
  public final CoordinatorLayout vBottomSheetContainer;

  @NonNull
  public final MarkerMapView vMap;

  @NonNull
  public final ConstraintLayout vOverlay;

  private ActivityLocationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView back, @NonNull LocationDetailBottomSheetView bottomSheet,
      @NonNull CoordinatorLayout bottomSheetContainer, @NonNull MarkerMapView map,
      @NonNull ConstraintLayout overlay) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheet = bottomSheet;
    this.vBottomSheetContainer = bottomSheetContainer;
    this.vMap = map;
    this.vOverlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually afterwards means a null parent fails only when
    // attachToParent is true, at addView.
    View root = inflater.inflate(R.layout.activity_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id set to the view that was not found.
    int id;
    missingId: {
      // Fields keep the layout ids' v prefix, except back, which is filled from R.id.vBack.
      id = R.id.vBack;
      CardView back = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vBottomSheet;
      // The cast assumes the view with this id is the custom bottom sheet class. Any other class
      // there gives a ClassCastException rather than the missing-view error.
      LocationDetailBottomSheetView bottomSheet =
          (LocationDetailBottomSheetView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.vBottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.vMap;
      MarkerMapView map = (MarkerMapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      ConstraintLayout overlay = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of another type throws ClassCastException only
      // after all five lookups have succeeded.
      return new ActivityLocationDetailBinding((ConstraintLayout) rootView, back, bottomSheet,
          bottomSheetContainer, map, overlay);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable. For example, with vMap absent the break leaves id at R.id.vMap and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
