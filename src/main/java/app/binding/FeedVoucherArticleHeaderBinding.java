/*
 * Binds the voucher article header: an icon, a title text and a top line view under a
 * ConstraintLayout root. inflate creates R.layout.view_feed_voucher_article_header and calls bind,
 * which returns a binding only after all three children are found.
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

/**
 * View for display voucher article header
 *
 */
public final class FeedVoucherArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the first id in bind; the field name does not match that id.
   */
  @NonNull
  public final ImageView authorizedIcon;

  /**
   * Looked up by R.id.tvVoucherSuggestTitle.
   */
  @NonNull
  public final TextView voucherSuggestTitleText;

  /**
   * top border line
   */
  @NonNull
  public final View topLineView;

  private FeedVoucherArticleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorizedIcon, @NonNull TextView voucherSuggestTitleText,
      @NonNull View topLineView) {
    this.rootView = rootView;
    this.authorizedIcon = authorizedIcon;
    this.voucherSuggestTitleText = voucherSuggestTitleText;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVoucherArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the header's own root for bind; parent.addView runs only
    // when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_voucher_article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVoucherArticleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when several views are missing only the first is reported,
    // in the order ivAuthorizedByBranotix, tvVoucherSuggestTitle, vTopLine.
    missingId: {
      id = R.id.ivAuthorizedByBranotix;
      ImageView authorizedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authorizedIcon == null) {
        break missingId;
      }

      id = R.id.tvVoucherSuggestTitle;
      TextView voucherSuggestTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherSuggestTitleText == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      // There is no cast here, so any view type under vTopLine is accepted.
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FeedVoucherArticleHeaderBinding((ConstraintLayout) rootView, authorizedIcon,
          voucherSuggestTitleText, topLineView);
    }
    // getResourceName makes the message show the id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
