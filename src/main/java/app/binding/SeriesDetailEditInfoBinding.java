/*
 * Binds view_series_detail_edit_info, a LinearLayout root whose single required child is the
 * MaterialButton btnEditSeriesInfo. inflate builds the tree, and bind checks for that button
 * before wrapping it with the root.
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

public final class SeriesDetailEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditSeriesInfo;

  private SeriesDetailEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEditSeriesInfo) {
    this.rootView = rootView;
    this.btnEditSeriesInfo = btnEditSeriesInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation has already finished.
    View root = inflater.inflate(R.layout.view_series_detail_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing child jump straight to the error path below, while id still
    // records which lookup failed.
    missingId: {
      id = R.id.btnEditSeriesInfo;
      MaterialButton btnEditSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSeriesInfo == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type that does contain the button
      // still fails here, with ClassCastException.
      return new SeriesDetailEditInfoBinding((LinearLayout) rootView, btnEditSeriesInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
