/*
 * Binds the sponsor purchase header layout: a filter button and header text on a ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which finds the two children and throws
 * with the missing ID's resource name if either is absent. container is not looked up but is the
 * root itself, so container and getRoot() return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class SyteVanSponsorPurchaseHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ivFilter;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ConstraintLayout container;

  private SyteVanSponsorPurchaseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ivFilter, @NonNull TextView tvHeader,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.tvHeader = tvHeader;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyteVanSponsorPurchaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_boost_manager_sponsor_purchase_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyteVanSponsorPurchaseHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is cast to MaterialButton on assignment, so a view of another type with
      // this ID throws ClassCastException instead of the missing-ID error.
      id = R.id.ivFilter;
      MaterialButton ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SyteVanSponsorPurchaseHeaderBinding((ConstraintLayout) rootView, ivFilter,
          tvHeader, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
