package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_feed_page_profile_header_follow.xml} layout file
 */
public final class FeedPageProfileHeaderFollowBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final LinearLayout root;
  @NonNull public final MaterialButton follow;
  @NonNull public final MaterialButton inbox;
  @NonNull public final MaterialButton share;
  /**
   * This is the root view itself, not a looked-up child.
   */
  @NonNull public final LinearLayout vContainer;
  /**
   * This is the FrameLayout with id vInbox, distinct from the inbox button with id btnInbox.
   */
  @NonNull public final FrameLayout inboxView;

  private FeedPageProfileHeaderFollowBinding(
      @NonNull LinearLayout root,
      @NonNull MaterialButton follow,
      @NonNull MaterialButton inbox,
      @NonNull MaterialButton share,
      @NonNull LinearLayout container,
      @NonNull FrameLayout inboxView
  ) {
    this.root = root;
    this.follow = follow;
    this.inbox = inbox;
    this.share = share;
    this.vContainer = container;
    this.inboxView = inboxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Binds the given root view to FeedPageProfileHeaderFollowBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static FeedPageProfileHeaderFollowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.btnFollow;
      MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.btnInbox;
      MaterialButton inbox = ViewBindings.findChildViewById(rootView, id);
      if (inbox == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root doubles as container: there is no lookup and no break. A non-LinearLayout root
      // fails this cast with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.vInbox;
      FrameLayout inboxView = ViewBindings.findChildViewById(rootView, id);
      if (inboxView == null) {
        break missingId;
      }

      return new FeedPageProfileHeaderFollowBinding((LinearLayout) rootView, follow, inbox, share,
          container, inboxView);
    }
    // Reached only by a break. The message names the first missing view in the order btnFollow,
    // btnInbox, btnShare, vInbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * ViewBinding for {@link R.layout#view_feed_page_profile_header_follow}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static FeedPageProfileHeaderFollowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Passing false returns the inflated view, not the parent, while still using the parent's
    // layout params. Attaching is done below.
    View view = inflater.inflate(R.layout.view_feed_page_profile_header_follow, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    return bind(view);
  }
}
