/*
 * Binds the verified-info bottom sheet layout, a LinearLayout root with a FrameLayout and a title
 * TextView. inflate builds the sheet content and bind resolves the FrameLayout, then the title,
 * returning the binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerifiedInfoBottomSheetBinding implements ViewBinding {
  private final LinearLayout root;

  public final FrameLayout fragmentContainer;

  public final TextView titleView;

  private VerifiedInfoBottomSheetBinding(LinearLayout root, FrameLayout fragmentContainer,
      TextView titleView) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static VerifiedInfoBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verified_info_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerifiedInfoBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      // The FrameLayout is found by the ID fragment, not fragment_container or fragmentContainer
      // as in the other layouts, though the field is still named fragmentContainer.
      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer != null) {
        // tvTitle is the same resource name the title-value row uses; the lookup is scoped to this
        // root's children, so the two layouts don't clash.
        id = R.id.tvTitle;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
          return new VerifiedInfoBottomSheetBinding((LinearLayout) rootView, fragmentContainer,
              titleView);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
