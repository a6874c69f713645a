/*
 * Gives typed access to the view_feed_stock_detail_more_article layout: a FrameLayout root with a
 * CardView and a TextView among its descendants. bind looks up tvUnlock before vUnlockContainer,
 * although the constructor takes them in the reverse order. A missing child makes bind throw
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFeedStockDetailMoreArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView unlockContainer;

  @NonNull
  public final TextView unlockText;

  private ViewFeedStockDetailMoreArticleBinding(@NonNull FrameLayout rootView,
      @NonNull CardView unlockContainer, @NonNull TextView unlockText) {
    this.rootView = rootView;
    this.unlockContainer = unlockContainer;
    this.unlockText = unlockText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedStockDetailMoreArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params when one is given. The view is added only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_stock_detail_more_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedStockDetailMoreArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Looked up before the container, so a layout missing both reports tvUnlock.
      id = R.id.tvUnlock;
      TextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.vUnlockContainer;
      CardView unlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockContainer == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor, container first and text second.
      // The FrameLayout cast throws ClassCastException for any other root type.
      return new ViewFeedStockDetailMoreArticleBinding((FrameLayout) rootView, unlockContainer,
          unlockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
