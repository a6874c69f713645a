/*
 * Binds the view_boost_manager_personal_business layout: five MaterialButtons, a payment method
 * text and view, an account view and two ConstraintLayout sections, under a LinearLayout root.
 * inflate builds the tree detached, attaches it only when asked, and delegates to bind. bind walks
 * ten ids in a fixed order and throws a NullPointerException naming the first absent one. The
 * instance is built only when all ten resolve, so every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.paymentMethod.view.PaymentMethodView;
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanPersonalBusinessAccountView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SyteVanPersonalBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBusinessInfo;

  @NonNull
  public final MaterialButton btnBusinessRoles;

  @NonNull
  public final MaterialButton btnCoupon;

  /**
   * This field is looked up from the btnPaymentMethod id, so the field name differs from the id.
   */
  @NonNull
  public final MaterialButton paymentMethodButton;

  @NonNull
  public final ConstraintLayout vPaymentHistoryLayout;

  @NonNull
  public final ConstraintLayout vPaymentMethodLayout;

  /**
   * This field is looked up from the tvPaymentMethod id.
   */
  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final MaterialButton btnStarTime;

  @NonNull
  public final SyteVanPersonalBusinessAccountView vSyteVanPersonalBusinessAccount;

  /**
   * This field is looked up from vPaymentMethod, which is a different id from vPaymentMethodLayout
   * despite the shared prefix. Keep the two apart when editing the layout.
   */
  @NonNull
  public final PaymentMethodView paymentMethodView;

  /**
   * Parameters follow neither the field declaration order nor the lookup order in bind. Several
   * share the MaterialButton or ConstraintLayout type, so a swapped argument still compiles; check
   * positions when adding a view.
   */
  private SyteVanPersonalBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton businessInfoButton, @NonNull MaterialButton businessRolesButton,
      @NonNull MaterialButton couponButton, @NonNull MaterialButton paymentMethodButton,
      @NonNull ConstraintLayout paymentHistoryLayout,
      @NonNull ConstraintLayout paymentMethodLayout, @NonNull TextView paymentMethodText,
      @NonNull MaterialButton starTimeButton,
      @NonNull SyteVanPersonalBusinessAccountView personalBusinessAccountView,
      @NonNull PaymentMethodView paymentMethodView) {
    this.rootView = rootView;
    this.btnBusinessInfo = businessInfoButton;
    this.btnBusinessRoles = businessRolesButton;
    this.btnCoupon = couponButton;
    this.paymentMethodButton = paymentMethodButton;
    this.vPaymentHistoryLayout = paymentHistoryLayout;
    this.vPaymentMethodLayout = paymentMethodLayout;
    this.paymentMethodText = paymentMethodText;
    this.btnStarTime = starTimeButton;
    this.vSyteVanPersonalBusinessAccount = personalBusinessAccountView;
    this.paymentMethodView = paymentMethodView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyteVanPersonalBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_boost_manager_personal_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyteVanPersonalBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBusinessInfo;
      MaterialButton businessInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (businessInfoButton == null) {
        break missingId;
      }

      id = R.id.btnBusinessRoles;
      MaterialButton businessRolesButton = ViewBindings.findChildViewById(rootView, id);
      if (businessRolesButton == null) {
        break missingId;
      }

      id = R.id.btnCoupon;
      MaterialButton couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.btnPaymentMethod;
      MaterialButton paymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodButton == null) {
        break missingId;
      }

      // btnStarTime is checked before the text and layout ids even though its field is declared
      // after them. The order of lookups here decides which id a failure reports.
      id = R.id.btnStarTime;
      MaterialButton starTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (starTimeButton == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      // Example: if every button and tvPaymentMethod are present but this id and
      // vPaymentMethodLayout are both missing, id holds vSyteVanPersonalBusinessAccount when the
      // break fires. Only that name then appears in the exception.
      id = R.id.vSyteVanPersonalBusinessAccount;
      SyteVanPersonalBusinessAccountView personalBusinessAccountView = ViewBindings.findChildViewById(rootView, id);
      if (personalBusinessAccountView == null) {
        break missingId;
      }

      id = R.id.vPaymentHistoryLayout;
      ConstraintLayout paymentHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryLayout == null) {
        break missingId;
      }

      id = R.id.vPaymentMethod;
      PaymentMethodView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.vPaymentMethodLayout;
      ConstraintLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten lookups succeed, so a root of another type
      // surfaces as ClassCastException rather than a missing-view error.
      return new SyteVanPersonalBusinessBinding((LinearLayout) rootView, businessInfoButton,
          businessRolesButton, couponButton, paymentMethodButton, paymentHistoryLayout,
          paymentMethodLayout, paymentMethodText, starTimeButton, personalBusinessAccountView,
          paymentMethodView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
