/*
 * inflate builds the view tree, adds it to the parent on request, and passes it to bind. bind
 * finds the button below the root and then casts the root. A missing button yields
 * NullPointerException with its resource name, and a root that is not a LinearLayout yields
 * ClassCastException once the button has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds view_boost_manager_create_boost: a LinearLayout root with one required MaterialButton,
 * btnRenriNex.
 */
public final class ViewSyteVanRenriNexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found at btnRenriNex; the constructor names it renriNexButton.
   */
  @NonNull
  public final MaterialButton btnRenriNex;

  private ViewSyteVanRenriNexBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton renriNexButton) {
    this.rootView = rootView;
    this.btnRenriNex = renriNexButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyteVanRenriNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.view_boost_manager_create_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSyteVanRenriNexBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnRenriNex;
      MaterialButton renriNexButton = ViewBindings.findChildViewById(rootView, id);
      if (renriNexButton == null) {
        break missingId;
      }

      // The cast runs only after the button is found, so a missing button is reported before a
      // wrong root type.
      return new ViewSyteVanRenriNexBinding((LinearLayout) rootView, renriNexButton);
    }
    // Reached only through the break, and id can only be btnRenriNex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
