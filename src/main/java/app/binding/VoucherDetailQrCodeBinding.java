/*
 * Gives typed access to the voucher QR code layout, whose root is a BditTicketView. bind finds an
 * image and two texts in a fixed order and builds the binding only when all three exist. The first
 * missing ID ends binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditTicketView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherDetailQrCodeBinding implements ViewBinding {
  @NonNull
  private final BditTicketView rootView;

  @NonNull
  public final ImageView containerImage;

  /**
   * This field keeps the layout ID as its name, while the constructor parameter that fills it is
   * called codeText.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView codeTitleText;

  private VoucherDetailQrCodeBinding(@NonNull BditTicketView rootView,
      @NonNull ImageView containerImage, @NonNull TextView codeText,
      @NonNull TextView codeTitleText) {
    this.rootView = rootView;
    this.containerImage = containerImage;
    this.tvCode = codeText;
    this.codeTitleText = codeTitleText;
  }

  @Override
  @NonNull
  public BditTicketView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the ticket view root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_voucher_detail_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivContainer;
      ImageView containerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tvCodeTitle;
      TextView codeTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeTitleText == null) {
        break missingId;
      }

      // The root must be a BditTicketView; any other root class throws ClassCastException here
      // after all three children were found.
      return new VoucherDetailQrCodeBinding((BditTicketView) rootView, containerImage, codeText,
          codeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
