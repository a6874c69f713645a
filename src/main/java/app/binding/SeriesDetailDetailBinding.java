/*
 * Gives typed access to view_series_detail_detail, a ConstraintLayout root showing a cover image
 * loader, a title, a description, episode text and a SeriesArticleTypesView. inflate builds the
 * tree and passes it to bind, which looks up the five children in a fixed order. All five must be
 * present for a binding to be made; otherwise an exception names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.photo.ImageLoaderView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.series.view.SeriesArticleTypesView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeriesDetailDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageLoaderView imvSeriesCoverPhoto;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvSeriesDescription;

  @NonNull
  public final TextView txtSeriesTitle;

  @NonNull
  public final SeriesArticleTypesView vSeriesArticleType;

  private SeriesDetailDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageLoaderView imvSeriesCoverPhoto, @NonNull TextView tvEpisodes,
      @NonNull TextView tvSeriesDescription, @NonNull TextView txtSeriesTitle,
      @NonNull SeriesArticleTypesView vSeriesArticleType) {
    this.rootView = rootView;
    this.imvSeriesCoverPhoto = imvSeriesCoverPhoto;
    this.tvEpisodes = tvEpisodes;
    this.tvSeriesDescription = tvSeriesDescription;
    this.txtSeriesTitle = txtSeriesTitle;
    this.vSeriesArticleType = vSeriesArticleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new root rather than the parent, and that root is what
    // bind searches. Attaching, when requested, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_series_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    // Each step sets id before searching, so a break leaves it naming the failed child. With
    // tvEpisodes missing, the search stops before tvSeriesDescription and the message names
    // tvEpisodes.
    missingId: {
      id = R.id.imvSeriesCoverPhoto;
      ImageLoaderView imvSeriesCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvSeriesCoverPhoto == null) {
        break missingId;
      }

      id = R.id.tvEpisodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tvSeriesDescription;
      TextView tvSeriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDescription == null) {
        break missingId;
      }

      id = R.id.txtSeriesTitle;
      TextView txtSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriesTitle == null) {
        break missingId;
      }

      id = R.id.vSeriesArticleType;
      SeriesArticleTypesView vSeriesArticleType = ViewBindings.findChildViewById(rootView, id);
      if (vSeriesArticleType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SeriesDetailDetailBinding((ConstraintLayout) rootView, imvSeriesCoverPhoto,
          tvEpisodes, tvSeriesDescription, txtSeriesTitle, vSeriesArticleType);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
