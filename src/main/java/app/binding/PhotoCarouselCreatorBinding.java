/*
 * Binds the view_photo_carousel_creator layout: a photo carousel, delete, edit and upload-error
 * buttons, a caption field with its error and position labels, and an upload-progress include
 * inside a container. inflate builds the tree and always routes through bind. bind checks nine
 * children in a fixed order and wraps the progress include in an UploadProgressBinding. It
 * constructs the binding only when no child is missing, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.carousel.NormeBexPhotoCarouselView;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoCarouselCreatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeletePhoto;

  @NonNull
  public final MaterialButton btnEditPhoto;

  @NonNull
  public final MaterialButton btnUploadError;

  /**
   * Bound from R.id.edtCaption. It must be a PrintableEditText, or the typed lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final PrintableEditText edtCaption;

  @NonNull
  public final TextView tvCaptionExceedError;

  @NonNull
  public final TextView tvComposerPosition;

  /**
   * Binding for the subtree under R.id.vLoadingLayout. It is a separate lookup from
   * loadingLayoutContainer, which is bound from R.id.vLoadingLayoutContainer, and either one
   * missing aborts bind.
   */
  @NonNull
  public final UploadProgressBinding loadingLayout;

  @NonNull
  public final LinearLayout loadingLayoutContainer;

  /**
   * Bound from R.id.vPhotos.
   */
  @NonNull
  public final NormeBexPhotoCarouselView photosCarousel;

  /**
   * Three MaterialButton parameters and two TextView parameters sit next to each other, so their
   * order must match bind's call exactly. A swap would compile and wire the wrong view.
   */
  private PhotoCarouselCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deletePhotoButton, @NonNull MaterialButton editPhotoButton,
      @NonNull MaterialButton uploadErrorButton, @NonNull PrintableEditText captionEditText,
      @NonNull TextView captionExceedErrorView, @NonNull TextView composerPositionView,
      @NonNull UploadProgressBinding loadingLayout,
      @NonNull LinearLayout loadingLayoutContainer,
      @NonNull NormeBexPhotoCarouselView photosCarousel) {
    this.rootView = rootView;
    this.btnDeletePhoto = deletePhotoButton;
    this.btnEditPhoto = editPhotoButton;
    this.btnUploadError = uploadErrorButton;
    this.edtCaption = captionEditText;
    this.tvCaptionExceedError = captionExceedErrorView;
    this.tvComposerPosition = composerPositionView;
    this.loadingLayout = loadingLayout;
    this.loadingLayoutContainer = loadingLayoutContainer;
    this.photosCarousel = photosCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly. With attachToParent true the root is added through addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static PhotoCarouselCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photo_carousel_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if btnUploadError and
   * vPhotos are both missing, only btnUploadError appears in the message.
   */
  @NonNull
  public static PhotoCarouselCreatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.btnDeletePhoto;
      MaterialButton deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.btnEditPhoto;
      MaterialButton editPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoButton == null) {
        break missingId;
      }

      id = R.id.btnUploadError;
      MaterialButton uploadErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorButton == null) {
        break missingId;
      }

      id = R.id.edtCaption;
      PrintableEditText captionEditText = ViewBindings.findChildViewById(rootView, id);
      if (captionEditText == null) {
        break missingId;
      }

      id = R.id.tvCaptionExceedError;
      TextView captionExceedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (captionExceedErrorView == null) {
        break missingId;
      }

      id = R.id.tvComposerPosition;
      TextView composerPositionView = ViewBindings.findChildViewById(rootView, id);
      if (composerPositionView == null) {
        break missingId;
      }

      // The include is checked before vLoadingLayoutContainer, so if both are missing the message
      // names vLoadingLayout.
      id = R.id.vLoadingLayout;
      View vLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingLayout == null) {
        break missingId;
      }
      // UploadProgressBinding.bind receives the include root only after the null check, so it
      // never sees null.
      UploadProgressBinding loadingLayout = UploadProgressBinding.bind(vLoadingLayout);

      id = R.id.vLoadingLayoutContainer;
      LinearLayout loadingLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutContainer == null) {
        break missingId;
      }

      id = R.id.vPhotos;
      NormeBexPhotoCarouselView photosCarousel = ViewBindings.findChildViewById(rootView, id);
      if (photosCarousel == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all nine lookups, so a missing child is reported
      // ahead of a wrong root type.
      return new PhotoCarouselCreatorBinding((ConstraintLayout) rootView, deletePhotoButton,
          editPhotoButton, uploadErrorButton, captionEditText, captionExceedErrorView,
          composerPositionView, loadingLayout, loadingLayoutContainer, photosCarousel);
    }
    // Reached only through a break. id is the failed lookup, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
