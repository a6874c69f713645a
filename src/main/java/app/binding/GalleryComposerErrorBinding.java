/*
 * Binds R.layout.view_gallery_composer_error: a ConstraintLayout root with a delete-photo
 * MaterialButton, an upload-new-photo MaterialButton and a BditRoundedCornerView at R.id.vError.
 * inflate creates and optionally attaches the tree. bind then resolves the three children in order
 * and builds the binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryComposerErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeletePhoto;

  @NonNull
  public final MaterialButton btnUploadNewPhoto;

  /**
   * Filled from R.id.vError; the field name and the id differ, so search the layout by the id.
   */
  @NonNull
  public final BditRoundedCornerView errorView;

  private GalleryComposerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deletePhotoButton, @NonNull MaterialButton uploadNewPhotoButton,
      @NonNull BditRoundedCornerView errorView) {
    this.rootView = rootView;
    this.btnDeletePhoto = deletePhotoButton;
    this.btnUploadNewPhoto = uploadNewPhotoButton;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryComposerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gallery_composer_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryComposerErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, button, error view, and the first null breaks out with id set to that
    // view. For example, with only R.id.vError absent, both buttons are found and the message
    // names vError.
    missingId: {
      id = R.id.btnDeletePhoto;
      MaterialButton deletePhotoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.btnUploadNewPhoto;
      MaterialButton uploadNewPhotoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (uploadNewPhotoButton == null) {
        break missingId;
      }

      id = R.id.vError;
      BditRoundedCornerView errorView = (BditRoundedCornerView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new GalleryComposerErrorBinding((ConstraintLayout) rootView, deletePhotoButton,
          uploadNewPhotoButton, errorView);
    }
    // Resolving the name uses the root's Resources, and the thrown NullPointerException carries
    // the full resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
