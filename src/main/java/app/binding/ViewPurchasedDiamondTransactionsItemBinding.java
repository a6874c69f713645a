/*
 * Binds the view_purchased_diamond_transactions_item layout: a LinearLayout root, also exposed as
 * container, with two TextViews at txtDiamondReceived and txtPurchasedDate. bind casts the root
 * first, then resolves the two texts in order and throws NullPointerException naming the first
 * absent id. inflate builds the tree and defers to bind, so both entry points share those checks.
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

public final class ViewPurchasedDiamondTransactionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView diamondReceivedText;

  @NonNull
  public final TextView purchasedDateText;

  /**
   * diamondReceivedText and purchasedDateText share a type, so only the argument order in bind
   * keeps each on its own id.
   */
  private ViewPurchasedDiamondTransactionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView diamondReceivedText,
      @NonNull TextView purchasedDateText) {
    this.rootView = rootView;
    this.container = container;
    this.diamondReceivedText = diamondReceivedText;
    this.purchasedDateText = purchasedDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchasedDiamondTransactionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_purchased_diamond_transactions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchasedDiamondTransactionsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type fails with ClassCastException even if both
      // texts exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtDiamondReceived;
      TextView diamondReceivedText = ViewBindings.findChildViewById(rootView, id);
      if (diamondReceivedText == null) {
        break missingId;
      }

      // Checked second, so with both texts absent the message names txtDiamondReceived.
      id = R.id.txtPurchasedDate;
      TextView purchasedDateText = ViewBindings.findChildViewById(rootView, id);
      if (purchasedDateText == null) {
        break missingId;
      }

      return new ViewPurchasedDiamondTransactionsItemBinding((LinearLayout) rootView, container,
          diamondReceivedText, purchasedDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
