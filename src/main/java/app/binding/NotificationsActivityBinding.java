/*
 * Binds the notifications activity layout, a LinearLayout root holding a fragment container and an
 * included toolbar. The one-argument inflate builds a detached tree for the caller to install; the
 * three-argument form can attach it to a parent. bind resolves the container, then the toolbar,
 * and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationsActivityBinding implements ViewBinding {
  private final LinearLayout root;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding toolbar;

  private NotificationsActivityBinding(LinearLayout root, FrameLayout fragmentContainer,
      ToolbarBinding toolbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static NotificationsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationsActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // This layout uses the camel-case fragmentContainer ID, whereas the phone-editing and feed
      // question layouts use fragment_container; the two are distinct resources.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer != null) {
        id = R.id.includeToolbar;
        View includeToolbar = ViewBindings.findChildViewById(rootView, id);
        if (includeToolbar != null) {
          // The toolbar is wrapped before the binding exists, so if ToolbarBinding.bind throws, no
          // NotificationsActivityBinding is created.
          ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

          return new NotificationsActivityBinding((LinearLayout) rootView, fragmentContainer,
              toolbar);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
