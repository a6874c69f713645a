/*
 * Binds one transactions row layout: a LinearLayout root with five TextViews for diamond usage,
 * receiver, teaser, diamonds received and purchase date. inflate creates it detached and passes it
 * to bind. bind fails on the first absent text view and otherwise returns the filled holder. The
 * root is also exposed as diamondReceivedView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class UsageDiamondTransactionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view. bind fills it with the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout diamondReceivedView;

  @NonNull
  public final TextView diamondUsage;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView teaser;

  @NonNull
  public final TextView diamondReceived;

  @NonNull
  public final TextView purchasedDate;

  private UsageDiamondTransactionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView diamondUsage, @NonNull TextView receiver,
      @NonNull TextView teaser, @NonNull TextView diamondReceived, @NonNull TextView purchasedDate) {
    this.rootView = rootView;
    this.diamondReceivedView = container;
    this.diamondUsage = diamondUsage;
    this.receiver = receiver;
    this.teaser = teaser;
    this.diamondReceived = diamondReceived;
    this.purchasedDate = purchasedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageDiamondTransactionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_usage_diamond_transactions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageDiamondTransactionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, unlike the other bindings, where the cast follows the lookups. A
      // root that is not a LinearLayout throws ClassCastException before any missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      // Checks run tvDiamondUsage, tvReceiver, tvTeaser, txtDiamondReceived, txtPurchasedDate. The
      // first absent one leaves its value in id for the message after the block.
      id = R.id.tvDiamondUsage;
      TextView diamondUsage = ViewBindings.findChildViewById(rootView, id);
      if (diamondUsage == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.tvTeaser;
      TextView teaser = ViewBindings.findChildViewById(rootView, id);
      if (teaser == null) {
        break missingId;
      }

      id = R.id.txtDiamondReceived;
      TextView diamondReceived = ViewBindings.findChildViewById(rootView, id);
      if (diamondReceived == null) {
        break missingId;
      }

      id = R.id.txtPurchasedDate;
      TextView purchasedDate = ViewBindings.findChildViewById(rootView, id);
      if (purchasedDate == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and once, through container, as
      // diamondReceivedView.
      return new UsageDiamondTransactionsItemBinding((LinearLayout) rootView, container,
          diamondUsage, receiver, teaser, diamondReceived, purchasedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
