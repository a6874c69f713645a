/*
 * Binds view_voucher_photo_preview_type, a layout whose root is itself an ImageView. The root and
 * ivVoucherType are therefore one and the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;

public final class VoucherPhotoPreviewTypeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivVoucherType;

  /**
   * bind passes the same ImageView for both parameters, so getRoot and ivVoucherType refer to one
   * object.
   */
  private VoucherPhotoPreviewTypeBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.ivVoucherType = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherPhotoPreviewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voucher_photo_preview_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherPhotoPreviewTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here. The one cast view fills both fields, and a root of any other
    // type throws ClassCastException.
    return new VoucherPhotoPreviewTypeBinding((ImageView) rootView, (ImageView) rootView);
  }
}
