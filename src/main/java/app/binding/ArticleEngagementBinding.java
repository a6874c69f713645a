/*
 * Holds typed references to the views of the article engagement layout, so callers reach them
 * without doing their own lookups. inflate builds R.layout.view_article_engagement and hands its
 * root to bind. bind resolves thirteen child ids in a fixed order and then either constructs the
 * binding or throws on the first id it cannot find. All references are final and set once in the
 * private constructor, so each binding points at one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View for display article engagement
 *
 */
public final class ArticleEngagementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as feedEngagementView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.btnBookmark; the field and id names differ, so search by id when editing the
   * layout.
   */
  @NonNull
  public final ToggleButton bookmarkButton;

  @NonNull
  public final LinearLayout commentView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it can never cause a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout feedEngagementView;

  @NonNull
  public final ImageView iconReactions;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TextView tvBookmarkCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvReactionCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final LinearLayout vBookmark;

  @NonNull
  public final LinearLayout vDiamondLayout;

  @NonNull
  public final LinearLayout vEngagementContainer;

  @NonNull
  public final LinearLayout vReactLayout;

  /**
   * Private so that instances come only from bind, which has already checked that each looked-up
   * argument is non-null; the containerLayout argument is stored in feedEngagementView.
   */
  private ArticleEngagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton bookmarkButton, @NonNull LinearLayout commentView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconReactions,
      @NonNull LinearLayout shareView, @NonNull TextView tvBookmarkCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDiamondCount,
      @NonNull TextView tvReactionCount, @NonNull TextView tvShareCount,
      @NonNull LinearLayout vBookmark, @NonNull LinearLayout vDiamondLayout,
      @NonNull LinearLayout vEngagementContainer, @NonNull LinearLayout vReactLayout) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.commentView = commentView;
    this.feedEngagementView = containerLayout;
    this.iconReactions = iconReactions;
    this.shareView = shareView;
    this.tvBookmarkCount = tvBookmarkCount;
    this.tvCommentCount = tvCommentCount;
    this.tvDiamondCount = tvDiamondCount;
    this.tvReactionCount = tvReactionCount;
    this.tvShareCount = tvShareCount;
    this.vBookmark = vBookmark;
    this.vDiamondLayout = vDiamondLayout;
    this.vEngagementContainer = vEngagementContainer;
    this.vReactLayout = vReactLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; with false, parent only supplies layout params to the inflater.
   */
  @NonNull
  public static ArticleEngagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes this return the layout's
    // own root, which bind needs; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.view_article_engagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleEngagementBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so after a break it names the view that was missing; for
    // example, if tvShareCount is absent, every earlier lookup succeeded and the message names
    // tvShareCount.
    int id;
    missingId: {
      id = R.id.btnBookmark;
      // Each cast assumes the view under that id has the declared type; a different type throws
      // ClassCastException instead of breaking out.
      ToggleButton bookmarkButton = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the layout root is not
      // a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iconReactions;
      ImageView iconReactions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconReactions == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvBookmarkCount;
      TextView tvBookmarkCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkCount == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvDiamondCount;
      TextView tvDiamondCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.tvReactionCount;
      TextView tvReactionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCount == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      TextView tvShareCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.vBookmark;
      LinearLayout vBookmark = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vBookmark == null) {
        break missingId;
      }

      id = R.id.vDiamondLayout;
      LinearLayout vDiamondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vDiamondLayout == null) {
        break missingId;
      }

      id = R.id.vEngagementContainer;
      LinearLayout vEngagementContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vEngagementContainer == null) {
        break missingId;
      }

      id = R.id.vReactLayout;
      LinearLayout vReactLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vReactLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is passed twice, once as
      // rootView and once as containerLayout.
      return new ArticleEngagementBinding((ConstraintLayout) rootView, bookmarkButton, commentView,
          containerLayout, iconReactions, shareView, tvBookmarkCount, tvCommentCount,
          tvDiamondCount, tvReactionCount, tvShareCount, vBookmark, vDiamondLayout,
          vEngagementContainer, vReactLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
