/*
 * Binds the phone entry layout: a country picker, phone field, check icon, error text, title and a
 * constraint barrier. inflate builds the tree and hands the root to bind, which looks up six
 * children in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. vContainer is not a separate child but the root itself, so getRoot() and vContainer return
 * the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;
import com.meltatra.longtunman.view.CustomCountryPicker;

public final class BoostActionPhoneBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view; it is bound like the other children, so a layout
   * without it fails in bind.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final CustomCountryPicker countryPicker;

  @NonNull
  public final FormTextField edtPhoneNumber;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContainer;

  private BoostActionPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull CustomCountryPicker countryPicker,
      @NonNull FormTextField edtPhoneNumber, @NonNull ImageView ivCheck, @NonNull TextView tvError,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.countryPicker = countryPicker;
    this.edtPhoneNumber = edtPhoneNumber;
    this.ivCheck = ivCheck;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.vContainer = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostActionPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is decided by attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_boost_action_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostActionPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order decides which ID is reported when several are absent: with both tvError
      // and tvTitle missing, the error names tvError because it is checked first.
      id = R.id.barrierContent;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      CustomCountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      FormTextField edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The container is the root cast again rather than a looked-up child, so no ID check is
      // needed for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new BoostActionPhoneBinding((ConstraintLayout) rootView, barrierContent, countryPicker,
          edtPhoneNumber, ivCheck, tvError, tvTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
