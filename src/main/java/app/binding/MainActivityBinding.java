/*
 * Binds the activity_main layout and exposes ten views under its LinearLayout root: the app bar,
 * search view, two floating action buttons, bottom navigation, coordinator container, divider
 * line, profile navigation view, question header and view pager. The one-argument inflate builds
 * the tree with no parent, and the three-argument form can attach it to one; both route through
 * bind. bind resolves the ten views in a fixed sequence and stops at the first miss, reporting it
 * through NullPointerException with the view's resource name. Each field is final and set exactly
 * once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.base.view.ProfileNavigationView;
import com.meltatra.longtunman.view.CustomViewPager;
import com.meltatra.longtunman.view.search.SearchView;

public final class MainActivityBinding implements ViewBinding {
  private final LinearLayout root;

  public final AppBarLayout appBar;

  /**
   * Looked up by R.id.fabCreate, so the field name and the layout id differ: search the layout for
   * fabCreate, not btnCreate.
   */
  public final FloatingActionButton btnCreate;

  /**
   * Likewise resolved from R.id.fabLocation rather than an id matching the field name.
   */
  public final FloatingActionButton btnLocation;

  public final SearchView btnQuestionSearch;

  public final BottomNavigationView navigation;

  public final CoordinatorLayout vContainer;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  public final View vLine;

  public final ProfileNavigationView vProfileNavigation;

  public final ConstraintLayout vQuestionHeader;

  public final CustomViewPager viewPager;

  /**
   * Parameter order follows the lookup order in bind rather than field declaration order, with
   * btnQuestionSearch coming right after appBar. The positional arguments in bind's constructor
   * call must be kept in step with this list.
   */
  private MainActivityBinding(LinearLayout root, AppBarLayout appBar,
      SearchView btnQuestionSearch, FloatingActionButton btnCreate,
      FloatingActionButton btnLocation, BottomNavigationView navigation,
      CoordinatorLayout vContainer, View vLine,
      ProfileNavigationView vProfileNavigation, ConstraintLayout vQuestionHeader,
      CustomViewPager viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.btnQuestionSearch = btnQuestionSearch;
    this.btnCreate = btnCreate;
    this.btnLocation = btnLocation;
    this.navigation = navigation;
    this.vContainer = vContainer;
    this.vLine = vLine;
    this.vProfileNavigation = vProfileNavigation;
    this.vQuestionHeader = vQuestionHeader;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built detached, and no parent layout
   * parameters are applied.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // The block's normal exit is the return, so reaching the throw means id was set just before
    // one of the ten breaks. A layout lacking vLine reports vLine even if later views, such as
    // viewPager, are also missing.
    missingId: {
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        id = R.id.appBar;
        break missingId;
      }
      SearchView btnQuestionSearch = ViewBindings.findChildViewById(rootView, R.id.btnQuestionSearch);
      if (btnQuestionSearch == null) {
        id = R.id.btnQuestionSearch;
        break missingId;
      }
      FloatingActionButton btnCreate = ViewBindings.findChildViewById(rootView, R.id.fabCreate);
      if (btnCreate == null) {
        id = R.id.fabCreate;
        break missingId;
      }
      FloatingActionButton btnLocation = ViewBindings.findChildViewById(rootView, R.id.fabLocation);
      if (btnLocation == null) {
        id = R.id.fabLocation;
        break missingId;
      }
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
      if (navigation == null) {
        id = R.id.navigation;
        break missingId;
      }
      CoordinatorLayout vContainer = ViewBindings.findChildViewById(rootView, R.id.vContainer);
      if (vContainer == null) {
        id = R.id.vContainer;
        break missingId;
      }
      View vLine = ViewBindings.findChildViewById(rootView, R.id.vLine);
      if (vLine == null) {
        id = R.id.vLine;
        break missingId;
      }
      ProfileNavigationView vProfileNavigation = ViewBindings.findChildViewById(rootView, R.id.vProfileNavigation);
      if (vProfileNavigation == null) {
        id = R.id.vProfileNavigation;
        break missingId;
      }
      ConstraintLayout vQuestionHeader = ViewBindings.findChildViewById(rootView, R.id.vQuestionHeader);
      if (vQuestionHeader == null) {
        id = R.id.vQuestionHeader;
        break missingId;
      }
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      return new MainActivityBinding((LinearLayout) rootView, appBar, btnQuestionSearch, btnCreate, btnLocation, navigation, vContainer, vLine, vProfileNavigation, vQuestionHeader, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
