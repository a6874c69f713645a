package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_feed_stock_mode.xml} layout file
 */
public final class FeedStockModeBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final RelativeLayout root;
  @NonNull public final MaterialButton btnAll;
  @NonNull public final MaterialButton btnBearish;
  @NonNull public final MaterialButton btnBullish;
  @NonNull public final MaterialButton btnFilter;
  @NonNull public final HorizontalScrollView horizontalScroll;

  /**
   * Four MaterialButton parameters sit in a row, so swapping two at a call still compiles. bind
   * passes them in lookup order.
   */
  private FeedStockModeBinding(
      @NonNull RelativeLayout root,
      @NonNull MaterialButton all,
      @NonNull MaterialButton bearish,
      @NonNull MaterialButton bullish,
      @NonNull MaterialButton filter,
      @NonNull HorizontalScrollView horizontalScroll
  ) {
    this.root = root;
    this.btnAll = all;
    this.btnBearish = bearish;
    this.btnBullish = bullish;
    this.btnFilter = filter;
    this.horizontalScroll = horizontalScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Binds the given root view to FeedStockModeBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static FeedStockModeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the error after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnAll;
      MaterialButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.btnBearish;
      MaterialButton bearish = ViewBindings.findChildViewById(rootView, id);
      if (bearish == null) {
        break missingId;
      }

      id = R.id.btnBullish;
      MaterialButton bullish = ViewBindings.findChildViewById(rootView, id);
      if (bullish == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      MaterialButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // Checked last. If several views are absent, only the first in lookup order is reported.
      id = R.id.vHorizontalScroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      return new FeedStockModeBinding((RelativeLayout) rootView, all, bearish, bullish, filter,
          horizontalScroll);
    }
    // Reached only by a break. Starting from btnAll, the first missing id is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * ViewBinding for {@link R.layout#view_feed_stock_mode}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static FeedStockModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Passing false returns the inflated view instead of the parent, which is what bind needs.
    // Attachment, if requested, happens below.
    View view = inflater.inflate(R.layout.view_feed_stock_mode, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    return bind(view);
  }
}
