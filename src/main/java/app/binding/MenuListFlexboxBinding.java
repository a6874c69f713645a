/*
 * Binds a menu list section holding a recycler list, a loading indicator layout and an error
 * layout with message and retry button, all under a ConstraintLayout root. bind resolves the five
 * children in a fixed order, wraps the loading layout in its own ProgressBarBinding, and throws
 * naming the first missing id. The fields only reference the views; nothing here toggles the
 * loading, error or list state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.category.view.MenuListRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuListFlexboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout vErrorLayout;

  @NonNull
  public final TextView errorMessage;

  /**
   * Nested binding built from the view with id vLoadingLayout rather than the view itself.
   */
  @NonNull
  public final ProgressBarBinding loadingLayout;

  @NonNull
  public final MenuListRecyclerView recyclerView;

  /**
   * Parameters keep the layout id names while some fields drop them, e.g. vErrorMessage is stored
   * as errorMessage, while vErrorLayout keeps its name.
   */
  private MenuListFlexboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull LinearLayout vErrorLayout,
      @NonNull TextView vErrorMessage, @NonNull ProgressBarBinding vLoadingLayout,
      @NonNull MenuListRecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.vErrorLayout = vErrorLayout;
    this.errorMessage = vErrorMessage;
    this.loadingLayout = vLoadingLayout;
    this.recyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_menu_list_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListFlexboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btnRetry);
      if (btnRetry == null) {
        id = R.id.btnRetry;
        break missingId;
      }

      LinearLayout vErrorLayout = ViewBindings.findChildViewById(rootView, R.id.vErrorLayout);
      if (vErrorLayout == null) {
        id = R.id.vErrorLayout;
        break missingId;
      }

      TextView vErrorMessage = ViewBindings.findChildViewById(rootView, R.id.vErrorMessage);
      if (vErrorMessage == null) {
        id = R.id.vErrorMessage;
        break missingId;
      }

      View vLoadingLayout = ViewBindings.findChildViewById(rootView, R.id.vLoadingLayout);
      if (vLoadingLayout == null) {
        id = R.id.vLoadingLayout;
        break missingId;
      }
      // Bound before vRecyclerView is looked up, so a failure inside the nested bind surfaces even
      // when the recycler view is also missing.
      ProgressBarBinding binding_vLoadingLayout = ProgressBarBinding.bind(vLoadingLayout);

      MenuListRecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, R.id.vRecyclerView);
      if (vRecyclerView == null) {
        id = R.id.vRecyclerView;
        break missingId;
      }

      // The root is cast only here; a root of another class fails with ClassCastException after
      // all five lookups succeeded.
      return new MenuListFlexboxBinding((ConstraintLayout) rootView, btnRetry, vErrorLayout,
          vErrorMessage, binding_vLoadingLayout, vRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
