/*
 * Gives typed access to the page account settings screen: a RelativeLayout root with included
 * progress bar and toolbar layouts and two UserInfoRowView rows. inflate loads the layout and
 * hands its root to bind. bind resolves the includes first and the rows after, throwing with the
 * resource name of the first id it cannot find. The included layouts are wrapped in their own
 * binding objects, so callers reach their inner views through progressBar and toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.UserInfoRowView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageSettingAccountBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final UserInfoRowView vBannedUser;

  public final UserInfoRowView vDeletePage;

  public final ProgressBarBinding progressBar;

  public final ToolbarBinding toolbar;

  /**
   * The parameters bannedUserRow and deletePageRow are stored in the fields vBannedUser and
   * vDeletePage. The parameter order differs from the field order.
   */
  private PageSettingAccountBinding(RelativeLayout rootView, ProgressBarBinding progressBar,
      ToolbarBinding toolbar, UserInfoRowView bannedUserRow, UserInfoRowView deletePageRow) {
    this.rootView = rootView;
    this.vBannedUser = bannedUserRow;
    this.vDeletePage = deletePageRow;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PageSettingAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PageSettingAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_page_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageSettingAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.includeProgressBar;
      View viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }
      // Each included layout is bound as soon as its root is found, before the next id is checked.
      ProgressBarBinding progressBar = ProgressBarBinding.bind(viewProgressBar);

      id = R.id.includeToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(viewToolbar);

      id = R.id.vBannedUser;
      UserInfoRowView bannedUserRow = ViewBindings.findChildViewById(rootView, id);
      if (bannedUserRow == null) {
        break missingId;
      }

      id = R.id.vDeletePage;
      UserInfoRowView deletePageRow = ViewBindings.findChildViewById(rootView, id);
      if (deletePageRow == null) {
        break missingId;
      }

      return new PageSettingAccountBinding((RelativeLayout) rootView, progressBar, toolbar,
          bannedUserRow, deletePageRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
