/*
 * Binds the voucher card layout, rooted in a ticket-shaped view, to fields for its type icon, its
 * text labels and its detail, photo and status preview views. inflate creates the layout and
 * passes the root to bind. bind looks up nine child views in a fixed order and throws
 * NullPointerException naming the first one missing, so every field of a returned binding is
 * non-null. The root is stored twice, as the private rootView and as the public vContainerVoucher,
 * and both hold one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditTicketView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewDetailView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView;
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewUnitStatusView;

public final class MyVoucherBinding implements ViewBinding {
  @NonNull
  private final BditTicketView rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final BditTicketView vContainerVoucher;

  @NonNull
  public final VoucherPhotoPreviewDetailView detail;

  @NonNull
  public final VoucherPhotoPreviewPhotoView photo;

  /**
   * Bound from R.id.ivVoucherType; neither the field nor the parameter name follows the id.
   */
  @NonNull
  public final VoucherPhotoPreviewTypeView type;

  @NonNull
  public final TextView limitation;

  @NonNull
  public final TextView name;

  @NonNull
  public final VoucherPhotoPreviewUnitStatusView status;

  @NonNull
  public final TextView usedTime;

  @NonNull
  public final TextView validPeriod;

  /**
   * The only field that keeps the tv prefix of its id; the constructor parameter is named
   * validPeriodTitle.
   */
  @NonNull
  public final TextView tvValidPeriodTitle;

  /**
   * Private, so only bind creates instances, after all lookups succeed. The arguments follow field
   * order, which differs from the lookup order in bind.
   */
  private MyVoucherBinding(@NonNull BditTicketView rootView, @NonNull BditTicketView ticketView,
      @NonNull VoucherPhotoPreviewDetailView detail, @NonNull VoucherPhotoPreviewPhotoView photo,
      @NonNull VoucherPhotoPreviewTypeView type, @NonNull TextView limitation,
      @NonNull TextView name, @NonNull VoucherPhotoPreviewUnitStatusView status,
      @NonNull TextView usedTime, @NonNull TextView validPeriod,
      @NonNull TextView validPeriodTitle) {
    this.rootView = rootView;
    this.vContainerVoucher = ticketView;
    this.detail = detail;
    this.photo = photo;
    this.type = type;
    this.limitation = limitation;
    this.name = name;
    this.status = status;
    this.usedTime = usedTime;
    this.validPeriod = validPeriod;
    this.tvValidPeriodTitle = validPeriodTitle;
  }

  @Override
  @NonNull
  public BditTicketView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent's layout parameters still apply. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_my_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order listed, so with both tvName and vStatus absent the exception names
    // tvName, the earlier one.
    missingId: {
      id = R.id.ivVoucherType;
      VoucherPhotoPreviewTypeView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tvLimitation;
      TextView limitation = ViewBindings.findChildViewById(rootView, id);
      if (limitation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvUsedTime;
      TextView usedTime = ViewBindings.findChildViewById(rootView, id);
      if (usedTime == null) {
        break missingId;
      }

      id = R.id.tvValidPeriod;
      TextView validPeriod = ViewBindings.findChildViewById(rootView, id);
      if (validPeriod == null) {
        break missingId;
      }

      id = R.id.tvValidPeriodTitle;
      TextView validPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (validPeriodTitle == null) {
        break missingId;
      }

      // Cast before the last three lookups, so a root that is not a BditTicketView fails with
      // ClassCastException even if vDetail, vPhoto or vStatus are also absent.
      BditTicketView ticketView = (BditTicketView) rootView;

      id = R.id.vDetail;
      VoucherPhotoPreviewDetailView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.vPhoto;
      VoucherPhotoPreviewPhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.vStatus;
      VoucherPhotoPreviewUnitStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new MyVoucherBinding((BditTicketView) rootView, ticketView, detail, photo, type,
          limitation, name, status, usedTime, validPeriod, validPeriodTitle);
    }
    // Resolves id, which still holds the failing lookup's value, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
