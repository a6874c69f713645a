/*
 * Binds the phone-editing activity layout, a RelativeLayout root with a FrameLayout that hosts
 * fragments and an included toolbar. The one-argument inflate builds a detached tree with no
 * parent, so the caller must place getRoot() itself. bind checks the frame first, then the toolbar
 * include.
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

public final class EditUserPhoneActivityBinding implements ViewBinding {
  private final RelativeLayout root;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding toolbar;

  private EditUserPhoneActivityBinding(RelativeLayout root, FrameLayout fragmentContainer,
      ToolbarBinding toolbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static EditUserPhoneActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and attachToParent false
    // keeps parent.addView from running on null.
    return inflate(inflater, null, false);
  }

  public static EditUserPhoneActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditUserPhoneActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer != null) {
        id = R.id.includeToolbar;
        View includeToolbar = ViewBindings.findChildViewById(rootView, id);
        if (includeToolbar != null) {
          // A failure inside ToolbarBinding.bind propagates from here instead of through the
          // missing-view message below.
          ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

          return new EditUserPhoneActivityBinding((RelativeLayout) rootView, fragmentContainer,
              toolbar);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
