/*
 * Binds the voucher location header layout, which has a constraint layout root, to a see-all
 * button and an image. bind looks up the button first and the image second, and throws
 * NullPointerException naming the first one missing. inflate builds the layout and delegates to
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

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class VoucherLocationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the second lookup in bind, though the constructor takes it before the button.
   */
  @NonNull
  public final ImageView authorizedImage;

  @NonNull
  public final MaterialButton btnSeeAll;

  private VoucherLocationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authorizedImage, @NonNull MaterialButton seeAllButton) {
    this.rootView = rootView;
    this.authorizedImage = authorizedImage;
    this.btnSeeAll = seeAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a supplied parent sets layout parameters. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_voucher_location_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherLocationHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      MaterialButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.ivAuthorizedByBranotix;
      ImageView authorizedImage = ViewBindings.findChildViewById(rootView, id);
      if (authorizedImage == null) {
        break missingId;
      }

      // The arguments follow field order, image then button, not lookup order. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new VoucherLocationHeaderBinding((ConstraintLayout) rootView, authorizedImage,
          seeAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
