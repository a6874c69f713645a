/*
 * Binds the view_boost_detail_star_progess layout, whose ConstraintLayout root holds one required
 * text view, tvStarProgress. inflate creates the root without attaching it, adds it to the parent
 * on request, and passes it to bind. bind either returns the binding or throws naming the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class BoostStarProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStarProgress;

  private BoostStarProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStarProgress) {
    this.rootView = rootView;
    this.tvStarProgress = tvStarProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostStarProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout parameters and is not attached. Attaching is done
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_boost_detail_star_progess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostStarProgressBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvStarProgress;
      TextView tvStarProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStarProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BoostStarProgressBinding((ConstraintLayout) rootView, tvStarProgress);
    }
    // This is reached only through the break above, so id is R.id.tvStarProgress here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
