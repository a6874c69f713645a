/*
 * Binds the view_remaining_energy layout: a LinearLayout root holding an ImageView and a TextView.
 * bind looks up the two children by ID and throws on the first one that is absent. inflate builds
 * the tree unattached, adds it to the parent if asked, and passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class RemainingEnergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView energyImage;

  @NonNull
  public final TextView tvEnergy;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout vEnergyLayout;

  /**
   * Two parameters are renamed on the way in: energyText fills tvEnergy and energyContainer fills
   * vEnergyLayout.
   */
  private RemainingEnergyBinding(@NonNull LinearLayout rootView, @NonNull ImageView energyImage,
      @NonNull TextView energyText, @NonNull LinearLayout energyContainer) {
    this.rootView = rootView;
    this.energyImage = energyImage;
    this.tvEnergy = energyText;
    this.vEnergyLayout = energyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainingEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the new LinearLayout root.
    View root = inflater.inflate(R.layout.view_remaining_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainingEnergyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivEnergy is checked first. When both children are absent, the message names ivEnergy.
      id = R.id.ivEnergy;
      ImageView energyImage = ViewBindings.findChildViewById(rootView, id);
      if (energyImage == null) {
        break missingId;
      }

      id = R.id.tvEnergy;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      // The energy container is the root itself, so it needs no lookup. If the root is not a
      // LinearLayout, this cast throws a ClassCastException.
      LinearLayout energyContainer = (LinearLayout) rootView;

      return new RemainingEnergyBinding((LinearLayout) rootView, energyImage, energyText,
          energyContainer);
    }
    // id still holds the lookup that failed. getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
