/*
 * Gives typed access to view_tool_bar_inner, a ConstraintLayout root holding two LinearLayout
 * children, vStart and vEnd. bind resolves vEnd before vStart and throws naming the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolBarInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout vEnd;

  @NonNull
  public final LinearLayout vStart;

  private ToolBarInnerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout vEnd,
      @NonNull LinearLayout vStart) {
    this.rootView = rootView;
    this.vEnd = vEnd;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. A true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_tool_bar_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarInnerBinding bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    // If both children are missing, vEnd is reported because it is looked up first.
    missingId: {
      id = R.id.vEnd;
      LinearLayout vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.vStart;
      LinearLayout vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other type throws ClassCastException.
      return new ToolBarInnerBinding((ConstraintLayout) rootView, vEnd, vStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
