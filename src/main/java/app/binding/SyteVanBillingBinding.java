/*
 * Binds the view_boost_manager_billing layout to typed fields: a LinearLayout with a pay button,
 * coupon, description and warning texts, a credit text and a ProgressBar gauge. The layout name
 * does not match the class name. inflate creates the layout and passes its root to bind. bind
 * resolves six children by ID in order and throws a NullPointerException naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class SyteVanBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextView tvAvailableCoupon;

  @NonNull
  public final TextView tvPayDescription;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView vCreditLeft;

  /**
   * The platform clamps progress set on a ProgressBar into its min..max range, so values outside
   * that range show as empty or full.
   */
  @NonNull
  public final ProgressBar vCreditLeftGauge;

  private SyteVanBillingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull TextView tvAvailableCoupon,
      @NonNull TextView tvPayDescription, @NonNull TextView tvWarning,
      @NonNull TextView vCreditLeft, @NonNull ProgressBar vCreditLeftGauge) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvAvailableCoupon = tvAvailableCoupon;
    this.tvPayDescription = tvPayDescription;
    this.tvWarning = tvWarning;
    this.vCreditLeft = vCreditLeft;
    this.vCreditLeftGauge = vCreditLeftGauge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyteVanBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.view_boost_manager_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyteVanBillingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first child not found; the lookups after it are skipped, and the
    // throw below reports that one ID.
    missingId: {
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tvAvailableCoupon;
      TextView tvAvailableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoupon == null) {
        break missingId;
      }

      id = R.id.tvPayDescription;
      TextView tvPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescription == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.vCreditLeft;
      TextView vCreditLeft = ViewBindings.findChildViewById(rootView, id);
      if (vCreditLeft == null) {
        break missingId;
      }

      id = R.id.vCreditLeftGauge;
      ProgressBar vCreditLeftGauge = ViewBindings.findChildViewById(rootView, id);
      if (vCreditLeftGauge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SyteVanBillingBinding((LinearLayout) rootView, btnPay, tvAvailableCoupon,
          tvPayDescription, tvWarning, vCreditLeft, vCreditLeftGauge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
