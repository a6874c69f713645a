/*
 * Binds the logout screen layout, which holds an included toolbar and two user info rows. Either
 * inflate method builds the tree and calls bind, which checks the three IDs in order and throws on
 * the first one that is absent. The included toolbar is wrapped in its own ToolbarBinding, so
 * callers reach its views through includeToolbar rather than through this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.UserInfoRowView;

public final class ActivityAccountLogoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final UserInfoRowView vLogout;

  @NonNull
  public final UserInfoRowView vLogoutAndChangeServer;

  private ActivityAccountLogoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding includeToolbar, @NonNull UserInfoRowView vLogout,
      @NonNull UserInfoRowView vLogoutAndChangeServer) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.vLogout = vLogout;
    this.vLogoutAndChangeServer = vLogoutAndChangeServer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no parent layout params and is
    // never attached.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before the two rows are looked up, so
      // anything ToolbarBinding.bind throws leaves this method before the row checks run.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.vLogout;
      UserInfoRowView vLogout = ViewBindings.findChildViewById(rootView, id);
      if (vLogout == null) {
        break missingId;
      }

      id = R.id.vLogoutAndChangeServer;
      UserInfoRowView vLogoutAndChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (vLogoutAndChangeServer == null) {
        break missingId;
      }

      return new ActivityAccountLogoutBinding((RelativeLayout) rootView, binding_includeToolbar,
          vLogout, vLogoutAndChangeServer);
    }
    // Reached only through a break; id holds the first ID that was not found, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
