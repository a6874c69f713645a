/*
 * Binds the voucher preview card layout: a ConstraintLayout root with six TextViews and a
 * VoucherCardShortPreviewView. The TextViews show the merchant discount, its label, the merchant
 * name, the voucher name, the price and the sold count. inflate creates the tree, attaches it to
 * the parent only when asked and hands the root to bind. bind looks up the seven children in a
 * fixed order, stops at the first missing one and throws with its resource name. The container
 * field is the root itself rather than a looked-up child.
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

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardShortPreviewView;

public final class VoucherPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView merchantDiscount;

  @NonNull
  public final TextView merchantDiscountLabel;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView voucherName;

  @NonNull
  public final TextView voucherPrice;

  /**
   * This field keeps its tv prefix while the other text fields drop it; the constructor parameter
   * voucherSold is assigned to it.
   */
  @NonNull
  public final TextView tvVoucherSold;

  @NonNull
  public final VoucherCardShortPreviewView cardPreview;

  /**
   * The same object as rootView, assigned from a second cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Six TextView parameters sit side by side, so the argument order in bind must follow this
   * signature exactly; a swap compiles but shows text in the wrong view.
   */
  private VoucherPreviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView merchantDiscount, @NonNull final TextView merchantDiscountLabel,
      @NonNull final TextView merchantName, @NonNull final TextView voucherName,
      @NonNull final TextView voucherPrice, @NonNull final TextView voucherSold,
      @NonNull final VoucherCardShortPreviewView cardPreview,
      @NonNull final ConstraintLayout container) {
    this.rootView = rootView;
    this.merchantDiscount = merchantDiscount;
    this.merchantDiscountLabel = merchantDiscountLabel;
    this.merchantName = merchantName;
    this.voucherName = voucherName;
    this.voucherPrice = voucherPrice;
    this.tvVoucherSold = voucherSold;
    this.cardPreview = cardPreview;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherPreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_voucher_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherPreviewBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // If tvMerchantName is the first missing view, id was set to R.id.tvMerchantName just before
    // its lookup, so that name goes into the exception and the later text and card lookups never
    // run.
    missingId: {
      id = R.id.tvMerchantDiscount;
      final TextView merchantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (merchantDiscount == null) {
        break missingId;
      }

      id = R.id.tvMerchantDiscountLabel;
      final TextView merchantDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (merchantDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      final TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.tvVoucherName;
      final TextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.tvVoucherPrice;
      final TextView voucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (voucherPrice == null) {
        break missingId;
      }

      id = R.id.tvVoucherSold;
      final TextView voucherSold = ViewBindings.findChildViewById(rootView, id);
      if (voucherSold == null) {
        break missingId;
      }

      id = R.id.vVoucherCardPreview;
      final VoucherCardShortPreviewView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; a root that is not a
      // ConstraintLayout throws ClassCastException here, after all seven lookups have passed.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      return new VoucherPreviewBinding((ConstraintLayout) rootView, merchantDiscount,
          merchantDiscountLabel, merchantName, voucherName, voucherPrice, voucherSold, cardPreview,
          container);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
