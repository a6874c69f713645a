/*
 * Binds the view_payment_method layout, a ConstraintLayout root holding an ImageView and a
 * TextView. inflate creates the tree unattached, optionally adds it to parent, and calls bind.
 * bind resolves both children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView creditIcon;

  @NonNull
  public final TextView creditNumberText;

  private PaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCredit,
      @NonNull TextView tvCreditNumber) {
    this.rootView = rootView;
    // creditIcon and creditNumberText take the views found under R.id.ivCredit and
    // R.id.tvCreditNumber.
    this.creditIcon = ivCredit;
    this.creditNumberText = tvCreditNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    missingId: {
      // ivCredit is checked first, so when both children are missing the message names only
      // ivCredit.
      id = R.id.ivCredit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditNumber;
      TextView tvCreditNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed. Another root type throws
      // ClassCastException instead of the missing-view error.
      return new PaymentMethodBinding((ConstraintLayout) rootView, ivCredit, tvCreditNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
