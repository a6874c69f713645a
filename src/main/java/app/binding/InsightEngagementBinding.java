/*
 * Holds typed references to the five count labels and five containers of the engagement layout, so
 * callers can read and set those views without their own id lookups. inflate builds the layout and
 * hands its root to bind, and bind can also be called directly on a view that is already inflated.
 * bind checks the ten child views in a fixed order and fails on the first one that is absent, so a
 * binding object exists only when every field points at a real view. The fields are final and are
 * set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class InsightEngagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bookmarkCount;

  @NonNull
  public final LinearLayoutCompat bookmarkContainer;

  @NonNull
  public final TextView commentCount;

  /**
   * The comment, diamond, reaction and share container fields carry a v prefix, while the bookmark
   * container field does not. The constructor maps each unprefixed container parameter to its
   * field.
   */
  @NonNull
  public final LinearLayoutCompat vCommentContainer;

  @NonNull
  public final TextView diamondCount;

  @NonNull
  public final LinearLayoutCompat vDiamondContainer;

  @NonNull
  public final TextView reactionCount;

  @NonNull
  public final LinearLayoutCompat vReactionContainer;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final LinearLayoutCompat vShareContainer;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private InsightEngagementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bookmarkCount, @NonNull LinearLayoutCompat bookmarkContainer,
      @NonNull TextView commentCount, @NonNull LinearLayoutCompat commentContainer,
      @NonNull TextView diamondCount, @NonNull LinearLayoutCompat diamondContainer,
      @NonNull TextView reactionCount, @NonNull LinearLayoutCompat reactionContainer,
      @NonNull TextView shareCount, @NonNull LinearLayoutCompat shareContainer) {
    this.rootView = rootView;
    this.bookmarkCount = bookmarkCount;
    this.bookmarkContainer = bookmarkContainer;
    this.commentCount = commentCount;
    this.vCommentContainer = commentContainer;
    this.diamondCount = diamondCount;
    this.vDiamondContainer = diamondContainer;
    this.reactionCount = reactionCount;
    this.vReactionContainer = reactionContainer;
    this.shareCount = shareCount;
    this.vShareContainer = shareContainer;
  }

  /**
   * Returns the layout the binding was built from, typed as LinearLayoutCompat because bind casts
   * the root to that class.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightEngagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so a given parent still supplies
    // layout parameters while the add is done by hand below.
    View root = inflater.inflate(R.layout.view_insight_engagement, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightEngagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries out exactly the id that returned
    // null. With both tvBookmarkCount and tvShareCount absent, the message names tvBookmarkCount
    // because it is checked first.
    missingId: {
      id = R.id.tvBookmarkCount;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing with that id is found.
      TextView bookmarkCount = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkCount == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tvDiamondCount;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      id = R.id.tvReactionCount;
      TextView reactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.vBookmarkContainer;
      LinearLayoutCompat bookmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkContainer == null) {
        break missingId;
      }

      id = R.id.vCommentContainer;
      LinearLayoutCompat commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.vDiamondContainer;
      LinearLayoutCompat diamondContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondContainer == null) {
        break missingId;
      }

      id = R.id.vReactionContainer;
      LinearLayoutCompat reactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionContainer == null) {
        break missingId;
      }

      id = R.id.vShareContainer;
      LinearLayoutCompat shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new InsightEngagementBinding((LinearLayoutCompat) rootView, bookmarkCount,
          bookmarkContainer, commentCount, commentContainer, diamondCount, diamondContainer,
          reactionCount, reactionContainer, shareCount, shareContainer);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
