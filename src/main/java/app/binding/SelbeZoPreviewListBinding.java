/*
 * Binds R.layout.view_feed_series_preview_list, a RelativeLayout root with one
 * NorteViaHorizontalListView. inflate inflates that layout and calls bind, which either returns
 * the binding or throws NullPointerException naming vNorteViaHorizontalList.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaHorizontalListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View for display Series Preview horizontal list
 *
 */
public final class SelbeZoPreviewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under vNorteViaHorizontalList; the field name is shorter than the id.
   */
  @NonNull
  public final NorteViaHorizontalListView norteViaList;

  /**
   * Private, so a binding is only built by bind, after vNorteViaHorizontalList was found.
   */
  private SelbeZoPreviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull NorteViaHorizontalListView norteViaList) {
    this.rootView = rootView;
    this.norteViaList = norteViaList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelbeZoPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name does not follow the class name, so look for view_feed_series_preview_list
    // when editing it. It is inflated detached, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_feed_series_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelbeZoPreviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vNorteViaHorizontalList;
      NorteViaHorizontalListView norteViaList =
          (NorteViaHorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (norteViaList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, which throws ClassCastException for another root
      // type.
      return new SelbeZoPreviewListBinding((RelativeLayout) rootView, norteViaList);
    }
    // Reached only through the break, so the message always names vNorteViaHorizontalList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
