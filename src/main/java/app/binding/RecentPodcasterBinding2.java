/*
 * Binds the recent podcaster layout, rooted in a rounded-corner linear layout, to fields for its
 * podcast image, account name, bottom divider and preview photo. inflate creates the layout and
 * calls bind. bind finds the four child views in order and throws NullPointerException naming the
 * first absent one; only after all four are found is the private constructor called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.meltatra.longtunman.R;

public final class RecentPodcasterBinding2 implements ViewBinding {
  @NonNull
  private final RoundedCornerLinearLayout rootView;

  @NonNull
  public final TextView accountName;

  /**
   * Typed as a plain View, so a view of any class under R.id.vBottomPodcast satisfies bind.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final PreviewPhotoView previewPhoto;

  private RecentPodcasterBinding2(@NonNull RoundedCornerLinearLayout rootView,
      @NonNull TextView accountName, @NonNull View bottomDivider,
      @NonNull ImageView podcastImage, @NonNull PreviewPhotoView previewPhoto) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.bottomDivider = bottomDivider;
    this.podcastImage = podcastImage;
    this.previewPhoto = previewPhoto;
  }

  @Override
  @NonNull
  public RoundedCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentPodcasterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent supplies layout parameters. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recent_podcaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentPodcasterBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ivPodcast is checked first, so when it and tvAccountName are both absent the message names
    // ivPodcast.
    missingId: {
      id = R.id.ivPodcast;
      ImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.vBottomPodcast;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.vPreviewPhoto;
      PreviewPhotoView previewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a
      // RoundedCornerLinearLayout.
      return new RecentPodcasterBinding2((RoundedCornerLinearLayout) rootView, accountName,
          bottomDivider, podcastImage, previewPhoto);
    }
    // Turns the id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
