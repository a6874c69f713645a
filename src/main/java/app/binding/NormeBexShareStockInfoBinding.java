/*
 * Wraps the article share-stock-info block, a LinearLayout root holding a stock info view and a
 * rounded share container. Callers either call inflate, which builds the layout and passes its
 * root to bind, or call bind on an existing root. bind finds the two children by id, failing with
 * the first missing id's name. The root is exposed both by getRoot and by containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormeBexShareStockInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id vNormeBexStockInfo.
   */
  @NonNull
  public final ArticleStockInfoView stockInfoView;

  /**
   * Filled from the view with id vShareContainer.
   */
  @NonNull
  public final BditRoundedCornerView shareContainer;

  /**
   * Same object as the root, assigned from a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private NormeBexShareStockInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ArticleStockInfoView stockInfoView,
      @NonNull BditRoundedCornerView shareContainer, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.stockInfoView = stockInfoView;
    this.shareContainer = shareContainer;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormeBexShareStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the root is added to parent just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_block_share_stock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormeBexShareStockInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks to the throw with id set to the id that was sought. For example, if
    // vShareContainer is missing, vNormeBexStockInfo was found and the message names
    // vShareContainer.
    missingId: {
      id = R.id.vNormeBexStockInfo;
      ArticleStockInfoView stockInfoView = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoView == null) {
        break missingId;
      }

      id = R.id.vShareContainer;
      BditRoundedCornerView shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      // Casts the root for containerLayout; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new NormeBexShareStockInfoBinding((LinearLayout) rootView, stockInfoView,
          shareContainer, containerLayout);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
