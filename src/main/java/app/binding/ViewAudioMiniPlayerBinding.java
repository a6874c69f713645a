/*
 * Binds the mini audio player layout, whose only required child is an ExoPlayer StyledPlayerView.
 * bind either returns a binding holding that view or throws a NullPointerException naming
 * vAudioPlayer, the only id it tries.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout <code>view_audio_mini_player.xml</code>.
 */
public final class ViewAudioMiniPlayerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final StyledPlayerView vAudioPlayer;

  private ViewAudioMiniPlayerBinding(LinearLayout rootView,
      StyledPlayerView vAudioPlayer) {
    this.rootView = rootView;
    this.vAudioPlayer = vAudioPlayer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewAudioMiniPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always created unattached; parent shapes layout params, and attachToParent
    // decides the manual addView below.
    View root = inflater.inflate(R.layout.view_audio_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAudioMiniPlayerBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.vAudioPlayer;
      // findChildViewById is generic, so the StyledPlayerView type comes from this assignment
      // rather than a cast written here.
      StyledPlayerView vAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vAudioPlayer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewAudioMiniPlayerBinding((LinearLayout) rootView, vAudioPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
