/*
 * Binds the pager fragment layout: a LinearLayout root containing a TabLayout and a
 * CustomViewPager. inflate creates the tree with the parent used only for layout params, attaches
 * it on request and passes the root to bind. bind looks up the tab layout first and then the
 * pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.CustomViewPager;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private PagerBinding(@NonNull final LinearLayout rootView, @NonNull final TabLayout tabLayout,
      @NonNull final CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Tabs are looked up before the pager, so a layout missing both reports vTabMenusLayout.
      id = R.id.vTabMenusLayout;
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vViewPagerLayout;
      final CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No partly built binding can exist, because any missing view throws before this constructor
      // call.
      return new PagerBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every field of a returned binding
    // being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
