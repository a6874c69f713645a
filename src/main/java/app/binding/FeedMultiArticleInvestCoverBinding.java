/*
 * Binds the view_feed_multi_article_invest_cover layout: a LinearLayout root with one image view
 * and four text views. inflate creates the root without attaching it, attaches it only on request,
 * and passes it to bind. bind looks up the five children in declaration order, then takes the root
 * as container. On success it returns a binding in which every field is non-null; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class FeedMultiArticleInvestCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInvestSecurityClosePrice;

  @NonNull
  public final TextView tvInvestSecurityFinancialsUpdatedTime;

  @NonNull
  public final TextView tvInvestSecuritySymbol;

  /**
   * This is the root itself, cast by bind, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The argument order must match the order used at the end of bind; the three tvInvestSecurity
   * views are all TextView, so swapping them would still compile.
   */
  private FeedMultiArticleInvestCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvInfo,
      @NonNull TextView tvInvestSecurityClosePrice,
      @NonNull TextView tvInvestSecurityFinancialsUpdatedTime,
      @NonNull TextView tvInvestSecuritySymbol, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvInfo = tvInfo;
    this.tvInvestSecurityClosePrice = tvInvestSecurityClosePrice;
    this.tvInvestSecurityFinancialsUpdatedTime = tvInvestSecurityFinancialsUpdatedTime;
    this.tvInvestSecuritySymbol = tvInvestSecuritySymbol;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMultiArticleInvestCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is decided by the flag below; passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_feed_multi_article_invest_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMultiArticleInvestCoverBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInvestSecurityClosePrice;
      TextView tvInvestSecurityClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestSecurityClosePrice == null) {
        break missingId;
      }

      id = R.id.tvInvestSecurityFinancialsUpdatedTime;
      // The result is cast to TextView by assignment. A view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      TextView tvInvestSecurityFinancialsUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestSecurityFinancialsUpdatedTime == null) {
        break missingId;
      }

      id = R.id.tvInvestSecuritySymbol;
      TextView tvInvestSecuritySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestSecuritySymbol == null) {
        break missingId;
      }

      // The container comes last and does no lookup; the cast needs the layout root to be a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new FeedMultiArticleInvestCoverBinding((LinearLayout) rootView, ivPhoto, tvInfo,
          tvInvestSecurityClosePrice, tvInvestSecurityFinancialsUpdatedTime, tvInvestSecuritySymbol,
          container);
    }
    // Lookups run in a fixed order, so only the earliest missing id is named. With tvInfo and
    // tvInvestSecuritySymbol both absent, the message names tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
