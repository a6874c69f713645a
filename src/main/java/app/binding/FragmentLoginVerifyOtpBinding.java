/*
 * Binds the fragment_login_verify_otp layout under a RelativeLayout root. Its views are two login
 * cards, six OTP edit fields, an included progress bar bound through ProgressBarBinding, five text
 * views and two linear layouts. inflate builds the tree and passes its root to bind. bind resolves
 * all sixteen ids in a fixed order and throws on the first one absent, naming it. A returned
 * binding therefore has all sixteen public fields set, with the root kept privately and exposed by
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

public final class FragmentLoginVerifyOtpBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnLoginWithFacebook;

  @NonNull
  public final CardView btnLoginWithGoogle;

  @NonNull
  public final PrintableEditText edtOTP1;

  @NonNull
  public final PrintableEditText edtOTP2;

  @NonNull
  public final PrintableEditText edtOTP3;

  @NonNull
  public final PrintableEditText edtOTP4;

  @NonNull
  public final PrintableEditText edtOTP5;

  @NonNull
  public final PrintableEditText edtOTP6;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView resendRemark;

  @NonNull
  public final TextView txtReSendOTP;

  @NonNull
  public final TextView validateOtp;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * The constructor pairs its seventeen parameters with fields by position. The six
   * PrintableEditText parameters share a type, as do the five TextView parameters, so an
   * out-of-order argument compiles and silently binds the wrong view.
   */
  private FragmentLoginVerifyOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView facebookLogin, @NonNull CardView googleLogin,
      @NonNull PrintableEditText otp1, @NonNull PrintableEditText otp2,
      @NonNull PrintableEditText otp3, @NonNull PrintableEditText otp4,
      @NonNull PrintableEditText otp5, @NonNull PrintableEditText otp6,
      @NonNull ProgressBarBinding progressBar, @NonNull TextView countDown,
      @NonNull TextView description, @NonNull TextView resendRemark, @NonNull TextView resendOtp,
      @NonNull TextView validateOtp, @NonNull LinearLayout footer,
      @NonNull LinearLayout otpLayout) {
    this.rootView = rootView;
    this.btnLoginWithFacebook = facebookLogin;
    this.btnLoginWithGoogle = googleLogin;
    // otp1 to otp6 go to edtOTP1 to edtOTP6 by matching index, the same ids that bind looks up.
    this.edtOTP1 = otp1;
    this.edtOTP2 = otp2;
    this.edtOTP3 = otp3;
    this.edtOTP4 = otp4;
    this.edtOTP5 = otp5;
    this.edtOTP6 = otp6;
    this.progressBar = progressBar;
    this.countDown = countDown;
    this.description = description;
    this.resendRemark = resendRemark;
    this.txtReSendOTP = resendOtp;
    this.validateOtp = validateOtp;
    this.footer = footer;
    this.otpLayout = otpLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach is false. addView below does the
    // attaching, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_login_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginVerifyOtpBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.btnLoginWithFacebook;
      CardView facebookLogin = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginWithGoogle;
      CardView googleLogin = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      // The six OTP fields are checked in index order, so if several are missing, the message
      // names the lowest-numbered one.
      id = R.id.edtOTP1;
      PrintableEditText otp1 = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.edtOTP2;
      PrintableEditText otp2 = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.edtOTP3;
      PrintableEditText otp3 = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.edtOTP4;
      PrintableEditText otp4 = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.edtOTP5;
      PrintableEditText otp5 = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.edtOTP6;
      PrintableEditText otp6 = (PrintableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      // The include's root is passed to ProgressBarBinding.bind, so the progress bar's inner views
      // are reached through the nested progressBar field.
      id = R.id.includeProgressBar;
      View includeProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);

      // Text view fields rename their ids: countDown comes from txtCountDown, description from
      // txtDes, resendRemark from txtOTPResendRemark and validateOtp from txtValidateOTP. Only
      // txtReSendOTP keeps its id as the field name.
      id = R.id.txtCountDown;
      TextView countDown = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.txtOTPResendRemark;
      TextView resendRemark = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resendRemark == null) {
        break missingId;
      }

      id = R.id.txtReSendOTP;
      TextView resendOtp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.txtValidateOTP;
      TextView validateOtp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (validateOtp == null) {
        break missingId;
      }

      id = R.id.vFooter;
      LinearLayout footer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // vOTP is the last lookup, so it is reported missing only when every earlier view was found.
      id = R.id.vOTP;
      LinearLayout otpLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      // All sixteen lookups have passed here; the unchecked cast of rootView to RelativeLayout is
      // the only remaining failure, as a ClassCastException.
      return new FragmentLoginVerifyOtpBinding((RelativeLayout) rootView, facebookLogin,
          googleLogin, otp1, otp2, otp3, otp4, otp5, otp6, progressBar, countDown, description,
          resendRemark, resendOtp, validateOtp, footer, otpLayout);
    }
    // For instance, if only txtDes is absent, id equals R.id.txtDes at the break, and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
