/*
 * Binds the view_insight_content layout, whose LinearLayout root holds a card, a flexbox container
 * and a stats box view. inflate creates the root and delegates to bind, which checks cvBar,
 * vContainer and vTitle in that order and stops at the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexboxLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.article_author.AuthorArticleStatsBoxView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InsightContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView barCard;

  @NonNull
  public final FlexboxLayout vContainer;

  @NonNull
  public final AuthorArticleStatsBoxView titleView;

  /**
   * Field and id names differ: the cvBar view goes to barCard and the vTitle view goes to
   * titleView.
   */
  private InsightContentBinding(@NonNull LinearLayout rootView, @NonNull CardView barCard,
      @NonNull FlexboxLayout containerLayout, @NonNull AuthorArticleStatsBoxView titleView) {
    this.rootView = rootView;
    this.barCard = barCard;
    this.vContainer = containerLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the parent only shapes its layout parameters; attaching
    // is a separate step.
    View root = inflater.inflate(R.layout.view_insight_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cvBar;
      CardView barCard = ViewBindings.findChildViewById(rootView, id);
      if (barCard == null) {
        break missingId;
      }

      id = R.id.vContainer;
      FlexboxLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.vTitle;
      AuthorArticleStatsBoxView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new InsightContentBinding((LinearLayout) rootView, barCard, containerLayout, titleView);
    }
    // getResourceName turns the numeric id into its readable resource name, so a missing
    // vContainer is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
