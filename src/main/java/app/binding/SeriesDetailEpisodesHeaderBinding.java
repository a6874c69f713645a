/*
 * Wraps the view_series_detail_episodes_header layout, a LinearLayout holding a MaterialButton and
 * a TextView. inflate inflates it without attaching, adds it to parent only when asked, and calls
 * bind. bind throws, naming the first missing child, or else builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class SeriesDetailEpisodesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditEpisodes;

  @NonNull
  public final TextView tvEpisodes;

  private SeriesDetailEpisodesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEditEpisodes, @NonNull TextView tvEpisodes) {
    this.rootView = rootView;
    this.btnEditEpisodes = btnEditEpisodes;
    this.tvEpisodes = tvEpisodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailEpisodesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of this layout's root, so the
    // view is added by hand afterwards.
    View root = inflater.inflate(R.layout.view_series_detail_episodes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailEpisodesHeaderBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id for the error message.
    int id;
    // btnEditEpisodes is checked before tvEpisodes, so with both absent the message names only
    // btnEditEpisodes.
    missingId: {
      id = R.id.btnEditEpisodes;
      MaterialButton btnEditEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEpisodes == null) {
        break missingId;
      }

      id = R.id.tvEpisodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's top view is another
      // type.
      return new SeriesDetailEpisodesHeaderBinding((LinearLayout) rootView, btnEditEpisodes,
          tvEpisodes);
    }
    // Resources are consulted only on this failure path, so a successful bind never looks up a
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
