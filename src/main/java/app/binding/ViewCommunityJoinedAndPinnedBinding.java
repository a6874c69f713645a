/*
 * Binds the view_community_joined_and_pinned layout, rooted in a ConstraintLayout, to a name text
 * view, a pin image and a TopicPreviewPhotoView. inflate builds the tree and calls bind. bind
 * looks the three views up by id in order and builds the holder only if all exist; otherwise a
 * NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCommunityJoinedAndPinnedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView communityName;

  /**
   * This ImageView is found by id vPinned. The field names drop the tv and v prefixes of their
   * ids.
   */
  @NonNull
  public final ImageView pinned;

  @NonNull
  public final TopicPreviewPhotoView previewPhoto;

  private ViewCommunityJoinedAndPinnedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView communityName, @NonNull ImageView pinned,
      @NonNull TopicPreviewPhotoView previewPhoto) {
    this.rootView = rootView;
    this.communityName = communityName;
    this.pinned = pinned;
    this.previewPhoto = previewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityJoinedAndPinnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The addView call below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_community_joined_and_pinned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityJoinedAndPinnedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.tvCommunityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.vPinned;
      ImageView pinned = ViewBindings.findChildViewById(rootView, id);
      if (pinned == null) {
        break missingId;
      }

      // This step is reached only when both earlier views exist, so a failure here names
      // vPreviewPhoto.
      id = R.id.vPreviewPhoto;
      TopicPreviewPhotoView previewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new ViewCommunityJoinedAndPinnedBinding((ConstraintLayout) rootView, communityName,
          pinned, previewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
