/*
 * Holds typed references to the activity_search_invest_security layout: cancel and clear buttons,
 * a text field and a FrameLayout container on a CoordinatorLayout root. bind resolves the four
 * required children in order and wraps them with the root. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Both inflate overloads build the
 * tree and finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalveRenSecurityBinding2 implements ViewBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final PrintableEditText searchEdit;

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Arguments arrive in lookup order. The two MaterialButtons share a type, so swapping them would
   * compile yet wire cancel and clear the wrong way round.
   */
  private ZalveRenSecurityBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton clearButton,
      @NonNull PrintableEditText searchEdit, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.searchEdit = searchEdit;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalveRenSecurityBinding2 bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // btnCancel is checked first, so a layout lacking both buttons reports btnCancel.
      id = R.id.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      PrintableEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only after all four views resolve; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ZalveRenSecurityBinding2((CoordinatorLayout) rootView, cancelButton,
          clearButton, searchEdit, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ZalveRenSecurityBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalveRenSecurityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_invest_security, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
