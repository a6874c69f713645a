/*
 * Binds the investor-relation list layout: a title TextView and a custom horizontal list view
 * under a LinearLayout root. inflate creates the view tree and hands it to bind, which resolves
 * tvTitle then vInvestorRelatorHorizontalList and throws naming the first one absent.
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
import com.meltatra.longtunman.common.feed.view.invest.FeedStockInvestorRelationHorizontalListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedStockInvestorRelationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id vInvestorRelatorHorizontalList; field and id names differ, so
   * search by id when editing the layout.
   */
  @NonNull
  public final FeedStockInvestorRelationHorizontalListView investorRelationList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private FeedStockInvestorRelationListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull FeedStockInvestorRelationHorizontalListView vInvestorRelatorHorizontalList,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.title = tvTitle;
    this.investorRelationList = vInvestorRelatorHorizontalList;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedStockInvestorRelationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is added by hand below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_stock_investor_relation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedStockInvestorRelationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The lookup result is assigned to the custom list type; a view with this id of another
      // class fails with ClassCastException, not the missing-view error.
      FeedStockInvestorRelationHorizontalListView vInvestorRelatorHorizontalList = ViewBindings.findChildViewById(rootView, R.id.vInvestorRelatorHorizontalList);
      if (vInvestorRelatorHorizontalList == null) {
        id = R.id.vInvestorRelatorHorizontalList;
        break missingId;
      }

      // container and rootView end up as the same LinearLayout instance.
      LinearLayout container = (LinearLayout) rootView;

      return new FeedStockInvestorRelationListBinding((LinearLayout) rootView, tvTitle,
          vInvestorRelatorHorizontalList, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
