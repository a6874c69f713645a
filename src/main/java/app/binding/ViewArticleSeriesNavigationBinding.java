/*
 * Binds view_article_series_navigation, a LinearLayout holding two LinearLayouts and two
 * PreviewPhotoViews, paired by Next and Prev IDs, plus one ImageView and one TextView. bind
 * resolves the six children in a fixed order and constructs the binding only when all of them
 * exist; otherwise it throws a NullPointerException with the name of the first absent ID. inflate
 * attaches the root to parent only when the caller's flag asks for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.PreviewPhotoView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewArticleSeriesNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only plain ImageView, from R.id.ivNext; this binding has no matching Prev image.
   */
  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final PreviewPhotoView nextPhoto;

  @NonNull
  public final PreviewPhotoView prevPhoto;

  /**
   * layoutNext and layoutPrev come from R.id.layoutNext and R.id.layoutPrev; the constructor names
   * them nextLayout and prevLayout.
   */
  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutPrev;

  @NonNull
  public final TextView tvSeriesName;

  /**
   * Parameter order follows bind's lookup order, with the Next photo and layout before their Prev
   * counterparts.
   */
  private ViewArticleSeriesNavigationBinding(@NonNull LinearLayout root,
      @NonNull ImageView nextImage, @NonNull PreviewPhotoView nextPhoto,
      @NonNull PreviewPhotoView prevPhoto, @NonNull LinearLayout nextLayout,
      @NonNull LinearLayout prevLayout, @NonNull TextView seriesNameText) {
    this.root = root;
    this.nextImage = nextImage;
    this.nextPhoto = nextPhoto;
    this.prevPhoto = prevPhoto;
    this.layoutNext = nextLayout;
    this.layoutPrev = prevLayout;
    this.tvSeriesName = seriesNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewArticleSeriesNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only shapes the root's layout params during inflation; attaching is
    // done by the branch below, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_series_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleSeriesNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves the failing ID in it; e.g. if ivNext and
    // ivPhotoNext are found but ivPhotoPrev is not, the error names ivPhotoPrev.
    missingId: {
      id = R.id.ivNext;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, R.id.ivNext);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.ivPhotoNext;
      PreviewPhotoView nextPhoto = ViewBindings.findChildViewById(rootView, R.id.ivPhotoNext);
      if (nextPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoPrev;
      PreviewPhotoView prevPhoto = ViewBindings.findChildViewById(rootView, R.id.ivPhotoPrev);
      if (prevPhoto == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, R.id.layoutNext);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.layoutPrev;
      LinearLayout prevLayout = ViewBindings.findChildViewById(rootView, R.id.layoutPrev);
      if (prevLayout == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      TextView seriesNameText = ViewBindings.findChildViewById(rootView, R.id.tvSeriesName);
      if (seriesNameText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewArticleSeriesNavigationBinding((LinearLayout) rootView, nextImage, nextPhoto,
          prevPhoto, nextLayout, prevLayout, seriesNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
