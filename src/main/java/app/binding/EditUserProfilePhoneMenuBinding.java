/*
 * Gives typed access to fragment_edit_user_profile_phone_menu: a LinearLayout root with a detail
 * icon and two text views, one for the number and one for the change action. inflate builds the
 * tree and passes it to bind, which resolves the three children in order and throws naming the
 * first one absent.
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

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditUserProfilePhoneMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoneDetail;

  @NonNull
  public final TextView tvChangePhoneNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  private EditUserProfilePhoneMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhoneDetail, @NonNull TextView tvChangePhoneNumber,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivPhoneDetail = ivPhoneDetail;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserProfilePhoneMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new root; with true it would return the parent, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile_phone_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserProfilePhoneMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    // Lookups run ivPhoneDetail, tvChangePhoneNumber, then tvPhoneNumber. The first null stops the
    // search, so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.ivPhoneDetail;
      ImageView ivPhoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneDetail == null) {
        break missingId;
      }

      id = R.id.tvChangePhoneNumber;
      TextView tvChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type makes this cast throw ClassCastException.
      return new EditUserProfilePhoneMenuBinding((LinearLayout) rootView, ivPhoneDetail,
          tvChangePhoneNumber, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
