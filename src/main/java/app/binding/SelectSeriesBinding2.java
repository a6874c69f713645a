/*
 * Binds the activity_select_series layout: a RelativeLayout root holding a FrameLayout container
 * and an included toolbar, which is wrapped in its own ToolbarBinding. Either inflate form ends in
 * bind. bind finds the container, then the include's root view, and hands that view to
 * ToolbarBinding.bind before building the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class SelectSeriesBinding2 implements ViewBinding {
  private final RelativeLayout root;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding includeToolbar;

  private SelectSeriesBinding2(RelativeLayout root, FrameLayout fragmentContainer,
      ToolbarBinding includeToolbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.includeToolbar = includeToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the returned root has no parent yet.
   */
  public static SelectSeriesBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectSeriesBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectSeriesBinding2 bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
      if (fragmentContainer == null) {
        id = R.id.fragmentContainer;
        break missingId;
      }
      View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
      if (includeToolbar == null) {
        id = R.id.includeToolbar;
        break missingId;
      }
      // The nested binding resolves the toolbar include's own children. Anything it throws
      // propagates out of this bind, because nothing here catches it.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);
      return new SelectSeriesBinding2((RelativeLayout) rootView, fragmentContainer, binding_includeToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
