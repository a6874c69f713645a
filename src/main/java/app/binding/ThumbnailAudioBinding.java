/*
 * Binds the audio thumbnail layout, whose ConstraintLayout root holds a thumbnail image, a
 * progress bar, text views and several state containers. inflate inflates detached, optionally
 * attaches to the parent, and delegates to bind. bind looks up ten ids in a fixed order, throws on
 * the first that is missing, and otherwise passes every view to the private constructor, where
 * some are stored under names that differ from their ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaying;

  /**
   * Filled from the view whose id is ivThumbnail.
   */
  @NonNull
  public final ImageLoaderView thumbnail;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final TextView tvDuration;

  /**
   * Filled from the view whose id is tvListenNow.
   */
  @NonNull
  public final TextView listenNowText;

  @NonNull
  public final LinearLayout vDuration;

  @NonNull
  public final RelativeLayout vFooterFeedAudioView;

  @NonNull
  public final LinearLayout vListenNow;

  /**
   * Filled from the view whose id is vPaused.
   */
  @NonNull
  public final LinearLayout pausedContainer;

  @NonNull
  public final LinearLayout vPlaying;

  /**
   * Parameters keep the id names (ivThumbnail, tvListenNow, vPaused), while the fields they fill
   * are named thumbnail, listenNowText and pausedContainer.
   */
  private ThumbnailAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlaying,
      @NonNull ImageLoaderView ivThumbnail, @NonNull ProgressBar pbAudio,
      @NonNull TextView tvDuration, @NonNull TextView tvListenNow, @NonNull LinearLayout vDuration,
      @NonNull RelativeLayout vFooterFeedAudioView, @NonNull LinearLayout vListenNow,
      @NonNull LinearLayout vPaused, @NonNull LinearLayout vPlaying) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.thumbnail = ivThumbnail;
    this.pbAudio = pbAudio;
    this.tvDuration = tvDuration;
    this.listenNowText = tvListenNow;
    this.vDuration = vDuration;
    this.vFooterFeedAudioView = vFooterFeedAudioView;
    this.vListenNow = vListenNow;
    this.pausedContainer = vPaused;
    this.vPlaying = vPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below; a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.view_thumbnail_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. id always holds the current
      // id, so a break reports exactly the one that was not found.
      id = R.id.ivPlaying;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageLoaderView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.pbAudio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvListenNow;
      TextView tvListenNow = ViewBindings.findChildViewById(rootView, id);
      if (tvListenNow == null) {
        break missingId;
      }

      id = R.id.vDuration;
      LinearLayout vDuration = ViewBindings.findChildViewById(rootView, id);
      if (vDuration == null) {
        break missingId;
      }

      id = R.id.vFooterFeedAudioView;
      RelativeLayout vFooterFeedAudioView = ViewBindings.findChildViewById(rootView, id);
      if (vFooterFeedAudioView == null) {
        break missingId;
      }

      id = R.id.vListenNow;
      LinearLayout vListenNow = ViewBindings.findChildViewById(rootView, id);
      if (vListenNow == null) {
        break missingId;
      }

      id = R.id.vPaused;
      LinearLayout vPaused = ViewBindings.findChildViewById(rootView, id);
      if (vPaused == null) {
        break missingId;
      }

      id = R.id.vPlaying;
      LinearLayout vPlaying = ViewBindings.findChildViewById(rootView, id);
      if (vPlaying == null) {
        break missingId;
      }

      // Reached only when all ten views are non-null. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ThumbnailAudioBinding((ConstraintLayout) rootView, ivPlaying, ivThumbnail, pbAudio,
          tvDuration, tvListenNow, vDuration, vFooterFeedAudioView, vListenNow, vPaused, vPlaying);
    }
    // Reached only after a break. The resource name of the missing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
