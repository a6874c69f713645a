/*
 * Binds a topic preview photo layout: a photo view, a default image and its rounded holder, all
 * under a RelativeLayout root. bind resolves ivPreviewPhotoDefault, vPreviewPhoto and
 * vPreviewPhotoDefault in that order and throws naming the first missing id. Which of the photo or
 * default views is shown is not decided here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from id ivPreviewPhotoDefault; the similarly named vPreviewPhotoDefault below is a
   * different view.
   */
  @NonNull
  public final ImageView defaultPhotoImage;

  @NonNull
  public final BditRoundedCornerView vPreviewPhotoDefault;

  @NonNull
  public final PreviewPhotoView vPreviewPhoto;

  /**
   * Same RelativeLayout instance as rootView.
   */
  @NonNull
  public final RelativeLayout vPreviewPhotoLayout;

  /**
   * bind must pass arguments in this order, which differs from the field order above.
   */
  private TopicPreviewPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPreviewPhotoDefault, @NonNull PreviewPhotoView vPreviewPhoto,
      @NonNull BditRoundedCornerView vPreviewPhotoDefault, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.defaultPhotoImage = ivPreviewPhotoDefault;
    this.vPreviewPhoto = vPreviewPhoto;
    this.vPreviewPhotoDefault = vPreviewPhotoDefault;
    this.vPreviewPhotoLayout = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the photo layout root is returned; the parent only supplies layout
    // params unless attachToParent adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_topic_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicPreviewPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView ivPreviewPhotoDefault = ViewBindings.findChildViewById(rootView, R.id.ivPreviewPhotoDefault);
      if (ivPreviewPhotoDefault == null) {
        id = R.id.ivPreviewPhotoDefault;
        break missingId;
      }

      PreviewPhotoView vPreviewPhoto = ViewBindings.findChildViewById(rootView, R.id.vPreviewPhoto);
      if (vPreviewPhoto == null) {
        id = R.id.vPreviewPhoto;
        break missingId;
      }

      BditRoundedCornerView vPreviewPhotoDefault = ViewBindings.findChildViewById(rootView, R.id.vPreviewPhotoDefault);
      if (vPreviewPhotoDefault == null) {
        id = R.id.vPreviewPhotoDefault;
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException here, after the
      // three child lookups.
      RelativeLayout container = (RelativeLayout) rootView;

      return new TopicPreviewPhotoBinding((RelativeLayout) rootView, ivPreviewPhotoDefault,
          vPreviewPhoto, vPreviewPhotoDefault, container);
    }
    // With ivPreviewPhotoDefault present but both later views missing, the message names
    // vPreviewPhoto, the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
