/*
 * Binds the view_floating_dialog layout: a ConstraintLayout root holding a horizontal LinearLayout
 * and an indicator view. inflate creates the root without attaching it, adds it to the parent on
 * request, then calls bind. bind casts the root first, then looks up the two children and throws
 * with the id of whichever one is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class FloatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken from the root and not looked up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout vHorizontalContainerLayout;

  @NonNull
  public final View vIndicator;

  private FloatingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull LinearLayout vHorizontalContainerLayout, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.vHorizontalContainerLayout = vHorizontalContainerLayout;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached; it is attached below only when attachToParent is true,
    // with a non-null parent.
    View root = inflater.inflate(R.layout.view_floating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException before id is ever assigned, and the missing-id path cannot be reached
      // from here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vHorizontalContainerLayout;
      LinearLayout vHorizontalContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalContainerLayout == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new FloatingDialogBinding((ConstraintLayout) rootView, container,
          vHorizontalContainerLayout, vIndicator);
    }
    // id is vHorizontalContainerLayout or vIndicator, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
