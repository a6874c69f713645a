/*
 * Binds a series preview item layout: preview image, display name, episode, teaser and description
 * texts, an article-types view, a detail layout and an options button under a RelativeLayout root.
 * inflate reads view_series_preview and passes the tree to bind, which checks eight child ids in a
 * fixed order and throws naming the first absent one. The root is exposed twice, as getRoot and as
 * vNorteVia.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.series.view.SeriesArticleTypesView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NorteViaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeriesArticleTypesView articleTypes;

  @NonNull
  public final ImageButton btnSeriesOptions;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView displayName;

  /**
   * Filled from id vSeriesDetail; several fields are renamed from their ids, so match them through
   * the constructor assignments.
   */
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView episode;

  @NonNull
  public final PreviewPhotoView previewImage;

  @NonNull
  public final TextView teaser;

  /**
   * Same RelativeLayout instance as rootView.
   */
  @NonNull
  public final RelativeLayout vNorteVia;

  /**
   * Ten parameters, several of the same TextView type; bind must pass them in exactly this order
   * or texts would be silently swapped, e.g. tvEpisode and tvTeaser.
   */
  private NorteViaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSeriesOptions, @NonNull TextView tvDescription,
      @NonNull TextView tvDisplayName, @NonNull TextView tvEpisode, @NonNull TextView tvTeaser,
      @NonNull PreviewPhotoView vPreviewImage, @NonNull SeriesArticleTypesView vSeriesArticleType,
      @NonNull LinearLayout vSeriesDetail, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.btnSeriesOptions = btnSeriesOptions;
    this.description = tvDescription;
    this.displayName = tvDisplayName;
    this.episode = tvEpisode;
    this.teaser = tvTeaser;
    this.previewImage = vPreviewImage;
    this.articleTypes = vSeriesArticleType;
    this.detailLayout = vSeriesDetail;
    this.vNorteVia = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorteViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the item root; the parent only supplies layout
    // params unless attachToParent adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_series_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorteViaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order sets which id is reported: btnSeriesOptions is checked first and
      // vSeriesDetail last, so with both missing the message names btnSeriesOptions.
      ImageButton btnSeriesOptions = ViewBindings.findChildViewById(rootView, R.id.btnSeriesOptions);
      if (btnSeriesOptions == null) {
        id = R.id.btnSeriesOptions;
        break missingId;
      }

      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        id = R.id.tvDescription;
        break missingId;
      }

      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, R.id.tvDisplayName);
      if (tvDisplayName == null) {
        id = R.id.tvDisplayName;
        break missingId;
      }

      TextView tvEpisode = ViewBindings.findChildViewById(rootView, R.id.tvEpisode);
      if (tvEpisode == null) {
        id = R.id.tvEpisode;
        break missingId;
      }

      TextView tvTeaser = ViewBindings.findChildViewById(rootView, R.id.tvTeaser);
      if (tvTeaser == null) {
        id = R.id.tvTeaser;
        break missingId;
      }

      // Assigning to PreviewPhotoView casts the result; a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      PreviewPhotoView vPreviewImage = ViewBindings.findChildViewById(rootView, R.id.vPreviewImage);
      if (vPreviewImage == null) {
        id = R.id.vPreviewImage;
        break missingId;
      }

      SeriesArticleTypesView vSeriesArticleType = ViewBindings.findChildViewById(rootView, R.id.vSeriesArticleType);
      if (vSeriesArticleType == null) {
        id = R.id.vSeriesArticleType;
        break missingId;
      }

      LinearLayout vSeriesDetail = ViewBindings.findChildViewById(rootView, R.id.vSeriesDetail);
      if (vSeriesDetail == null) {
        id = R.id.vSeriesDetail;
        break missingId;
      }

      // Cast after all eight lookups, so a wrong root type is detected only once every child
      // exists.
      RelativeLayout container = (RelativeLayout) rootView;

      return new NorteViaBinding((RelativeLayout) rootView, btnSeriesOptions, tvDescription,
          tvDisplayName, tvEpisode, tvTeaser, vPreviewImage, vSeriesArticleType, vSeriesDetail,
          container);
    }
    // Converts the numeric id to its full resource name so the message identifies the view, e.g.
    // one of the form package:id/tvTeaser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
