/*
 * Gives typed access to dialog_floating_select, a LinearLayout root holding a FloatingDialogView
 * child. bind resolves that single child and throws naming it if it is absent. The root itself
 * also serves as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatingSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FloatingDialogView vOptionDialogView;

  private FloatingSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FloatingDialogView vOptionDialogView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.vOptionDialogView = vOptionDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_floating_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSelectDialogBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when the child exists.
    LinearLayout rootView_ = (LinearLayout) rootView;

    // On a missing view, id names the view to report.
    int id;
    missingId: {
      id = R.id.vOptionDialogView;
      FloatingDialogView vOptionDialogView = ViewBindings.findChildViewById(rootView, id);
      if (vOptionDialogView == null) {
        break missingId;
      }

      // The same root object fills both rootView and contentLayout, so getRoot() and contentLayout
      // are one view; a change made through either shows in the other.
      return new FloatingSelectDialogBinding(rootView_, rootView_, vOptionDialogView);
    }
    // Only vOptionDialogView is looked up, so every failure reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
