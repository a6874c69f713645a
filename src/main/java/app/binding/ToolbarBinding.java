/*
 * Wraps an already inflated view that contains a BditToolbar and a divider line, exposing them as
 * typed fields. There is no inflate method, so callers pass an existing root to bind. bind
 * requires both children and throws naming the first missing id. The toolbar is stored under four
 * field names, all pointing at one instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.toolbar.BditToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BditToolbar toolbar;

  /** The same toolbar, under the names other callers read. */
  @NonNull
  public final BditToolbar toolbarView, bditToolbar, toolbarInnerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull BditToolbar toolbar,
      @NonNull LinearLayout container, @NonNull View vLineUnderToolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    // The chained assignment makes toolbar, toolbarView, bditToolbar and toolbarInnerView refer to
    // one object, so a change made through any of them is seen through all.
    this.toolbarView = this.bditToolbar = this.toolbarInnerView = toolbar;
    this.container = container;
    // divider holds the view found with id vLineUnderToolbar.
    this.divider = vLineUnderToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.toolbar;
      BditToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.vLineUnderToolbar;
      View vLineUnderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vLineUnderToolbar == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, toolbar, container, vLineUnderToolbar);
    }
    // Names toolbar if it is missing; vLineUnderToolbar is reported only when the toolbar was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
