/*
 * Exposes the views of the view_photo_with_close_button layout: three buttons, a progress bar, an
 * image loader view and a status background on a ConstraintLayout root. bind resolves each
 * required child in a fixed order. It stops at the first missing one with a NullPointerException
 * naming its id. contentLayout is the root itself and adds no lookup; inflate builds the tree and
 * routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoWithCloseButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout that getRoot returns; both references come from the one root passed
   * to bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton btnError;

  @NonNull
  public final ProgressBar vLoading;

  @NonNull
  public final ImageLoaderView photoView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final View vUploadStatusBackground;

  /**
   * Arguments arrive in bind's lookup order, which differs from field order, so keep both in step
   * when adding a view.
   */
  private PhotoWithCloseButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton errorButton,
      @NonNull MaterialButton refreshButton, @NonNull ProgressBar loadingIndicator,
      @NonNull ImageLoaderView photoView, @NonNull ConstraintLayout contentLayout,
      @NonNull View uploadStatusBackground) {
    this.rootView = rootView;
    this.btnClose = closeButton;
    this.btnError = errorButton;
    this.btnRefresh = refreshButton;
    this.vLoading = loadingIndicator;
    this.photoView = photoView;
    this.contentLayout = contentLayout;
    this.vUploadStatusBackground = uploadStatusBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWithCloseButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnError;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // If btnRefresh is found but vLoading is not, the block exits here and the message names
      // vLoading; later ids such as vPhoto are never checked.
      id = R.id.vLoading;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.vPhoto;
      ImageLoaderView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Casting here, before vUploadStatusBackground is looked up, means a wrong root type throws
      // ClassCastException ahead of that last check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.vUploadStatusBackground;
      View uploadStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatusBackground == null) {
        break missingId;
      }

      return new PhotoWithCloseButtonBinding((ConstraintLayout) rootView, closeButton, errorButton,
          refreshButton, loadingIndicator, photoView, contentLayout, uploadStatusBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhotoWithCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is added before bind runs, so
    // a failed bind leaves it attached to parent.
    View root = inflater.inflate(R.layout.view_photo_with_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
