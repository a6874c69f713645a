/*
 * Binds view_fund_list_card, a ConstraintLayout with two ImageViews and two TextViews. The root is
 * exposed twice, through getRoot and through the public vRoot field, because bind fills both from
 * the same rootView object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

public final class FundListCardBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  /**
   * Same instance as root, not a separate child; changes made through either reference affect one
   * view.
   */
  public final ConstraintLayout vRoot;

  public final ImageView creditIcon;

  public final ImageView nextIcon;

  public final TextView creditNumber;

  public final TextView tvPrimary;

  /**
   * Parameter order differs from field order: the container that becomes vRoot comes last, after
   * primary. The only caller, bind, must keep that order when arguments are added or moved.
   */
  private FundListCardBinding(ConstraintLayout root, ImageView creditIcon, ImageView nextIcon,
      TextView creditNumber, TextView primary, ConstraintLayout container) {
    this.root = root;
    this.creditIcon = creditIcon;
    this.nextIcon = nextIcon;
    this.creditNumber = creditNumber;
    this.tvPrimary = primary;
    this.vRoot = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up ivCredit, ivNext, tvCreditNumber and tvPrimary in that order. A miss at any step
   * leaves that id in id for the exception, and later ids are never searched.
   */
  public static FundListCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCredit;
      ImageView creditIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creditIcon != null) {
        id = R.id.ivNext;
        ImageView nextIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (nextIcon != null) {
          id = R.id.tvCreditNumber;
          TextView creditNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (creditNumber != null) {
            id = R.id.tvPrimary;
            TextView primary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (primary != null) {
              // Needs no lookup because the container is the root itself. This cast and the one in
              // the constructor call both require a ConstraintLayout root.
              ConstraintLayout container = (ConstraintLayout) rootView;
              return new FundListCardBinding((ConstraintLayout) rootView, creditIcon, nextIcon, creditNumber, primary, container);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static FundListCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, using parent for layout params, and then attaches manually when
    // asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_fund_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FundListCardBinding.bind(root);
  }
}
