/*
 * Binds the feed-invest menu fragment, a LinearLayout root holding a MenuBarView and a ViewPager2.
 * inflate inflates the layout detached, attaches it on request, and defers to bind. bind finds the
 * menu bar and then the pager, and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedInvestMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuBarView vMenuBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FeedInvestMenuBinding(@NonNull LinearLayout rootView, @NonNull MenuBarView vMenuBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.vMenuBar = vMenuBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedInvestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has only the parent-taking inflate overload, so callers always supply the parent
    // and the attach flag.
    View root = inflater.inflate(R.layout.fragment_feed_invest_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedInvestMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.vMenuBar;
      MenuBarView vMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBar == null) {
        break missingId;
      }

      // viewPager is looked up only after vMenuBar succeeds. If both are missing, the message
      // names vMenuBar.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FeedInvestMenuBinding((LinearLayout) rootView, vMenuBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
