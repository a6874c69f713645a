/*
 * Holds typed references into the view_feed_multi_column_video layout so callers need no id
 * lookups of their own. inflate builds the view tree and hands its root to bind. bind finds an
 * ImageView, a StyledPlayerView and two LinearLayouts by id and keeps them, with the root, in
 * final fields. The ids are checked in a fixed order, and the first one that is absent becomes a
 * NullPointerException that names that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedMultiColumnVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArticleType;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StyledPlayerView vPlayer;

  @NonNull
  public final LinearLayout vReplay;

  @NonNull
  public final LinearLayout vVideoEnd;

  /**
   * Only bind calls this, after it has checked each reference for null, so every field is non-null
   * for the object's whole life. container and rootView receive the same ConstraintLayout.
   */
  private FeedMultiColumnVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticleType, @NonNull ConstraintLayout container,
      @NonNull StyledPlayerView vPlayer, @NonNull LinearLayout vReplay,
      @NonNull LinearLayout vVideoEnd) {
    this.rootView = rootView;
    this.ivArticleType = ivArticleType;
    this.container = container;
    this.vPlayer = vPlayer;
    this.vReplay = vReplay;
    this.vVideoEnd = vVideoEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMultiColumnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use parent to build the root's
    // layout params without adding the root to it. The add happens below, and only when it is
    // asked for. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_feed_multi_column_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMultiColumnVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArticleType;
      ImageView ivArticleType = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleType == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vPlayer;
      StyledPlayerView vPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vPlayer == null) {
        break missingId;
      }

      id = R.id.vReplay;
      LinearLayout vReplay = ViewBindings.findChildViewById(rootView, id);
      if (vReplay == null) {
        break missingId;
      }

      id = R.id.vVideoEnd;
      LinearLayout vVideoEnd = ViewBindings.findChildViewById(rootView, id);
      if (vVideoEnd == null) {
        break missingId;
      }

      return new FeedMultiColumnVideoBinding((ConstraintLayout) rootView, ivArticleType, container,
          vPlayer, vReplay, vVideoEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
