/*
 * Binds view_boost_manager_personal_business_account, a ConstraintLayout with two TextViews, a
 * plain View and a ProfilePhoto. inflate builds the layout and bind resolves the four children by
 * id, or fails naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

public final class PersonalBusinessAccountBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  public final TextView accountId;

  public final TextView accountName;

  /**
   * Kept as a plain View because the vLine lookup has no cast, so any view type under that id is
   * accepted.
   */
  public final View line;

  public final ProfilePhoto profilePhoto;

  private PersonalBusinessAccountBinding(ConstraintLayout root, TextView accountId,
      TextView accountName, View line, ProfilePhoto profilePhoto) {
    this.root = root;
    this.accountId = accountId;
    this.accountName = accountName;
    this.line = line;
    this.profilePhoto = profilePhoto;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Order is vAccountId, vAccountName, vLine, vProfilePhoto, and the fields drop the v prefix of
   * their ids. If, say, vLine is missing, id holds the vLine id when the block is left, and
   * vProfilePhoto is never searched.
   */
  public static PersonalBusinessAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vAccountId;
      TextView accountId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountId != null) {
        id = R.id.vAccountName;
        TextView accountName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (accountName != null) {
          id = R.id.vLine;
          View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (line != null) {
            id = R.id.vProfilePhoto;
            ProfilePhoto profilePhoto = (ProfilePhoto) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profilePhoto != null) {
              // The ConstraintLayout cast runs only after all four children are found, so a wrong
              // root type throws ClassCastException at this point.
              return new PersonalBusinessAccountBinding((ConstraintLayout) rootView, accountId, accountName, line, profilePhoto);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(missingId).toString() );
  }

  public static PersonalBusinessAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; attaching happens by addView before bind, so a failed
    // bind leaves the view in parent.
    View root = inflater.inflate(R.layout.view_boost_manager_personal_business_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PersonalBusinessAccountBinding.bind(root);
  }
}
