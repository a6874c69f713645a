/*
 * Binds the view_select_series layout: a LinearLayout root holding a toggle button and a
 * NorteViaView. inflate creates the tree and bind looks up btnSelect then vNorteVia. It builds the
 * binding when both exist and otherwise throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.NorteViaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton btnSelect;

  @NonNull
  public final NorteViaView norteViaView;

  /**
   * selectToggle is stored as btnSelect; the root stays private behind getRoot.
   */
  private SelectSeriesBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton selectToggle,
      @NonNull NorteViaView norteViaView) {
    this.rootView = rootView;
    this.btnSelect = selectToggle;
    this.norteViaView = norteViaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the explicit addView below
    // performs any attachment.
    View root = inflater.inflate(R.layout.view_select_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSeriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id keeps the last lookup, so a break reports btnSelect before vNorteVia when both are
    // missing.
    missingId: {
      id = R.id.btnSelect;
      ToggleButton selectToggle = ViewBindings.findChildViewById(rootView, id);
      if (selectToggle == null) {
        break missingId;
      }

      id = R.id.vNorteVia;
      NorteViaView norteViaView = ViewBindings.findChildViewById(rootView, id);
      if (norteViaView == null) {
        break missingId;
      }

      // Both views were found. The cast throws ClassCastException if the inflated root is not a
      // LinearLayout.
      return new SelectSeriesBinding((LinearLayout) rootView, selectToggle, norteViaView);
    }
    // getResourceName converts the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
