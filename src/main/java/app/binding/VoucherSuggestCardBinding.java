/*
 * Wraps a layout whose root is the voucher card view itself, so bind does no child lookups and
 * exposes that one view as both getRoot and voucherCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView;

import androidx.viewbinding.ViewBinding;

public final class VoucherSuggestCardBinding implements ViewBinding {
  @NonNull
  private final VoucherCardView rootView;

  @NonNull
  public final VoucherCardView voucherCard;

  private VoucherSuggestCardBinding(@NonNull VoucherCardView rootView,
      @NonNull VoucherCardView vVoucherCard) {
    this.rootView = rootView;
    this.voucherCard = vVoucherCard;
  }

  @Override
  @NonNull
  public VoucherCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherSuggestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the card as the return value; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_suggest_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherSuggestCardBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without it a null root would be stored in fields
    // marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than VoucherCardView throws ClassCastException here.
    VoucherCardView vVoucherCard = (VoucherCardView) rootView;

    return new VoucherSuggestCardBinding((VoucherCardView) rootView, vVoucherCard);
  }
}
