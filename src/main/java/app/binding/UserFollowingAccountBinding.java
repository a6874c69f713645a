/*
 * Binds a following-accounts screen whose root is a CoordinatorLayout holding an app bar, a
 * fragment container and an included toolbar. bind looks up those three in order, wraps the
 * include with ToolbarBinding.bind, and stores the root twice, as rootView and coordinator. A
 * missing child stops bind with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.meltatra.longtunman.R;

public final class UserFollowingAccountBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final AppBarLayout appBar;
  public final FrameLayout fragmentContainer;
  public final ToolbarBinding includeToolbar;
  /**
   * Set from the same cast root as rootView, so this field and getRoot return one object.
   */
  public final CoordinatorLayout coordinator;
  private UserFollowingAccountBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      FrameLayout fragmentContainer, ToolbarBinding includeToolbar,
      CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.includeToolbar = includeToolbar;
    this.coordinator = coordinator;
  }
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
  public static UserFollowingAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  public static UserFollowingAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_following_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static UserFollowingAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // Sought last; if appBar and fragment_container exist but this does not, the error names
      // includeToolbar, and ToolbarBinding.bind is never called.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding2 = ToolbarBinding.bind(includeToolbar);
      // The root is cast twice, once per field; both casts succeed or fail together, a root that
      // is not a CoordinatorLayout giving ClassCastException.
      return new UserFollowingAccountBinding((CoordinatorLayout) rootView, appBar, fragmentContainer, binding2, (CoordinatorLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
