/*
 * Binds the payment-finished layout, rooted in a ConstraintLayout, to four typed fields: a
 * rounded-corner QR container and three text views for the paid title, paid remark and QR status
 * description. inflate builds the tree from the layout resource and forwards it to bind. bind
 * resolves the children by id in a fixed order and either returns a complete binding or throws.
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

/**
 * A view binding class for the view {@code R.layout.view_billing_payment_finish}.
 */
public final class BillingPaymentFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BditRoundedCornerView qrLayout;

  @NonNull
  public final TextView paidRemarkText;

  @NonNull
  public final TextView paidTitleText;

  @NonNull
  public final TextView qrStatusDescText;

  private BillingPaymentFinishBinding(@NonNull ConstraintLayout root,
      @NonNull BditRoundedCornerView qrLayout, @NonNull TextView paidRemarkText,
      @NonNull TextView paidTitleText, @NonNull TextView qrStatusDescText) {
    this.root = root;
    this.qrLayout = qrLayout;
    this.paidRemarkText = paidRemarkText;
    this.paidTitleText = paidTitleText;
    this.qrStatusDescText = qrStatusDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BillingPaymentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching comes after inflation, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_billing_payment_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingPaymentFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layoutQr, tvPaidRemark, tvPaidTitle, tvQrStatusDesc and stop at the
    // first null. Only the first missing id is reported, even if later ones are absent too.
    missingId: {
      id = R.id.layoutQr;
      BditRoundedCornerView qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.tvPaidRemark;
      TextView paidRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (paidRemarkText == null) {
        break missingId;
      }

      id = R.id.tvPaidTitle;
      TextView paidTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paidTitleText == null) {
        break missingId;
      }

      id = R.id.tvQrStatusDesc;
      TextView qrStatusDescText = ViewBindings.findChildViewById(rootView, id);
      if (qrStatusDescText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new BillingPaymentFinishBinding((ConstraintLayout) rootView, qrLayout, paidRemarkText,
          paidTitleText, qrStatusDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
