/*
 * Binds the single-feed layout: a FrameLayout container and an included toolbar wrapped in
 * ToolbarBinding. bind must find both by id; otherwise it throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleFeedBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding toolbar;

  private SingleFeedBinding(RelativeLayout rootView,
      FrameLayout fragmentContainer, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SingleFeedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SingleFeedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives this layout's root; when attachment
    // is requested, addView does it, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleFeedBinding bind(View rootView) {
    int id;
    // The container is checked before the toolbar, so if both are missing the message names
    // fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Looked up as a plain View and wrapped by ToolbarBinding.bind; if absent, the error names
      // vIncludeToolbar.
      id = R.id.vIncludeToolbar;
      View toolbar_ = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_ == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbar_);

      return new SingleFeedBinding((RelativeLayout) rootView, fragmentContainer, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
