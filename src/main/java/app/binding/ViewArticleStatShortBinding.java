/*
 * Binds the view_article_stat_short layout: text counters for comments, diamonds, impressions,
 * reactions and shares, a reaction icon, and the layouts grouping them, under a ConstraintLayout
 * root that is also exposed as vArticleStat. inflate creates the tree detached and leaves
 * attaching to addView. bind checks nine child ids and throws, naming the first absent one, and
 * builds the instance only when all resolve.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewArticleStatShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root; bind sets it from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout vArticleStat;

  /**
   * This is a FlexboxLayout found under the vDetail id.
   */
  @NonNull
  public final FlexboxLayout detail;

  @NonNull
  public final LinearLayout vDiamond;

  @NonNull
  public final LinearLayout layoutReactionDetail;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView impression;

  @NonNull
  public final TextView reactions;

  @NonNull
  public final TextView shares;

  /**
   * This field is filled from the ivReaction1 id.
   */
  @NonNull
  public final ImageView reactionIcon;

  private ViewArticleStatShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FlexboxLayout detail,
      @NonNull LinearLayout diamondLayout, @NonNull LinearLayout reactionDetail,
      @NonNull TextView comment, @NonNull TextView diamond, @NonNull TextView impression,
      @NonNull TextView reactions, @NonNull TextView shares, @NonNull ImageView reactionIcon) {
    this.rootView = rootView;
    this.vArticleStat = container;
    this.detail = detail;
    this.vDiamond = diamondLayout;
    this.layoutReactionDetail = reactionDetail;
    this.comment = comment;
    this.diamond = diamond;
    this.impression = impression;
    this.reactions = reactions;
    this.shares = shares;
    this.reactionIcon = reactionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleStatShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_stat_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleStatShortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if the first three lookups succeed but tvDiamond and tvShares are both missing,
      // the break fires with id set to tvDiamond. The message names only tvDiamond, and tvShares
      // is never searched.
      id = R.id.ivReaction1;
      ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (reactionIcon == null) {
        break missingId;
      }

      id = R.id.layoutReactionDetail;
      LinearLayout reactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (reactionDetail == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.tvImpression;
      TextView impression = ViewBindings.findChildViewById(rootView, id);
      if (impression == null) {
        break missingId;
      }

      id = R.id.tvReactions;
      TextView reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.tvShares;
      TextView shares = ViewBindings.findChildViewById(rootView, id);
      if (shares == null) {
        break missingId;
      }

      // The root cast sits between the seventh and eighth lookups. A root of another type throws
      // ClassCastException only when the first seven children exist, and it does so before vDetail
      // or vDiamond is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vDetail;
      FlexboxLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.vDiamond;
      LinearLayout diamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayout == null) {
        break missingId;
      }

      // Constructor order differs from lookup order: the reaction icon, found first, is passed
      // last. Several arguments share the TextView or LinearLayout type, so a misplaced one still
      // compiles.
      return new ViewArticleStatShortBinding((ConstraintLayout) rootView, container, detail,
          diamondLayout, reactionDetail, comment, diamond, impression, reactions,
          shares, reactionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
