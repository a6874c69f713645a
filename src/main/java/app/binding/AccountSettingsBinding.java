/*
 * Binds the account settings layout: a RelativeLayout root holding eight UserInfoRowView rows and
 * an included toolbar, which gets its own ToolbarBinding. inflate builds the tree and passes it to
 * bind. bind resolves the toolbar first and then each row, and the first absent id aborts with its
 * resource name. All fields are final and set once in the private constructor, so an instance
 * exists only when every view was found.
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

public final class AccountSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserInfoRowView apple;

  @NonNull
  public final UserInfoRowView vBannedUser;

  @NonNull
  public final UserInfoRowView delete;

  @NonNull
  public final UserInfoRowView facebook;

  @NonNull
  public final UserInfoRowView google;

  @NonNull
  public final UserInfoRowView vHiddenUser;

  @NonNull
  public final UserInfoRowView logout;

  @NonNull
  public final UserInfoRowView vPhoneNumber;

  /**
   * Holds the nested binding for the included toolbar rather than the raw include view, so callers
   * reach the toolbar's children through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private AccountSettingsBinding(@NonNull RelativeLayout rootView, @NonNull UserInfoRowView apple,
      @NonNull UserInfoRowView bannedUser, @NonNull UserInfoRowView delete,
      @NonNull UserInfoRowView facebook, @NonNull UserInfoRowView google,
      @NonNull UserInfoRowView hiddenUser, @NonNull UserInfoRowView logout,
      @NonNull UserInfoRowView phoneNumber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.apple = apple;
    this.vBannedUser = bannedUser;
    this.delete = delete;
    this.facebook = facebook;
    this.google = google;
    this.vHiddenUser = hiddenUser;
    this.logout = logout;
    this.vPhoneNumber = phoneNumber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is never
    // attached. Callers such as an activity then set getRoot() as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only shapes layout params here. Attaching happens in
    // the next step, and it calls addView on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and that order decides which id is reported when several are
    // missing. For example, if includeToolbar and vApple are both absent, only includeToolbar is
    // named.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs on the found include view before any row is looked up, so
      // anything it throws propagates from here ahead of a missing row.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(includeToolbar);

      id = R.id.vApple;
      UserInfoRowView apple = ViewBindings.findChildViewById(rootView, id);
      if (apple == null) {
        break missingId;
      }

      id = R.id.vBannedUser;
      UserInfoRowView bannedUser = ViewBindings.findChildViewById(rootView, id);
      if (bannedUser == null) {
        break missingId;
      }

      id = R.id.vDelete;
      UserInfoRowView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.vFacebook;
      UserInfoRowView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.vGoogle;
      UserInfoRowView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.vHiddenUser;
      UserInfoRowView hiddenUser = ViewBindings.findChildViewById(rootView, id);
      if (hiddenUser == null) {
        break missingId;
      }

      id = R.id.vLogout;
      UserInfoRowView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.vPhoneNumber;
      UserInfoRowView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a RelativeLayout; any other root type raises
      // ClassCastException at this point.
      return new AccountSettingsBinding((RelativeLayout) rootView, apple, bannedUser, delete,
          facebook, google, hiddenUser, logout, phoneNumber, toolbarLayout);
    }
    // This point is reached only through a break. id still holds the value that failed, and
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
