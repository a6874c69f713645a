/*
 * Wraps a layout whose root is itself a PreviewPhotoView, so there are no child views to find.
 * bind only checks the root for null and casts it. getRoot and ivPreview return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class BillboardPhotoBinding implements ViewBinding {
  @NonNull
  private final PreviewPhotoView rootView;

  @NonNull
  public final PreviewPhotoView ivPreview;

  private BillboardPhotoBinding(@NonNull PreviewPhotoView rootView,
      @NonNull PreviewPhotoView photoView) {
    this.rootView = rootView;
    this.ivPreview = photoView;
  }

  @Override
  @NonNull
  public PreviewPhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillboardPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_billboard_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillboardPhotoBinding bind(@NonNull View rootView) {
    // This is bind's only check, enforcing the NonNull parameter at run time. The exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; no id is involved, so there is no
    // missing-view message.
    PreviewPhotoView photoView = (PreviewPhotoView) rootView;

    return new BillboardPhotoBinding((PreviewPhotoView) rootView, photoView);
  }
}
