/*
 * Gives typed access to the views of fragment_edit_user_profile_otp: a ConstraintLayout root and
 * thirteen required children, among them a PrintableEditText, six TextViews from tvOTP1 to tvOTP6
 * and a LinearLayoutCompat. inflate builds the tree, attaches it only on request and passes it to
 * bind, which resolves each child in declaration order. A binding exists only once every lookup
 * has succeeded, so all public fields are non-null for its whole life. If any child is absent,
 * bind throws instead of returning a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditUserProfileOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The PrintableEditText found under R.id.edtOTP, held separately from the six TextViews below.
   */
  @NonNull
  public final PrintableEditText otpEditText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView errorText;

  /**
   * otp1Text to otp6Text map one to one onto tvOTP1 to tvOTP6, in that order.
   */
  @NonNull
  public final TextView otp1Text;

  @NonNull
  public final TextView otp2Text;

  @NonNull
  public final TextView otp3Text;

  @NonNull
  public final TextView otp4Text;

  @NonNull
  public final TextView otp5Text;

  @NonNull
  public final TextView otp6Text;

  @NonNull
  public final TextView otpDescText;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final TextView resendOtpText;

  /**
   * The only view here besides the edit field that is not a TextView, bound from
   * R.id.vPhoneNumberVerify.
   */
  @NonNull
  public final LinearLayoutCompat phoneVerifyView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private EditUserProfileOtpBinding(@NonNull ConstraintLayout root,
      @NonNull PrintableEditText otpEditText, @NonNull TextView countDownText,
      @NonNull TextView errorText, @NonNull TextView otp1Text, @NonNull TextView otp2Text,
      @NonNull TextView otp3Text, @NonNull TextView otp4Text, @NonNull TextView otp5Text,
      @NonNull TextView otp6Text, @NonNull TextView otpDescText, @NonNull TextView topicText,
      @NonNull TextView resendOtpText, @NonNull LinearLayoutCompat phoneVerifyView) {
    this.root = root;
    this.otpEditText = otpEditText;
    this.countDownText = countDownText;
    this.errorText = errorText;
    this.otp1Text = otp1Text;
    this.otp2Text = otp2Text;
    this.otp3Text = otp3Text;
    this.otp4Text = otp4Text;
    this.otp5Text = otp5Text;
    this.otp6Text = otp6Text;
    this.otpDescText = otpDescText;
    this.topicText = topicText;
    this.resendOtpText = resendOtpText;
    this.phoneVerifyView = phoneVerifyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditUserProfileOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when given, for the root's layout
    // params; attaching is done below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserProfileOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID it is about to look up into id before searching, so a break carries
    // out the first failing ID; e.g. if tvOTP1 through tvOTP4 are found but tvOTP5 is not, id is
    // R.id.tvOTP5 and the later children are never searched.
    missingId: {
      id = R.id.edtOTP;
      PrintableEditText otpEditText = ViewBindings.findChildViewById(rootView, R.id.edtOTP);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView countDownText = ViewBindings.findChildViewById(rootView, R.id.tvCountDown);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.tvError);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvOTP1;
      TextView otp1Text = ViewBindings.findChildViewById(rootView, R.id.tvOTP1);
      if (otp1Text == null) {
        break missingId;
      }

      id = R.id.tvOTP2;
      TextView otp2Text = ViewBindings.findChildViewById(rootView, R.id.tvOTP2);
      if (otp2Text == null) {
        break missingId;
      }

      id = R.id.tvOTP3;
      TextView otp3Text = ViewBindings.findChildViewById(rootView, R.id.tvOTP3);
      if (otp3Text == null) {
        break missingId;
      }

      id = R.id.tvOTP4;
      TextView otp4Text = ViewBindings.findChildViewById(rootView, R.id.tvOTP4);
      if (otp4Text == null) {
        break missingId;
      }

      id = R.id.tvOTP5;
      TextView otp5Text = ViewBindings.findChildViewById(rootView, R.id.tvOTP5);
      if (otp5Text == null) {
        break missingId;
      }

      id = R.id.tvOTP6;
      TextView otp6Text = ViewBindings.findChildViewById(rootView, R.id.tvOTP6);
      if (otp6Text == null) {
        break missingId;
      }

      id = R.id.tvOTPDes;
      TextView otpDescText = ViewBindings.findChildViewById(rootView, R.id.tvOTPDes);
      if (otpDescText == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberVerifyVerifyTopic;
      TextView topicText = ViewBindings.findChildViewById(rootView, R.id.tvPhoneNumberVerifyVerifyTopic);
      if (topicText == null) {
        break missingId;
      }

      id = R.id.tvReSendOTP;
      TextView resendOtpText = ViewBindings.findChildViewById(rootView, R.id.tvReSendOTP);
      if (resendOtpText == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberVerify;
      LinearLayoutCompat phoneVerifyView = ViewBindings.findChildViewById(rootView, R.id.vPhoneNumberVerify);
      if (phoneVerifyView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException, after all children were found.
      return new EditUserProfileOtpBinding((ConstraintLayout) rootView, otpEditText, countDownText,
          errorText, otp1Text, otp2Text, otp3Text, otp4Text, otp5Text, otp6Text, otpDescText,
          topicText, resendOtpText, phoneVerifyView);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, which
    // the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
