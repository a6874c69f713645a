/*
 * Binds the view_bottom_menu_floating_action_dialog layout: a RelativeLayout root holding a
 * floating action button and two linear layouts, vDialog and vMenu. inflate creates the root
 * without attaching it, adds it to the parent when asked, then calls bind. bind finds the three
 * children in a fixed order and stops at the first absent one, throwing with that id. The root
 * also fills the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.R;

public final class BottomMenuFloatingActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final LinearLayout vDialog;

  @NonNull
  public final LinearLayout vMenu;

  /**
   * This is the same object as rootView; bind sets it from the cast root.
   */
  @NonNull
  public final RelativeLayout container;

  private BottomMenuFloatingActionBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabCreate, @NonNull LinearLayout vDialog,
      @NonNull LinearLayout vMenu, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.fabCreate = fabCreate;
    this.vDialog = vDialog;
    this.vMenu = vMenu;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuFloatingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; the check below adds it to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_bottom_menu_floating_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuFloatingActionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fabCreate;
      FloatingActionButton fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.vDialog;
      LinearLayout vDialog = ViewBindings.findChildViewById(rootView, id);
      if (vDialog == null) {
        break missingId;
      }

      id = R.id.vMenu;
      LinearLayout vMenu = ViewBindings.findChildViewById(rootView, id);
      if (vMenu == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root. Casting throws ClassCastException if
      // the layout root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new BottomMenuFloatingActionBinding((RelativeLayout) rootView, fabCreate, vDialog,
          vMenu, container);
    }
    // The lookup order decides which id is reported: if both vDialog and vMenu are missing, only
    // vDialog is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
