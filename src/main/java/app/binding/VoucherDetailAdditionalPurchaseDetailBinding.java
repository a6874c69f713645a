/*
 * Binds the additional purchase-detail section of a voucher detail screen: a purchase detail
 * button, order id and voucher number texts, a more icon and nested LinearLayoutCompat groups
 * under a LinearLayoutCompat root. bind looks up five children, casts the root, then looks up
 * vMore, and throws naming the first id it fails to find. The root is exposed both through getRoot
 * and the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailAdditionalPurchaseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child layout found by id vAdditionalInfoLayout, distinct from the root despite sharing its
   * type.
   */
  @NonNull
  public final LinearLayoutCompat vAdditionalInfoLayout;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final MaterialButton btnPurchaseDetail;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayoutCompat vMore;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView voucherNumberText;

  /**
   * Three LinearLayoutCompat parameters share one type, so bind must keep this exact order or the
   * root, info layout and more layout would be silently swapped.
   */
  private VoucherDetailAdditionalPurchaseDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnPurchaseDetail, @NonNull ImageView ivMore,
      @NonNull TextView tvOrderId, @NonNull TextView tvVoucherNumber,
      @NonNull LinearLayoutCompat vAdditionalInfoLayout, @NonNull LinearLayoutCompat container,
      @NonNull LinearLayoutCompat vMore) {
    this.rootView = rootView;
    this.btnPurchaseDetail = btnPurchaseDetail;
    this.moreIcon = ivMore;
    this.orderIdText = tvOrderId;
    this.voucherNumberText = tvVoucherNumber;
    this.vAdditionalInfoLayout = vAdditionalInfoLayout;
    this.container = container;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailAdditionalPurchaseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the section root is returned; attachToParent true then adds it below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher_detail_additional_purchase_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailAdditionalPurchaseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      MaterialButton btnPurchaseDetail = ViewBindings.findChildViewById(rootView, R.id.btnPurchaseDetail);
      if (btnPurchaseDetail == null) {
        id = R.id.btnPurchaseDetail;
        break missingId;
      }

      ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.ivMore);
      if (ivMore == null) {
        id = R.id.ivMore;
        break missingId;
      }

      TextView tvOrderId = ViewBindings.findChildViewById(rootView, R.id.tvOrderId);
      if (tvOrderId == null) {
        id = R.id.tvOrderId;
        break missingId;
      }

      TextView tvVoucherNumber = ViewBindings.findChildViewById(rootView, R.id.tvVoucherNumber);
      if (tvVoucherNumber == null) {
        id = R.id.tvVoucherNumber;
        break missingId;
      }

      // Fetched by id and typed on assignment; a view with this id that is not a
      // LinearLayoutCompat throws ClassCastException.
      LinearLayoutCompat vAdditionalInfoLayout = ViewBindings.findChildViewById(rootView, R.id.vAdditionalInfoLayout);
      if (vAdditionalInfoLayout == null) {
        id = R.id.vAdditionalInfoLayout;
        break missingId;
      }

      // The root is cast before vMore is looked up, so a wrong root type throws ClassCastException
      // even when vMore is also missing.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      LinearLayoutCompat vMore = ViewBindings.findChildViewById(rootView, R.id.vMore);
      if (vMore == null) {
        id = R.id.vMore;
        break missingId;
      }

      return new VoucherDetailAdditionalPurchaseDetailBinding((LinearLayoutCompat) rootView,
          btnPurchaseDetail, ivMore, tvOrderId, tvVoucherNumber, vAdditionalInfoLayout, container,
          vMore);
    }
    // Resolves the failed id to its resource name; e.g. with ivMore missing the message names
    // ivMore and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
