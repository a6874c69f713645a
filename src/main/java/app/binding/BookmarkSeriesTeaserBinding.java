/*
 * Gives typed access to the single required child of view_bookmark_series_teaser. inflate builds
 * the tree and always routes it through bind, which either returns the binding or throws
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.NorteViaView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for view_bookmark_series_teaser: a RelativeLayout root wrapping one NorteViaView.
 */
public final class BookmarkSeriesTeaserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NorteViaView vSeries;

  private BookmarkSeriesTeaserBinding(@NonNull RelativeLayout root,
      @NonNull NorteViaView vSeries) {
    this.root = root;
    this.vSeries = vSeries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookmarkSeriesTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bookmark_series_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkSeriesTeaserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a missing vSeries is the only path to the throw below.
      id = R.id.vSeries;
      NorteViaView vSeries = (NorteViaView) ViewBindings.findChildViewById(rootView, id);
      if (vSeries == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout. vSeries may sit at any
      // depth below it, since findChildViewById searches descendants, not just direct children.
      return new BookmarkSeriesTeaserBinding((RelativeLayout) rootView, vSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
