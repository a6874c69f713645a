/*
 * Gives typed access to view_feed_stock_info, a ConstraintLayout holding four TextViews for a
 * flag, a close price, a financials-updated time and a symbol. bind finds all four or throws;
 * inflate creates the layout and then calls bind on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

public final class FeedStockInfoBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  public final TextView flag;

  public final TextView closePrice;

  public final TextView financialsUpdatedTime;

  public final TextView symbol;

  private FeedStockInfoBinding(ConstraintLayout root, TextView flag, TextView closePrice,
      TextView financialsUpdatedTime, TextView symbol) {
    this.root = root;
    this.flag = flag;
    this.closePrice = closePrice;
    this.financialsUpdatedTime = financialsUpdatedTime;
    this.symbol = symbol;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Field names are shorter than their ids: closePrice comes from tvInvestSecurityClosePrice and
   * financialsUpdatedTime from tvInvestSecurityFinancialsUpdatedTime. The order is tvFlag, close
   * price, updated time, tvSymbol. A missing view leaves its own id in id for the error message.
   */
  public static FeedStockInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvFlag;
      TextView flag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flag != null) {
        id = R.id.tvInvestSecurityClosePrice;
        TextView closePrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (closePrice != null) {
          id = R.id.tvInvestSecurityFinancialsUpdatedTime;
          TextView financialsUpdatedTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (financialsUpdatedTime != null) {
            id = R.id.tvSymbol;
            TextView symbol = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (symbol != null) {
              return new FeedStockInfoBinding((ConstraintLayout) rootView, flag, closePrice, financialsUpdatedTime, symbol);
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static FeedStockInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation followed by an optional addView. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_feed_stock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FeedStockInfoBinding.bind(root);
  }
}
