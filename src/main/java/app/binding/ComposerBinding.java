/*
 * Gives typed access to the views of the activity_composer layout: a CoordinatorLayout root
 * holding a fragment container, an included toolbar and a loading FrameLayout. Both inflate
 * overloads end in bind, which callers may also use on a root they inflated themselves. bind
 * resolves every required child by id and throws as soon as one is absent, so a layout that drops
 * an id fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposerBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final ToolbarBinding toolbar;

  public final FrameLayout loadingView;

  private ComposerBinding(CoordinatorLayout rootView, FragmentContainerView fragmentContainer,
      ToolbarBinding toolbar, FrameLayout loadingView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ComposerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComposerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params.
    // Attaching happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComposerBinding bind(View rootView) {
    int id;
    // id holds the most recent lookup, so a break out of this block leaves it on the first missing
    // view, which the exception message then names.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(viewToolbar);

      id = R.id.vLoading;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ComposerBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
