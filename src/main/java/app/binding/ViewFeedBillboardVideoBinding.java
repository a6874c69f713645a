/*
 * Binds a rounded-corner billboard layout to typed fields: an option button, a description view, a
 * thumbnail video view and a video view. bind looks up the four children by id, each typed by its
 * local variable, and passes them with the root to the constructor. The first missing id ends
 * binding with a NullPointerException. The root must be a RoundedCornerLinearLayout, and getRoot()
 * returns it with that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardDescView;
import com.meltatra.longtunman.view.media.ThumbnailVideoView;
import com.meltatra.longtunman.view.media.VideoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFeedBillboardVideoBinding implements ViewBinding {
  @NonNull
  public final FeedBillboardDescView billboardDesc;

  /**
   * Holds the MaterialButton found under id ivOption.
   */
  @NonNull
  public final MaterialButton ivOption;

  @NonNull
  public final ThumbnailVideoView thumbnailVideo;

  @NonNull
  public final VideoView video;

  @NonNull
  private final RoundedCornerLinearLayout rootView;

  private ViewFeedBillboardVideoBinding(@NonNull RoundedCornerLinearLayout rootView,
      @NonNull MaterialButton optionButton, @NonNull FeedBillboardDescView billboardDesc,
      @NonNull ThumbnailVideoView thumbnailVideo, @NonNull VideoView video) {
    this.rootView = rootView;
    this.ivOption = optionButton;
    this.billboardDesc = billboardDesc;
    this.thumbnailVideo = thumbnailVideo;
    this.video = video;
  }

  @Override
  @NonNull
  public RoundedCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedBillboardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached manually when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_billboard_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedBillboardVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivOption;
      // id is set before each lookup so that a break names the view just searched for.
      MaterialButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.vFeedBillboardDesc;
      FeedBillboardDescView billboardDesc = ViewBindings.findChildViewById(rootView, id);
      if (billboardDesc == null) {
        break missingId;
      }

      id = R.id.vThumbnailVideo;
      ThumbnailVideoView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.vVideo;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundedCornerLinearLayout; any other root type
      // throws ClassCastException.
      return new ViewFeedBillboardVideoBinding((RoundedCornerLinearLayout) rootView, optionButton,
          billboardDesc, thumbnailVideo, video);
    }
    // For example, a missing vVideo means the other three lookups succeeded, and the message names
    // vVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
