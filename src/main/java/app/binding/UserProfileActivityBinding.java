/*
 * Binds activity_user_profile, whose root is a CoordinatorLayout, to fields for an app bar, a
 * floating action button, a FrameLayout container and a UserProfileNavigationView. The root is
 * exposed both by getRoot and by the container field. The one-argument inflate defers to the full
 * one, which inflates without attaching and passes the tree to bind. bind looks up four children
 * in order and throws on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.profile.view.UserProfileNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserProfileActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView, taken by a cast in bind with no lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Set from the constructor parameter userProfileNavigation, which bind finds under
   * R.id.vUserProfileNavigation.
   */
  @NonNull
  public final UserProfileNavigationView vUserProfileNavigation;

  private UserProfileActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fabCreate,
      @NonNull FrameLayout fragmentContainer, @NonNull CoordinatorLayout container,
      @NonNull UserProfileNavigationView userProfileNavigation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fabCreate = fabCreate;
    this.fragmentContainer = fragmentContainer;
    this.container = container;
    this.vUserProfileNavigation = userProfileNavigation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so no layout params are derived and addView is never reached, which lets
    // the null parent through.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fabCreate;
      FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      // The id is snake_case, fragment_container, though the field is named fragmentContainer.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after three lookups succeed and before vUserProfileNavigation is
      // searched.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.vUserProfileNavigation;
      UserProfileNavigationView userProfileNavigation = ViewBindings.findChildViewById(rootView, id);
      if (userProfileNavigation == null) {
        break missingId;
      }

      return new UserProfileActivityBinding((CoordinatorLayout) rootView, appBar, fabCreate,
          fragmentContainer, container, userProfileNavigation);
    }
    // id is the last one assigned before the break. For example, it is R.id.fabCreate if appBar
    // was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
