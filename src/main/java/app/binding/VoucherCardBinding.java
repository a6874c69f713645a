/*
 * Binds the voucher card layout, whose root is a RoundedCornerLinearLayout holding five TextViews
 * and a preview view. bind looks up the merchant name, vouchers left, voucher name, price and sold
 * count in that order, then the preview, and builds the binding only when all six are found. The
 * root is exposed twice, through getRoot() and the vRoot field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardPreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherCardBinding implements ViewBinding {
  private final RoundedCornerLinearLayout root;

  public final TextView merchantNameView;

  public final TextView tvVoucherLeft;

  public final TextView voucherNameView;

  public final TextView voucherPriceView;

  public final TextView tvVoucherSold;

  /**
   * This is the same object as root: it comes from casting rootView, not from a child lookup, so
   * it can never be missing.
   */
  public final RoundedCornerLinearLayout vRoot;

  public final VoucherCardPreviewView cardPreview;

  /**
   * Some parameter names differ from their fields: voucherLeftView fills tvVoucherLeft,
   * voucherSoldView fills tvVoucherSold and cardLayout fills vRoot.
   */
  private VoucherCardBinding(RoundedCornerLinearLayout root, TextView merchantNameView,
      TextView voucherLeftView, TextView voucherNameView, TextView voucherPriceView,
      TextView voucherSoldView, RoundedCornerLinearLayout cardLayout,
      VoucherCardPreviewView cardPreview) {
    this.root = root;
    this.merchantNameView = merchantNameView;
    this.tvVoucherLeft = voucherLeftView;
    this.voucherNameView = voucherNameView;
    this.voucherPriceView = voucherPriceView;
    this.tvVoucherSold = voucherSoldView;
    this.vRoot = cardLayout;
    this.cardPreview = cardPreview;
  }

  @Override
  public RoundedCornerLinearLayout getRoot() {
    return root;
  }

  public static VoucherCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voucher_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvMerchantName;
      TextView merchantNameView = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameView != null) {
        id = R.id.tvVoucherLeft;
        TextView voucherLeftView = ViewBindings.findChildViewById(rootView, id);
        if (voucherLeftView != null) {
          id = R.id.tvVoucherName;
          TextView voucherNameView = ViewBindings.findChildViewById(rootView, id);
          if (voucherNameView != null) {
            id = R.id.tvVoucherPrice;
            TextView voucherPriceView = ViewBindings.findChildViewById(rootView, id);
            if (voucherPriceView != null) {
              id = R.id.tvVoucherSold;
              TextView voucherSoldView = ViewBindings.findChildViewById(rootView, id);
              if (voucherSoldView != null) {
                // The root has no lookup of its own; it is cast directly, so a root of the wrong
                // type throws ClassCastException here, before the preview is checked.
                RoundedCornerLinearLayout cardLayout2 = ((RoundedCornerLinearLayout) rootView);

                // The preview is checked last, after the cast, so its absence is reported as
                // vVoucherCardPreview even when all the text views were found.
                id = R.id.vVoucherCardPreview;
                VoucherCardPreviewView cardPreview = ViewBindings.findChildViewById(rootView, id);
                if (cardPreview != null) {
                  return new VoucherCardBinding((RoundedCornerLinearLayout) rootView,
                      merchantNameView, voucherLeftView, voucherNameView, voucherPriceView,
                      voucherSoldView, cardLayout2, cardPreview);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // With six nested lookups, id holds only the first ID that returned null; later views are
    // never searched once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
