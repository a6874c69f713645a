/*
 * Gives typed access to view_voucher_photo_preview_status_summary, a ConstraintLayout root with an
 * unavailable text and a voucher type container. bind finds those two children and uses the root
 * itself as vUnAvailableContainer, so the binding exposes the root under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherPhotoPreviewStatusSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout vUnAvailableContainer;

  @NonNull
  public final TextView tvUnAvailable;

  @NonNull
  public final BditRoundedCornerView vVoucherTypeContainer;

  /**
   * Parameter order differs from field order: the text view comes before the layout, and the
   * layout argument is stored in vUnAvailableContainer.
   */
  private VoucherPhotoPreviewStatusSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUnAvailable, @NonNull ConstraintLayout layout,
      @NonNull BditRoundedCornerView vVoucherTypeContainer) {
    this.rootView = rootView;
    this.vUnAvailableContainer = layout;
    this.tvUnAvailable = tvUnAvailable;
    this.vVoucherTypeContainer = vVoucherTypeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherPhotoPreviewStatusSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voucher_photo_preview_status_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherPhotoPreviewStatusSummaryBinding bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    missingId: {
      id = R.id.tvUnAvailable;
      TextView tvUnAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAvailable == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing tvUnAvailable is reported first, and a
      // root that is not a ConstraintLayout throws ClassCastException only after tvUnAvailable is
      // found.
      ConstraintLayout layout_ = (ConstraintLayout) rootView;

      id = R.id.vVoucherTypeContainer;
      BditRoundedCornerView vVoucherTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (vVoucherTypeContainer == null) {
        break missingId;
      }

      // layout_ is passed twice, filling both rootView and vUnAvailableContainer.
      return new VoucherPhotoPreviewStatusSummaryBinding(layout_, tvUnAvailable, layout_,
          vVoucherTypeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
