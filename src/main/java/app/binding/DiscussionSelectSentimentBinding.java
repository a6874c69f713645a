/*
 * Binds fragment_discussion_select_sentiment, exposing a title plus matching bearish and bullish
 * groups of card, icon, label and inner container. inflate creates the tree, and bind resolves all
 * nine children by id, bearish before bullish within each kind. bind gives up at the first absent
 * child with a NullPointerException naming it. Fields are final and set only by the private
 * constructor, so every exposed view is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.meltatra.longtunman.R;

public final class DiscussionSelectSentimentBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialCardView cvBearishContainer;

  public final MaterialCardView cvBullishContainer;

  public final ImageView ivBearish;

  public final ImageView ivBullish;

  public final TextView tvBearish;

  public final TextView tvBullish;

  public final TextView tvTitle;

  public final LinearLayoutCompat vBearishContainer;

  public final LinearLayoutCompat vBullishContainer;

  private DiscussionSelectSentimentBinding(LinearLayoutCompat rootView,
      MaterialCardView cvBearishContainer, MaterialCardView cvBullishContainer, ImageView ivBearish,
      ImageView ivBullish, TextView tvBearish, TextView tvBullish, TextView tvTitle,
      LinearLayoutCompat vBearishContainer, LinearLayoutCompat vBullishContainer) {
    this.rootView = rootView;
    this.cvBearishContainer = cvBearishContainer;
    this.cvBullishContainer = cvBullishContainer;
    this.ivBearish = ivBearish;
    this.ivBullish = ivBullish;
    this.tvBearish = tvBearish;
    this.tvBullish = tvBullish;
    this.tvTitle = tvTitle;
    this.vBearishContainer = vBearishContainer;
    this.vBullishContainer = vBullishContainer;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DiscussionSelectSentimentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // Attaching, if asked for, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_select_sentiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine children in the order the constructor takes them. The order only matters for
   * which id the exception reports when several are missing.
   */
  public static DiscussionSelectSentimentBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.cvBearishContainer;
      MaterialCardView cvBearishContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBearishContainer == null) {
        break missingId;
      }

      id = R.id.cvBullishContainer;
      MaterialCardView cvBullishContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBullishContainer == null) {
        break missingId;
      }

      id = R.id.ivBearish;
      ImageView ivBearish = ViewBindings.findChildViewById(rootView, id);
      if (ivBearish == null) {
        break missingId;
      }

      id = R.id.ivBullish;
      ImageView ivBullish = ViewBindings.findChildViewById(rootView, id);
      if (ivBullish == null) {
        break missingId;
      }

      // Example: with both tvBearish and tvBullish absent, the break happens here with id at
      // R.id.tvBearish. Only tvBearish is named, and tvBullish is never checked.
      id = R.id.tvBearish;
      TextView tvBearish = ViewBindings.findChildViewById(rootView, id);
      if (tvBearish == null) {
        break missingId;
      }

      id = R.id.tvBullish;
      TextView tvBullish = ViewBindings.findChildViewById(rootView, id);
      if (tvBullish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBearishContainer;
      LinearLayoutCompat vBearishContainer = ViewBindings.findChildViewById(rootView, id);
      if (vBearishContainer == null) {
        break missingId;
      }

      id = R.id.vBullishContainer;
      LinearLayoutCompat vBullishContainer = ViewBindings.findChildViewById(rootView, id);
      if (vBullishContainer == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a LinearLayoutCompat fails with
      // ClassCastException only after every child was found.
      return new DiscussionSelectSentimentBinding((LinearLayoutCompat) rootView, cvBearishContainer,
          cvBullishContainer, ivBearish, ivBullish, tvBearish, tvBullish, tvTitle,
          vBearishContainer, vBullishContainer);
    }
    // The message is built from the resource name of id, not its number, so it ends with an entry
    // such as id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
