/*
 * Binds a ConstraintLayout bar to three children: a filter MaterialButton, a FrameLayout and a
 * MenuHListView. inflate builds the bar and calls bind, which resolves the children in the order
 * btnFilter, vButtonContainer, vMenuHList and throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView;

public final class MenuBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final FrameLayout vButtonContainer;

  @NonNull
  public final MenuHListView vMenuHList;

  private MenuBarBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnFilter,
      @NonNull FrameLayout vButtonContainer, @NonNull MenuHListView vMenuHList) {
    this.root = root;
    this.btnFilter = btnFilter;
    this.vButtonContainer = vButtonContainer;
    this.vMenuHList = vMenuHList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false means inflate returns the bar itself rather than the parent,
    // which is what bind expects as rootView.
    View root = inflater.inflate(R.layout.view_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBarBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error if it is missing.
    int id;
    // If vButtonContainer is missing, id holds R.id.vButtonContainer at the break, btnFilter's
    // result is discarded and vMenuHList is not searched.
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.vButtonContainer;
      FrameLayout vButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (vButtonContainer == null) {
        break missingId;
      }

      id = R.id.vMenuHList;
      MenuHListView vMenuHList = ViewBindings.findChildViewById(rootView, id);
      if (vMenuHList == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type passes all three lookups before
      // throwing ClassCastException.
      return new MenuBarBinding((ConstraintLayout) rootView, btnFilter, vButtonContainer,
          vMenuHList);
    }
    // id is definitely assigned on every path here because the first statement in the block sets
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
