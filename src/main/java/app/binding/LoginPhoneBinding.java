/*
 * Binds fragment_login_phone: a ConstraintLayout root with fourteen required children. They cover
 * two CardView login buttons, the next and policy buttons, a country picker with a phone field,
 * labels, a logo, an error text, the policy views and an included progress bar. bind looks them up
 * in field order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. The included progress bar is wrapped in its
 * own ProgressBarBinding in the middle of that sequence, so its checks run before the later ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.CustomCountryPicker;
import com.meltatra.longtunman.view.PrintableEditText;

public final class LoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView rather than a button class, so the lookup in bind succeeds only if the
   * layout's view with this id is a CardView or subclass.
   */
  @NonNull
  public final CardView btnLoginWithFacebook;

  @NonNull
  public final CardView btnLoginWithGoogle;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPolicy;

  @NonNull
  public final MaterialButton btnTermsAndCondition;

  @NonNull
  public final CustomCountryPicker countryPicker;

  @NonNull
  public final PrintableEditText edtPhoneNumber;

  /**
   * A nested binding for the included layout, not a view. Its views are reached through
   * ProgressBarBinding's fields.
   */
  @NonNull
  public final ProgressBarBinding includeProgressBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLoginWithLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtInvalidPhoneOrEmail;

  @NonNull
  public final TextView vPolicy;

  @NonNull
  public final LinearLayout vPolicyLayout;

  /**
   * Fifteen parameters, the root plus fourteen children, in the same order as the fields. bind
   * must pass them in exactly this order because several share a type and would not be caught if
   * swapped.
   */
  private LoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnLoginWithFacebook, @NonNull CardView btnLoginWithGoogle,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPolicy,
      @NonNull MaterialButton btnTermsAndCondition, @NonNull CustomCountryPicker countryPicker,
      @NonNull PrintableEditText edtPhoneNumber, @NonNull ProgressBarBinding includeProgressBar,
      @NonNull ImageView ivLogo, @NonNull TextView tvLoginWithLabel, @NonNull TextView tvTitle,
      @NonNull TextView txtInvalidPhoneOrEmail, @NonNull TextView vPolicy,
      @NonNull LinearLayout vPolicyLayout) {
    this.rootView = rootView;
    this.btnLoginWithFacebook = btnLoginWithFacebook;
    this.btnLoginWithGoogle = btnLoginWithGoogle;
    this.btnNext = btnNext;
    this.btnPolicy = btnPolicy;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.countryPicker = countryPicker;
    this.edtPhoneNumber = edtPhoneNumber;
    this.includeProgressBar = includeProgressBar;
    this.ivLogo = ivLogo;
    this.tvLoginWithLabel = tvLoginWithLabel;
    this.tvTitle = tvTitle;
    this.txtInvalidPhoneOrEmail = txtInvalidPhoneOrEmail;
    this.vPolicy = vPolicy;
    this.vPolicyLayout = vPolicyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the ConstraintLayout root get layout parameters from
    // the parent without being added.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPhoneBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      id = R.id.btnLoginWithFacebook;
      // Every lookup searches the whole subtree below the root, so nested children such as those
      // inside vPolicyLayout are found too.
      CardView btnLoginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFacebook == null) {
        break missingId;
      }

      id = R.id.btnLoginWithGoogle;
      CardView btnLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithGoogle == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      MaterialButton btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnTermsAndCondition;
      MaterialButton btnTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      CustomCountryPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      PrintableEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      // Fetched as a plain View because an include's root type is set by the included layout; the
      // typed wrapper comes from ProgressBarBinding.bind.
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // An exception thrown inside ProgressBarBinding.bind propagates from here. In that case
      // ivLogo and the ids after it are never checked.
      ProgressBarBinding binding_includeProgressBar = ProgressBarBinding.bind(includeProgressBar);

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvLoginWithLabel;
      TextView tvLoginWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtInvalidPhoneOrEmail;
      TextView txtInvalidPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtInvalidPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.vPolicy;
      TextView vPolicy = ViewBindings.findChildViewById(rootView, id);
      if (vPolicy == null) {
        break missingId;
      }

      id = R.id.vPolicyLayout;
      LinearLayout vPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPolicyLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all fourteen lookups, so any missing child is
      // reported before a wrong root type.
      return new LoginPhoneBinding((ConstraintLayout) rootView, btnLoginWithFacebook, btnLoginWithGoogle, btnNext, btnPolicy, btnTermsAndCondition, countryPicker, edtPhoneNumber, binding_includeProgressBar, ivLogo, tvLoginWithLabel, tvTitle, txtInvalidPhoneOrEmail, vPolicy, vPolicyLayout);
    }
    // For example, if only vPolicy is absent, the first twelve lookups pass, the thirteenth breaks
    // with id set to vPolicy, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
