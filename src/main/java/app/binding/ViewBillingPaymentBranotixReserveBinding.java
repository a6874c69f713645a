/*
 * inflate builds the view_billing_payment_branotix_reserve tree, attaches it only on request, and
 * hands it to bind, which checks for the one required child before constructing the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds view_billing_payment_branotix_reserve, which needs a LinearLayoutCompat root and one
 * TextView.
 */
public final class ViewBillingPaymentBranotixReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  /**
   * Looked up under R.id.vReserve, an ID whose name differs from the field's.
   */
  @NonNull
  public final TextView reserveText;

  private ViewBillingPaymentBranotixReserveBinding(@NonNull LinearLayoutCompat root,
      @NonNull TextView reserveText) {
    this.root = root;
    this.reserveText = reserveText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ViewBillingPaymentBranotixReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_billing_payment_branotix_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillingPaymentBranotixReserveBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means vReserve is missing, and the exception message names
    // it.
    missingId: {
      id = R.id.vReserve;
      TextView reserveText = ViewBindings.findChildViewById(rootView, R.id.vReserve);
      if (reserveText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ViewBillingPaymentBranotixReserveBinding((LinearLayoutCompat) rootView,
          reserveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
