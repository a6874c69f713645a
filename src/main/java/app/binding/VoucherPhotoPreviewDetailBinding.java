/*
 * Exposes the view_voucher_photo_preview_detail layout: a brand card with its image and two
 * discount texts on a ConstraintLayout root. bind finds the four required children in order and
 * wraps them. It throws a NullPointerException naming the first missing id; inflate creates the
 * tree and feeds it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherPhotoPreviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final CardView brandCard;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final TextView discountTitleText;

  /**
   * Parameters follow lookup order while fields are declared in another. discountText and
   * discountTitleText are both TextViews, so they must keep their positions or they swap
   * unnoticed.
   */
  private VoucherPhotoPreviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView brandCard, @NonNull ImageView brandImage,
      @NonNull TextView discountText, @NonNull TextView discountTitleText) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.brandCard = brandCard;
    this.ivBrand = brandImage;
    this.discountTitleText = discountTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherPhotoPreviewDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // cvBrand is checked first; if it and ivBrand are both absent, only cvBrand is named.
      id = R.id.cvBrand;
      CardView brandCard = ViewBindings.findChildViewById(rootView, id);
      if (brandCard == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView discountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so missing children are reported
      // before a wrong root type throws ClassCastException.
      return new VoucherPhotoPreviewDetailBinding((ConstraintLayout) rootView, brandCard,
          brandImage, discountText, discountTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoucherPhotoPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation only when requested, and a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.view_voucher_photo_preview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
