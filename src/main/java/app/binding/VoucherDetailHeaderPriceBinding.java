/*
 * Binds the view_voucher_detail_header_price layout. bind finds three text views, two
 * LinearLayouts and a divider under a ConstraintLayout root and holds them in one immutable
 * object. The first of the six ids that is absent stops binding with a NullPointerException naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailHeaderPriceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView buy;

  public final TextView discount;

  public final TextView limitation;

  public final LinearLayout vBuy;

  public final LinearLayout discountLayout;

  /**
   * Typed as a plain View, so any view type with id vDivider satisfies the lookup.
   */
  public final View divider;

  /**
   * The two LinearLayout parameters are filled from ids vBuy and vDiscount in that order; swapping
   * them would compile yet bind each field to the other view.
   */
  private VoucherDetailHeaderPriceBinding(ConstraintLayout rootView, TextView buy,
      TextView discount, TextView limitation, LinearLayout buyLayout, LinearLayout discountLayout,
      View divider) {
    this.rootView = rootView;
    this.buy = buy;
    this.discount = discount;
    this.limitation = limitation;
    this.vBuy = buyLayout;
    this.discountLayout = discountLayout;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VoucherDetailHeaderPriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_detail_header_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherDetailHeaderPriceBinding bind(View rootView) {
    // The first required child that is missing ends the lookup and is reported by its id.
    int id;
    // Example: with tvBuy, tvDiscount and tvLimitation found but vBuy missing, id is R.id.vBuy at
    // the break, and vDiscount and vDivider are never searched.
    missingId: {
      id = R.id.tvBuy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tvLimitation;
      TextView limitation = ViewBindings.findChildViewById(rootView, id);
      if (limitation == null) {
        break missingId;
      }

      id = R.id.vBuy;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.vDiscount;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new VoucherDetailHeaderPriceBinding((ConstraintLayout) rootView, buy, discount,
          limitation, buyLayout, discountLayout, divider);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
