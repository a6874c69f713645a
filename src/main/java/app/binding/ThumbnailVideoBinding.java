/*
 * Binds the view_thumbnail_video layout: an ImageView, an ImageLoaderView thumbnail, and a
 * duration label inside its own LinearLayout. inflate builds the tree, and bind looks up four
 * children in order, throwing a NullPointerException for the first missing id. The
 * ConstraintLayout root is exposed twice, through getRoot and through videoRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ivDisplay. ivThumbnail is a separate ImageLoaderView bound from
   * R.id.ivThumbnail.
   */
  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final ImageLoaderView ivThumbnail;

  /**
   * Bound from R.id.tvDuration. Its container, vDuration, is a separate required lookup.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout vDuration;

  /**
   * The same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout videoRoot;

  private ThumbnailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView displayImage, @NonNull ImageLoaderView thumbnailImage,
      @NonNull TextView durationText, @NonNull LinearLayout durationContainer,
      @NonNull ConstraintLayout videoRoot) {
    this.rootView = rootView;
    this.displayImage = displayImage;
    this.ivThumbnail = thumbnailImage;
    this.durationText = durationText;
    this.vDuration = durationContainer;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_thumbnail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.ivDisplay;
      ImageView displayImage = ViewBindings.findChildViewById(rootView, id);
      if (displayImage == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageLoaderView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.vDuration;
      LinearLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, because findChildViewById searches only
      // beneath the root. This cast runs after the four lookups, so a missing child is reported
      // before a wrong root type would be.
      ConstraintLayout videoRoot = (ConstraintLayout) rootView;

      // The root is cast again here for the rootView argument. Both casts yield the same object.
      return new ThumbnailVideoBinding((ConstraintLayout) rootView, displayImage, thumbnailImage,
          durationText, durationContainer, videoRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
