/*
 * Binds the coupon balance layout: a LinearLayout root with one balance TextView. bind looks up
 * tvBalance and throws, naming it, if it is absent; the root doubles as containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View for display Coupon Balance
 *
 */
public final class CouponBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.tvBalance.
   */
  @NonNull
  public final TextView balanceText;

  /**
   * Not a separate view: bind assigns the root itself, so containerLayout and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private CouponBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root stays the LinearLayout that bind casts; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_coupon_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBalance;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new CouponBalanceBinding((LinearLayout) rootView, balanceText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
