/*
 * Holds the children of the video preview layout under a ConstraintLayout root. inflate creates
 * the tree and bind finds five children by id, in order. One of the five is an include that gets
 * its own nested binding. A child that cannot be found ends binding with a NullPointerException
 * naming its id.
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

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for view_article_composer_video_preview. vLoadingLayout is an included layout wrapped in
 * UploadProgressBinding.
 */
public final class DravaVikVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final MaterialButton tvChangeCover;

  /**
   * Holds the child with id tvDuration; the field name differs from the id.
   */
  @NonNull
  public final TextView durationText;

  /**
   * Its views are reached through this nested binding, whose root is the vLoadingLayout include.
   */
  @NonNull
  public final UploadProgressBinding loadingLayout;

  /**
   * Holds the child with id vThumbnail.
   */
  @NonNull
  public final ImageLoaderView thumbnailView;

  private DravaVikVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDisplay, @NonNull MaterialButton tvChangeCover,
      @NonNull TextView tvDuration, @NonNull UploadProgressBinding vLoadingLayout,
      @NonNull ImageLoaderView vThumbnail) {
    this.rootView = rootView;
    this.ivDisplay = ivDisplay;
    this.tvChangeCover = tvChangeCover;
    this.durationText = tvDuration;
    this.loadingLayout = vLoadingLayout;
    this.thumbnailView = vThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DravaVikVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attachToParent true adds the view explicitly and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_composer_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DravaVikVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Lookup order is ivDisplay, tvChangeCover, tvDuration, vLoadingLayout, vThumbnail. The
      // first one absent is the id named in the exception.
      id = R.id.ivDisplay;
      ImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.tvChangeCover;
      MaterialButton tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.vLoadingLayout;
      // The include is found as a plain View and handed to UploadProgressBinding.bind, which binds its
      // inner views.
      View vLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingLayout == null) {
        break missingId;
      }
      // This runs before vThumbnail is checked, so any exception from UploadProgressBinding.bind is
      // thrown before a missing vThumbnail would be reported.
      UploadProgressBinding binding_vLoadingLayout = UploadProgressBinding.bind(vLoadingLayout);

      id = R.id.vThumbnail;
      ImageLoaderView vThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all children were
      // resolved.
      return new DravaVikVideoPreviewBinding((ConstraintLayout) rootView, ivDisplay,
          tvChangeCover, tvDuration, binding_vLoadingLayout, vThumbnail);
    }
    // id keeps the value set just before the failed lookup, so the name matches the child that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
