/*
 * Wraps a LinearLayout root with one TextView child; bind resolves that child and throws, naming
 * its id, when the inflated layout lacks it.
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

public final class FeedStockDetailInsightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvImpression;

  private FeedStockDetailInsightBinding(@NonNull LinearLayout root,
      @NonNull TextView tvImpression) {
    this.root = root;
    this.tvImpression = tvImpression;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedStockDetailInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_feed_stock_detail_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedStockDetailInsightBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // With a single lookup, the label only serves to jump past the return to the error path when
    // tvImpression is null.
    missingId: {
      id = R.id.tvImpression;
      TextView tvImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvImpression == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, which can happen
      // when bind is called on a view not inflated from this layout.
      return new FeedStockDetailInsightBinding((LinearLayout) rootView, tvImpression);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
