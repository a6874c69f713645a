/*
 * Binds the view_feed_series_suggest_list layout, whose top view is itself the horizontal list, so
 * there is no child lookup. bind checks the root for null and casts it, and both getRoot and
 * listView then return that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaHorizontalListView;

import androidx.viewbinding.ViewBinding;

public final class SelbeZoSuggestListBinding implements ViewBinding {
  @NonNull
  private final NorteViaHorizontalListView rootView;

  @NonNull
  public final NorteViaHorizontalListView listView;

  private SelbeZoSuggestListBinding(@NonNull NorteViaHorizontalListView rootView,
      @NonNull NorteViaHorizontalListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public NorteViaHorizontalListView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelbeZoSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_series_suggest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelbeZoSuggestListBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null root is reported with the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top view is of another type. The next
    // line casts the same object again, so rootView and listView are always identical.
    NorteViaHorizontalListView listView = (NorteViaHorizontalListView) rootView;

    return new SelbeZoSuggestListBinding((NorteViaHorizontalListView) rootView, listView);
  }
}
