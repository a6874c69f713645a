/*
 * Wraps the view_audio_mini_time_bar layout, whose LinearLayout root must contain a ProgressBar
 * with id vAudioProgress. Callers either inflate the layout through inflate or bind an existing
 * tree. Both paths end in bind, which throws naming the id if the bar is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioMiniTimeBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar audioProgress;

  private AudioMiniTimeBarBinding(LinearLayout rootView,
      ProgressBar audioProgress) {
    this.rootView = rootView;
    this.audioProgress = audioProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AudioMiniTimeBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view. Adding is done below only when asked, and parent must then be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_audio_mini_time_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AudioMiniTimeBarBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      ProgressBar audioProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.vAudioProgress);
      if (audioProgress == null) {
        id = R.id.vAudioProgress;
        break missingId;
      }

      return new AudioMiniTimeBarBinding((LinearLayout) rootView, audioProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
