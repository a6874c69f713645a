/*
 * Binds the topic settings layout, a RelativeLayout root with an included toolbar wrapped in
 * ToolbarBinding and two UserInfoRowView rows. inflate builds the tree and hands it to bind. bind
 * binds the toolbar first, then checks vCommunityInfo and vCommunityLog, and throws with the
 * resource name of the first missing id. The constructor sets each field once, so an instance
 * always holds all three references.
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

public final class TopicSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the include found at R.id.includeToolbar, through which the toolbar's own
   * children are reached.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final UserInfoRowView vCommunityInfo;

  @NonNull
  public final UserInfoRowView vCommunityLog;

  private TopicSettingBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull UserInfoRowView communityInfo, @NonNull UserInfoRowView communityLog) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.vCommunityInfo = communityInfo;
    this.vCommunityLog = communityLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens only in the branch below, where parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_topic_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the rows are checked, so anything
      // ToolbarBinding.bind throws surfaces ahead of a missing row.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(includeToolbar);

      id = R.id.vCommunityInfo;
      UserInfoRowView communityInfo = ViewBindings.findChildViewById(rootView, id);
      if (communityInfo == null) {
        break missingId;
      }

      id = R.id.vCommunityLog;
      UserInfoRowView communityLog = ViewBindings.findChildViewById(rootView, id);
      if (communityLog == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type raises ClassCastException even after
      // all lookups succeed.
      return new TopicSettingBinding((RelativeLayout) rootView, toolbarLayout, communityInfo,
          communityLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
