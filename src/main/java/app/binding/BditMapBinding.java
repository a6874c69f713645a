/*
 * Wraps the map layout, a MapView plus a location-name card and a re-center card, as typed fields.
 * inflate builds R.layout.view_bdit_map and passes the root to bind. bind checks six child ids in
 * order and throws, naming the first one missing. The binding only holds the MapView; nothing here
 * calls its lifecycle methods.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names do not all match their ids: reCenterIcon comes from icReCenter, locationNameText
 * from tvLocationName and mapView from vMap.
 */
public final class BditMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLocationName;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the cast root rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView reCenterIcon;

  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView vReCenter;

  @NonNull
  public final ConstraintLayout vForeGround;

  /**
   * The parameter order differs from the field order, so match arguments by name when adding a
   * view.
   */
  private BditMapBinding(@NonNull ConstraintLayout rootView, @NonNull CardView locationCard,
      @NonNull ImageView reCenterIcon, @NonNull TextView locationNameText,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout foregroundLayout,
      @NonNull MapView mapView, @NonNull CardView reCenterCard) {
    this.rootView = rootView;
    this.cvLocationName = locationCard;
    this.reCenterIcon = reCenterIcon;
    this.locationNameText = locationNameText;
    this.containerLayout = containerLayout;
    this.vForeGround = foregroundLayout;
    this.mapView = mapView;
    this.vReCenter = reCenterCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BditMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView afterwards keeps root as the inflated layout, which bind
    // relies on; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_bdit_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BditMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvLocationName;
      CardView locationCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.icReCenter;
      ImageView reCenterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reCenterIcon == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView locationNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationNameText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, before
      // the last three lookups run.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.vForeGround;
      ConstraintLayout foregroundLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (foregroundLayout == null) {
        break missingId;
      }

      id = R.id.vMap;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.vReCenter;
      CardView reCenterCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (reCenterCard == null) {
        break missingId;
      }

      return new BditMapBinding((ConstraintLayout) rootView, locationCard, reCenterIcon,
          locationNameText, containerLayout, foregroundLayout, mapView, reCenterCard);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
