/*
 * Binds the view_billing_payment_qr layout, a ConstraintLayout root with a QR image inside a
 * CardView, an unpaid-state LinearLayout, a loading ProgressBar and five TextViews for the
 * description, expiry, status, refresh and save-photo actions. inflate inflates the layout,
 * attaches it to parent only on request, and passes the root to bind. bind resolves all nine
 * children in a fixed order and returns a binding only when each is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BillingPaymentQrBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivQr;

  public final CardView layoutQr;

  public final LinearLayout layoutQrUnpaid;

  public final ProgressBar pbLoading;

  public final TextView tvQrDesc;

  public final TextView tvQrExpire;

  public final TextView tvQrStatusDesc;

  public final TextView tvRefreshQr;

  public final TextView tvSavePhoto;

  private BillingPaymentQrBinding(ConstraintLayout rootView, ImageView ivQr,
      CardView layoutQr, LinearLayout layoutQrUnpaid,
      ProgressBar pbLoading, TextView tvQrDesc, TextView tvQrExpire,
      TextView tvQrStatusDesc, TextView tvRefreshQr,
      TextView tvSavePhoto) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.layoutQr = layoutQr;
    this.layoutQrUnpaid = layoutQrUnpaid;
    this.pbLoading = pbLoading;
    this.tvQrDesc = tvQrDesc;
    this.tvQrExpire = tvQrExpire;
    this.tvQrStatusDesc = tvQrStatusDesc;
    this.tvRefreshQr = tvRefreshQr;
    this.tvSavePhoto = tvSavePhoto;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BillingPaymentQrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root get that parent's layout params, while false defers
    // the attach to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_billing_payment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillingPaymentQrBinding bind(View rootView) {
    int id;
    // Every step sets id before its lookup and leaves the block on the first null. The thrown
    // message therefore names exactly one view, the earliest missing one in the order ivQr,
    // layoutQr, layoutQrUnpaid, pbLoading, tvQrDesc, tvQrExpire, tvQrStatusDesc, tvRefreshQr,
    // tvSavePhoto.
    missingId: {
      id = R.id.ivQr;
      ImageView ivQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.layoutQr;
      CardView layoutQr = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutQr == null) {
        break missingId;
      }

      id = R.id.layoutQrUnpaid;
      LinearLayout layoutQrUnpaid = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQrUnpaid == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvQrDesc;
      TextView tvQrDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQrDesc == null) {
        break missingId;
      }

      id = R.id.tvQrExpire;
      TextView tvQrExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQrExpire == null) {
        break missingId;
      }

      id = R.id.tvQrStatusDesc;
      TextView tvQrStatusDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQrStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvRefreshQr;
      TextView tvRefreshQr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshQr == null) {
        break missingId;
      }

      id = R.id.tvSavePhoto;
      TextView tvSavePhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than a missing-view message.
      return new BillingPaymentQrBinding((ConstraintLayout) rootView, ivQr, layoutQr,
          layoutQrUnpaid, pbLoading, tvQrDesc, tvQrExpire, tvQrStatusDesc, tvRefreshQr, tvSavePhoto);
    }
    // getResourceName converts the id left by the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
