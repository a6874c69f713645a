/*
 * Binds the view_fund_detail_prompt_pay layout: a ConstraintLayout root, an ImageView at ivQrCode
 * and a TextView at tvPrimary. The root also fills the public container field, so container and
 * getRoot give the same view. bind casts the root before looking anything up, then checks the two
 * children in order and throws NullPointerException naming the first absent id.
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

public final class ViewFundDetailPromptPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; it is set from the cast root, not found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView qrCode;

  /**
   * Found at tvPrimary; the constructor names it primaryText.
   */
  @NonNull
  public final TextView tvPrimary;

  private ViewFundDetailPromptPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView qrCode,
      @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.container = container;
    this.qrCode = qrCode;
    this.tvPrimary = primaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundDetailPromptPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fund_detail_prompt_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFundDetailPromptPayBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Casting first means a wrong root type fails with ClassCastException before any child is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivQrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tvPrimary;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object.
      return new ViewFundDetailPromptPayBinding((ConstraintLayout) rootView, container, qrCode,
          primaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
