package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@code view_gallery_composer_add_photo.xml} layout file
 */
public final class GalleryComposerAddPhotoBinding implements ViewBinding {
  /** The root layout of this view binding */
  @NonNull private final BditRoundedCornerView root;
  /**
   * This is the same object as root. The layout has no bound child views.
   */
  @NonNull public final BditRoundedCornerView ivAdd;

  private GalleryComposerAddPhotoBinding(
      @NonNull BditRoundedCornerView root,
      @NonNull BditRoundedCornerView container
  ) {
    this.root = root;
    this.ivAdd = container;
  }

  @Override
  @NonNull
  public BditRoundedCornerView getRoot() {
    return root;
  }

  /**
   * Binds the given root view to GalleryComposerAddPhotoBinding
   *
   * @param rootView {@link View}
   * @return {@link ViewBinding}
   */
  @NonNull
  public static GalleryComposerAddPhotoBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. Without this check a null root would
    // pass the cast and end up stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BditRoundedCornerView throws ClassCastException here.
    BditRoundedCornerView container = (BditRoundedCornerView) rootView;

    return new GalleryComposerAddPhotoBinding((BditRoundedCornerView) rootView, container);
  }

  /**
   * ViewBinding for {@link R.layout#view_gallery_composer_add_photo}.
   *
   * @param inflater {@link LayoutInflater}
   * @param attachToRoot After view inflated, If true will add the view to rootView.
   *                     otherwise, don't attach view to rootView.
   * @param rootView {@link ViewGroup} the parent of the inflated view.
   *
   * @return {@link ViewBinding}
   */
  @NonNull
  public static GalleryComposerAddPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
  ) {
    // Passing false returns the inflated view rather than the parent. It is attached below when
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.view_gallery_composer_add_photo, rootView, false);
    if (attachToRoot) {
      rootView.addView(view);
    }

    return bind(view);
  }
}
