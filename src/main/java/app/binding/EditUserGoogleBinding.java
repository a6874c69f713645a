/*
 * Wraps the edit-user Google layout, exposing a link-or-unlink button, the Google email text, a
 * user-name remark text and the two rounded containers around them. Callers either call inflate,
 * which builds the layout and passes the root to bind, or call bind on an existing root. bind
 * checks five ids in a fixed order and throws at the first missing one, naming it, so an instance
 * always holds all five views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.RoundedCornerLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditUserGoogleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoogleLinkOrUnlink;

  /**
   * Filled from the view with id tvGoogleEmail.
   */
  @NonNull
  public final TextView googleEmailView;

  @NonNull
  public final TextView txtUserNameRemark;

  /**
   * Filled from vGoogleEmailContainer, and the next field from vGoogleLinkOrUnlink. Both have the
   * same type, so a mix-up between them would not be caught by type checks.
   */
  @NonNull
  public final RoundedCornerLinearLayout googleEmailContainer;

  @NonNull
  public final RoundedCornerLinearLayout googleLinkOrUnlinkContainer;

  /**
   * Parameter names differ from field names: googleLinkButton fills btnGoogleLinkOrUnlink and
   * userNameRemarkView fills txtUserNameRemark. The call in bind must pass arguments in exactly
   * this order, since several share a type.
   */
  private EditUserGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton googleLinkButton, @NonNull TextView googleEmailView,
      @NonNull TextView userNameRemarkView,
      @NonNull RoundedCornerLinearLayout googleEmailContainer,
      @NonNull RoundedCornerLinearLayout googleLinkOrUnlinkContainer) {
    this.rootView = rootView;
    this.btnGoogleLinkOrUnlink = googleLinkButton;
    this.googleEmailView = googleEmailView;
    this.txtUserNameRemark = userNameRemarkView;
    this.googleEmailContainer = googleEmailContainer;
    this.googleLinkOrUnlinkContainer = googleLinkOrUnlinkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the root is added to parent just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_user_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserGoogleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks to the throw below with id naming the view being sought. For
    // example, a missing txtUserNameRemark leaves id at R.id.txtUserNameRemark, and the two
    // container ids after it are never checked.
    missingId: {
      id = R.id.btnGoogleLinkOrUnlink;
      MaterialButton googleLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLinkButton == null) {
        break missingId;
      }

      id = R.id.tvGoogleEmail;
      TextView googleEmailView = ViewBindings.findChildViewById(rootView, id);
      if (googleEmailView == null) {
        break missingId;
      }

      id = R.id.txtUserNameRemark;
      TextView userNameRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (userNameRemarkView == null) {
        break missingId;
      }

      id = R.id.vGoogleEmailContainer;
      // The cast to the declared type happens on assignment, so a view under this id of another
      // class throws ClassCastException rather than breaking out.
      RoundedCornerLinearLayout googleEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleEmailContainer == null) {
        break missingId;
      }

      id = R.id.vGoogleLinkOrUnlink;
      RoundedCornerLinearLayout googleLinkOrUnlinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleLinkOrUnlinkContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new EditUserGoogleBinding((ConstraintLayout) rootView, googleLinkButton, googleEmailView,
          userNameRemarkView, googleEmailContainer, googleLinkOrUnlinkContainer);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
