/*
 * Exposes the root of the view_fund_detail_delete layout and one looked-up child, a MaterialButton
 * held as tvDelete. inflate builds the tree and hands it to bind. bind finds the button by ID or
 * throws with that ID's resource name. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class FundDetailDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton tvDelete;

  /**
   * bind passes the same object as rootView and container, so both fields point to one
   * ConstraintLayout.
   */
  private FundDetailDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialButton deleteButton) {
    this.rootView = rootView;
    this.container = container;
    this.tvDelete = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundDetailDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the new root, not the parent. The root is added to
    // the parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fund_detail_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundDetailDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDelete;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The container is the root view itself, not a child, so no lookup is needed for it. If the
      // root is not a ConstraintLayout, this cast throws a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FundDetailDeleteBinding((ConstraintLayout) rootView, container, deleteButton);
    }
    // Reached only when tvDelete was not found. The message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
