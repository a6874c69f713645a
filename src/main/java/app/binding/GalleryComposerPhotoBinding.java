/*
 * Binds a gallery composer photo cell: a preview image plus delete and edit buttons on a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which resolves the three
 * children in order, stopping with a NullPointerException at the first that is absent; the
 * exception message carries that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class GalleryComposerPhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeletePhoto;

  @NonNull
  public final MaterialButton btnEditPhoto;

  @NonNull
  public final PreviewPhotoView ivPreview;

  private GalleryComposerPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeletePhoto, @NonNull MaterialButton btnEditPhoto,
      @NonNull PreviewPhotoView ivPreview) {
    this.rootView = rootView;
    this.btnDeletePhoto = btnDeletePhoto;
    this.btnEditPhoto = btnEditPhoto;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryComposerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout params
    // without adding it; adding is done below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_gallery_composer_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryComposerPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is delete, edit, preview; if only ivPreview is absent, both buttons are found first
      // and the error names ivPreview.
      id = R.id.btnDeletePhoto;
      MaterialButton btnDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhoto == null) {
        break missingId;
      }

      id = R.id.btnEditPhoto;
      MaterialButton btnEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      PreviewPhotoView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new GalleryComposerPhotoBinding((ConstraintLayout) rootView, btnDeletePhoto,
          btnEditPhoto, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
