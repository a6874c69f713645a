/*
 * Binds the view_ultimate_energy_preview_modal layout, a ConstraintLayout root holding one preview
 * image. inflate builds the tree and passes the root to bind, which looks up that image and
 * throws, naming its id, if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

public final class UltimateEnergyPreviewModalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id vPreview.
   */
  @NonNull
  public final ImageView preview;

  private UltimateEnergyPreviewModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UltimateEnergyPreviewModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_ultimate_energy_preview_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UltimateEnergyPreviewModalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.vPreview;
      ImageView preview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // With a single lookup, the only other way bind can fail is the cast of rootView, which
      // throws a ClassCastException.
      return new UltimateEnergyPreviewModalBinding((ConstraintLayout) rootView, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
