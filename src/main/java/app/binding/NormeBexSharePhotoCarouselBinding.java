/*
 * Binds view_article_block_share_photo_carousel: a LinearLayout root with a
 * FeedNormeBexPhotoCarouselView and a BditRoundedCornerView below it. The root itself is also
 * exposed as vNormeBexPhotoCarouselContainer. bind looks up the carousel, casts the root, then
 * looks up the share container. It returns the binding only when both children exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.FeedNormeBexPhotoCarouselView;

public final class NormeBexSharePhotoCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedNormeBexPhotoCarouselView vNormeBexPhotoCarousel;

  /**
   * Not found by id: bind stores the root cast to LinearLayout, so this is the object getRoot also
   * returns.
   */
  @NonNull
  public final LinearLayout vNormeBexPhotoCarouselContainer;

  /**
   * Filled from the view with id vShareContainer.
   */
  @NonNull
  public final BditRoundedCornerView shareContainer;

  private NormeBexSharePhotoCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull FeedNormeBexPhotoCarouselView normeBexPhotoCarousel,
      @NonNull LinearLayout contentRoot, @NonNull BditRoundedCornerView shareContainer) {
    this.rootView = rootView;
    this.vNormeBexPhotoCarousel = normeBexPhotoCarousel;
    this.vNormeBexPhotoCarouselContainer = contentRoot;
    this.shareContainer = shareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormeBexSharePhotoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches it when requested.
    View root = inflater.inflate(R.layout.view_article_block_share_photo_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming vNormeBexPhotoCarousel or vShareContainer, whichever
   * is missing first.
   */
  @NonNull
  public static NormeBexSharePhotoCarouselBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      id = R.id.vNormeBexPhotoCarousel;
      FeedNormeBexPhotoCarouselView normeBexPhotoCarousel = ViewBindings.findChildViewById(rootView, id);
      if (normeBexPhotoCarousel == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only after the carousel is found, and before the share container
      // is checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.vShareContainer;
      BditRoundedCornerView shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through contentRoot, as the container field.
      return new NormeBexSharePhotoCarouselBinding((LinearLayout) rootView,
          normeBexPhotoCarousel, contentRoot, shareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
