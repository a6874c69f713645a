/*
 * Gives typed access to a payment card row inside a ConstraintLayout root: two ImageViews and a
 * TextView for the card number. Only the three-argument inflate is offered; it delegates to bind.
 * bind looks up each child in turn and throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meltatra.longtunman.R;

public final class PaymentCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCredit;

  public final ImageView ivPrimary;

  public final TextView tvCreditNumber;

  /**
   * Refers to the same object as rootView, exposed as a public field alongside getRoot.
   */
  public final ConstraintLayout vRoot;

  private PaymentCardBinding(ConstraintLayout rootView, ImageView ivCredit, ImageView ivPrimary,
      TextView tvCreditNumber, ConstraintLayout container) {
    this.rootView = rootView;
    this.ivCredit = ivCredit;
    this.ivPrimary = ivPrimary;
    this.tvCreditNumber = tvCreditNumber;
    this.vRoot = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; attaching happens next, when requested.
    View root = inflater.inflate(R.layout.view_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCredit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.ivPrimary;
      ImageView ivPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimary == null) {
        break missingId;
      }

      id = R.id.tvCreditNumber;
      TextView tvCreditNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNumber == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup, because findChildViewById searches only the
      // root's descendants and would not match the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PaymentCardBinding((ConstraintLayout) rootView, ivCredit, ivPrimary,
          tvCreditNumber, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
