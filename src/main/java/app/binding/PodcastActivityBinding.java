/*
 * Binds activity_podcast, whose root is a LinearLayout holding a StyledPlayerView. The no-parent
 * inflate defers to the full form, which inflates, optionally attaches and hands the tree to bind.
 * bind returns a binding only if the player view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PodcastActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the constructor's audioPlayer argument, which bind finds under R.id.vAudio.
   */
  @NonNull
  public final StyledPlayerView vAudio;

  private PodcastActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StyledPlayerView audioPlayer) {
    this.rootView = rootView;
    this.vAudio = audioPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach mean the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.vAudio;
      StyledPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root other than a LinearLayout throws
      // ClassCastException here.
      return new PodcastActivityBinding((LinearLayout) rootView, audioPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
