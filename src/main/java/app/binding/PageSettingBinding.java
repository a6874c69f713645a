/*
 * Binds the page settings layout, a RelativeLayout root with an included toolbar, four
 * UserInfoRowView rows and one DataCopyView. inflate builds the tree and hands it to bind. bind
 * resolves and binds the toolbar first, then checks each remaining child in a fixed order,
 * stopping at the first missing id with an exception that names it. The private constructor stores
 * every reference once, so callers get either a complete binding or an exception.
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
import com.meltatra.longtunman.common.base.view.DataCopyView;
import com.meltatra.longtunman.view.UserInfoRowView;

public final class PageSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserInfoRowView vBusinessPartners;

  @NonNull
  public final UserInfoRowView vEditProfile;

  @NonNull
  public final UserInfoRowView vPageAccount;

  /**
   * This is the only field of type DataCopyView; the other rows are UserInfoRowView, so code that
   * iterates the rows must treat this one separately.
   */
  @NonNull
  public final DataCopyView vPageLinkData;

  @NonNull
  public final UserInfoRowView vPageRoles;

  /**
   * Wraps the include found at R.id.includeToolbar in its own ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private PageSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoRowView businessPartners, @NonNull UserInfoRowView editProfile,
      @NonNull UserInfoRowView pageAccount, @NonNull DataCopyView pageLinkData,
      @NonNull UserInfoRowView pageRoles, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.vBusinessPartners = businessPartners;
    this.vEditProfile = editProfile;
    this.vPageAccount = pageAccount;
    this.vPageLinkData = pageLinkData;
    this.vPageRoles = pageRoles;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent: the root gets no container layout params and is never added to
    // a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only in the branch below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_page_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of checks: includeToolbar, vBusinessPartners, vEditProfile, vPageAccount,
    // vPageLinkData, vPageRoles. With vEditProfile and vPageRoles both missing, the message names
    // vEditProfile.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before any row lookup, so whatever ToolbarBinding.bind throws
      // surfaces before a missing row is reported.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(includeToolbar);

      id = R.id.vBusinessPartners;
      UserInfoRowView businessPartners = ViewBindings.findChildViewById(rootView, id);
      if (businessPartners == null) {
        break missingId;
      }

      id = R.id.vEditProfile;
      UserInfoRowView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.vPageAccount;
      UserInfoRowView pageAccount = ViewBindings.findChildViewById(rootView, id);
      if (pageAccount == null) {
        break missingId;
      }

      id = R.id.vPageLinkData;
      // The lookup is typed as DataCopyView, so a view of another class under this id fails with a
      // cast error rather than being reported as missing.
      DataCopyView pageLinkData = ViewBindings.findChildViewById(rootView, id);
      if (pageLinkData == null) {
        break missingId;
      }

      id = R.id.vPageRoles;
      UserInfoRowView pageRoles = ViewBindings.findChildViewById(rootView, id);
      if (pageRoles == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PageSettingBinding((RelativeLayout) rootView, businessPartners, editProfile,
          pageAccount, pageLinkData, pageRoles, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
