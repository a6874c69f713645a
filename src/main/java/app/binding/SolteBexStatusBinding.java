/*
 * Binds the view_boost_detail_status layout, a ConstraintLayout with a material switch, two text
 * views and a custom status text view. inflate hands the new root to bind. bind resolves the four
 * children by id in a fixed order and builds the binding only when all are present, otherwise
 * throwing with the first absent id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SponsorStatusTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolteBexStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial sStatus;

  @NonNull
  public final TextView tvInReview;

  @NonNull
  public final TextView tvReject;

  /**
   * Search the layout by the id tvStatus for this field; the constructor parameter carries that
   * name too.
   */
  @NonNull
  public final SponsorStatusTextView statusText;

  private SolteBexStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial sStatus, @NonNull TextView tvInReview, @NonNull TextView tvReject,
      @NonNull SponsorStatusTextView tvStatus) {
    this.rootView = rootView;
    this.sStatus = sStatus;
    this.tvInReview = tvInReview;
    this.tvReject = tvReject;
    this.statusText = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolteBexStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so this returns the status layout's root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_boost_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolteBexStatusBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null. If both tvReject and tvStatus are absent, only tvReject
    // is reported, because the break leaves the block before tvStatus is tried.
    missingId: {
      id = R.id.sStatus;
      SwitchMaterial sStatus = ViewBindings.findChildViewById(rootView, id);
      if (sStatus == null) {
        break missingId;
      }

      id = R.id.tvInReview;
      TextView tvInReview = ViewBindings.findChildViewById(rootView, id);
      if (tvInReview == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      SponsorStatusTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast, like the typed lookups, relies on the layout's declared classes. The
      // SwitchMaterial local, for example, throws ClassCastException if a view of another class
      // sits under sStatus.
      return new SolteBexStatusBinding((ConstraintLayout) rootView, sStatus, tvInReview,
          tvReject, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
