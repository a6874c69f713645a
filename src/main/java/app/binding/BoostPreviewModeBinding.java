/*
 * Wraps the view_boost_preview_mode layout in typed references. inflate builds the view tree and
 * hands its root to bind, which looks up three child views by id and keeps them with the
 * LinearLayout root in final fields. Callers either inflate a fresh tree or bind one that already
 * exists. Either way every field is non-null once construction returns, because bind throws
 * instead of building a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostPreviewModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final LinearLayout previewModeMenu;

  private BoostPreviewModeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnHome,
      @NonNull TextView tvFeed, @NonNull LinearLayout vPreviewModeMenu) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    // feedTitle holds the view found under R.id.tvFeed, so the field name and the id differ.
    this.feedTitle = tvFeed;
    this.previewModeMenu = vPreviewModeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostPreviewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the layout's own root
    // rather than parent, which bind needs; parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_boost_preview_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostPreviewModeBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnHome;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.tvFeed;
      TextView tvFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.vPreviewModeMenu;
      LinearLayout vPreviewModeMenu = ViewBindings.findChildViewById(rootView, id);
      if (vPreviewModeMenu == null) {
        break missingId;
      }

      return new BoostPreviewModeBinding((LinearLayout) rootView, btnHome, tvFeed,
          vPreviewModeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
