/*
 * Binds the view_article_block_share_cover_carousel layout, the one inflate loads, to its single
 * FeedNormeBexPhotoCarouselView. inflate builds the tree and calls bind. bind wraps the root and
 * that view in final fields, or throws a NullPointerException carrying the view's resource name
 * when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNormeBexShareCoverCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedNormeBexPhotoCarouselView normeBexPhotoCarousel;

  private ViewNormeBexShareCoverCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull FeedNormeBexPhotoCarouselView normeBexPhotoCarousel) {
    this.rootView = rootView;
    this.normeBexPhotoCarousel = normeBexPhotoCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNormeBexShareCoverCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_article_block_share_cover_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNormeBexShareCoverCarouselBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      // With one required view, any failure below always names vNormeBexPhotoCarousel.
      id = R.id.vNormeBexPhotoCarousel;
      // findChildViewById returns null when no view under the root has the id. A view of another
      // class throws ClassCastException on this assignment instead.
      FeedNormeBexPhotoCarouselView normeBexPhotoCarousel =
          ViewBindings.findChildViewById(rootView, id);
      if (normeBexPhotoCarousel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ViewNormeBexShareCoverCarouselBinding((LinearLayout) rootView,
          normeBexPhotoCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
