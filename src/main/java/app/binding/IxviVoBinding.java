/*
 * Binds activity_recently_engaged: a LinearLayout root holding a fragment container and an
 * included toolbar. inflate builds the view, and bind looks up the container and then the include,
 * wrapping the include in a ToolbarBinding. The first absent view ends bind with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class IxviVoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding toolbar;

  private IxviVoBinding(LinearLayout rootView, FrameLayout fragmentContainer,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IxviVoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IxviVoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recently_engaged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IxviVoBinding bind(View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The resource id here is fragment_container, so a missing container is reported under
      // fragment_container even though the field is named fragmentContainer.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind receives the include only after the null check above.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new IxviVoBinding((LinearLayout) rootView, fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
