/*
 * Binds the view_voucher_preview_modal layout: a ConstraintLayout root holding one ImageView found
 * by ID. bind throws a NullPointerException naming that ID if it is absent, and otherwise builds
 * the instance. inflate builds the tree unattached, adds it to the parent if asked, then calls
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class VoucherPreviewModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.vPreview. The field name differs from the ID.
   */
  @NonNull
  public final ImageView previewImage;

  private VoucherPreviewModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherPreviewModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the new root, not the parent.
    View root = inflater.inflate(R.layout.view_voucher_preview_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherPreviewModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view of another class under vPreview makes the generic result's cast throw a
      // ClassCastException, not the NullPointerException below.
      id = R.id.vPreview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new VoucherPreviewModalBinding((ConstraintLayout) rootView, previewImage);
    }
    // Reached only when vPreview was not found. getResourceName turns the ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
