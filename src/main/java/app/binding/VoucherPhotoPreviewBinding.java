/*
 * Binds the view_voucher_photo_preview_photo layout, exposing an ImageView and an ImageLoaderView
 * under a ConstraintLayout root. inflate, declared after bind, builds the view detached,
 * optionally adds it to the parent, then calls bind. bind finds ivNoVoucher before ivVoucherPhoto
 * and throws NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.meltatra.longtunman.R;

public final class VoucherPhotoPreviewBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView ivNoVoucher;

  public final ImageLoaderView ivVoucherPhoto;

  private VoucherPhotoPreviewBinding(ConstraintLayout root, ImageView ivNoVoucher,
      ImageLoaderView ivVoucherPhoto) {
    this.root = root;
    this.ivNoVoucher = ivNoVoucher;
    this.ivVoucherPhoto = ivVoucherPhoto;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static VoucherPhotoPreviewBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      ImageView ivNoVoucher = ViewBindings.findChildViewById(rootView, R.id.ivNoVoucher);
      if (ivNoVoucher == null) {
        id = R.id.ivNoVoucher;
        break missingId;
      }
      ImageLoaderView ivVoucherPhoto = ViewBindings.findChildViewById(rootView, R.id.ivVoucherPhoto);
      if (ivVoucherPhoto == null) {
        id = R.id.ivVoucherPhoto;
        break missingId;
      }
      // Both views have resolved at this point. The ConstraintLayout cast fails with
      // ClassCastException if the layout root is of another type.
      return new VoucherPhotoPreviewBinding((ConstraintLayout) rootView, ivNoVoucher, ivVoucherPhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static VoucherPhotoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_voucher_photo_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
