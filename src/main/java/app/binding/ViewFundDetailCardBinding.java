/*
 * Binds a LinearLayout card to typed fields: a credit icon, a credit number, a validity text and a
 * primary text. bind resolves the four children by id in the order ivCredit, tvCreditNumber,
 * tvCreditValid, tvPrimary and builds the holder. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFundDetailCardBinding implements ViewBinding {
  @NonNull
  public final ImageView creditIcon;

  @NonNull
  public final TextView creditNumber;

  @NonNull
  public final TextView tvCreditValid;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameters creditValid and primary fill fields tvCreditValid and tvPrimary, and the parameter
   * order matches the lookup order in bind.
   */
  private ViewFundDetailCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView creditIcon,
      @NonNull TextView creditNumber, @NonNull TextView creditValid, @NonNull TextView primary) {
    this.rootView = rootView;
    this.creditIcon = creditIcon;
    this.creditNumber = creditNumber;
    this.tvCreditValid = creditValid;
    this.tvPrimary = primary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent contributes only layout params; a true
    // attachToParent then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fund_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFundDetailCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCredit;
      // id is updated before each lookup so that the failure path names the view being searched
      // for.
      ImageView creditIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditIcon == null) {
        break missingId;
      }

      id = R.id.tvCreditNumber;
      TextView creditNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditNumber == null) {
        break missingId;
      }

      id = R.id.tvCreditValid;
      TextView creditValid = ViewBindings.findChildViewById(rootView, id);
      if (creditValid == null) {
        break missingId;
      }

      id = R.id.tvPrimary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ViewFundDetailCardBinding((LinearLayout) rootView, creditIcon, creditNumber,
          creditValid, primary);
    }
    // For example, with only tvPrimary missing, the three earlier lookups pass and the message
    // names tvPrimary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
