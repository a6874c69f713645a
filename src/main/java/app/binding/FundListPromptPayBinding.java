/*
 * Binds the prompt-pay row layout, exposing its next arrow, QR code image, primary text and
 * ConstraintLayout root. bind looks up ivNext, ivQrCode and tvPrimary in that order and either
 * builds the binding or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FundListPromptPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView tvPrimary;

  /**
   * Argument names follow the layout ids while the fields use other names, e.g. ivQrCode is stored
   * as qrCodeImage.
   */
  private FundListPromptPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull ImageView ivQrCode, @NonNull TextView tvPrimary,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.nextIcon = ivNext;
    this.qrCodeImage = ivQrCode;
    this.tvPrimary = tvPrimary;
    this.vRoot = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundListPromptPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; parent, if given, only supplies layout params, and
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_fund_list_prompt_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundListPromptPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.ivNext);
      if (ivNext == null) {
        id = R.id.ivNext;
        break missingId;
      }

      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, R.id.ivQrCode);
      if (ivQrCode == null) {
        id = R.id.ivQrCode;
        break missingId;
      }

      TextView tvPrimary = ViewBindings.findChildViewById(rootView, R.id.tvPrimary);
      if (tvPrimary == null) {
        id = R.id.tvPrimary;
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FundListPromptPayBinding((ConstraintLayout) rootView, ivNext, ivQrCode, tvPrimary,
          container);
    }
    // Runs only after a break; with both ivQrCode and tvPrimary missing, the message names
    // ivQrCode because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
