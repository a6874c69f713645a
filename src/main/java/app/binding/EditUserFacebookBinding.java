/*
 * Binds the Facebook section of the user-editing layout. A ConstraintLayout root holds a
 * link/unlink button, a name text, a remark text and two rounded containers. There is no
 * parentless inflate overload, so callers pass a parent or null explicitly along with the attach
 * flag. bind resolves the five ids in order and throws NullPointerException naming the first
 * missing one, rather than returning a partial binding.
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

public final class EditUserFacebookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton despite the tv prefix. The lookup is generic, so if the layout view is
   * not a MaterialButton, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvFacebookLinkOrUnlink;

  @NonNull
  public final TextView tvFacebookName;

  @NonNull
  public final TextView txtUserNameRemark;

  @NonNull
  public final RoundedCornerLinearLayout vFacebookLinkOrUnlink;

  @NonNull
  public final RoundedCornerLinearLayout vFacebookNameContainer;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private EditUserFacebookBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton tvFacebookLinkOrUnlink, @NonNull TextView tvFacebookName,
      @NonNull TextView txtUserNameRemark,
      @NonNull RoundedCornerLinearLayout vFacebookLinkOrUnlink,
      @NonNull RoundedCornerLinearLayout vFacebookNameContainer) {
    this.rootView = rootView;
    this.tvFacebookLinkOrUnlink = tvFacebookLinkOrUnlink;
    this.tvFacebookName = tvFacebookName;
    this.txtUserNameRemark = txtUserNameRemark;
    this.vFacebookLinkOrUnlink = vFacebookLinkOrUnlink;
    this.vFacebookNameContainer = vFacebookNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the parent may be null. With true it must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static EditUserFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_user_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserFacebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when several ids are missing this one is reported before the others.
      id = R.id.tvFacebookLinkOrUnlink;
      MaterialButton tvFacebookLinkOrUnlink = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookLinkOrUnlink == null) {
        break missingId;
      }

      id = R.id.tvFacebookName;
      TextView tvFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookName == null) {
        break missingId;
      }

      id = R.id.txtUserNameRemark;
      TextView txtUserNameRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameRemark == null) {
        break missingId;
      }

      id = R.id.vFacebookLinkOrUnlink;
      RoundedCornerLinearLayout vFacebookLinkOrUnlink = ViewBindings.findChildViewById(rootView, id);
      if (vFacebookLinkOrUnlink == null) {
        break missingId;
      }

      id = R.id.vFacebookNameContainer;
      RoundedCornerLinearLayout vFacebookNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (vFacebookNameContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new EditUserFacebookBinding((ConstraintLayout) rootView, tvFacebookLinkOrUnlink,
          tvFacebookName, txtUserNameRemark, vFacebookLinkOrUnlink, vFacebookNameContainer);
    }
    // Reached only after a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
