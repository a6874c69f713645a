/*
 * Binds a create-page screen made of a fragment container and an included toolbar. bind finds both
 * by id under a RelativeLayout root, then wraps the include's view with ToolbarBinding.bind and
 * stores that binding rather than the raw view.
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

public final class CreatePageBinding2 implements ViewBinding {
  private final RelativeLayout rootView;
  public final FrameLayout fragmentContainer;
  public final ToolbarBinding includeToolbar;
  private CreatePageBinding2(RelativeLayout rootView, FrameLayout fragmentContainer,
      ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeToolbar = includeToolbar;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout
   * attributes from the XML are not applied until it is attached somewhere.
   */
  public static CreatePageBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  public static CreatePageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static CreatePageBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.includeToolbar;
      // Kept as a plain View and checked for null before being handed to ToolbarBinding.bind, so a
      // missing include is reported by name here rather than inside that call.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding2 = ToolbarBinding.bind(includeToolbar);
      return new CreatePageBinding2((RelativeLayout) rootView, fragmentContainer, binding2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
