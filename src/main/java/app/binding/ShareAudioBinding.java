/*
 * Binds the shared-audio block layout, a LinearLayout root holding one NormeBexAudioView found
 * under R.id.vBlockAudio. inflate creates the tree and passes it to bind. bind returns a binding
 * if the audio view is present and otherwise throws naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexAudioView;

public final class ShareAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormeBexAudioView audioBlock;

  private ShareAudioBinding(@NonNull LinearLayout rootView,
      @NonNull NormeBexAudioView audioBlock) {
    this.rootView = rootView;
    this.audioBlock = audioBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent shapes only layout params. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_article_block_share_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the only id that can ever be reported is vBlockAudio.
    missingId: {
      id = R.id.vBlockAudio;
      NormeBexAudioView audioBlock = ViewBindings.findChildViewById(rootView, id);
      if (audioBlock == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShareAudioBinding((LinearLayout) rootView, audioBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
