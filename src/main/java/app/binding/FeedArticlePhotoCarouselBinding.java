/*
 * Binds the view_feed_article_block_photo_carousel layout: a LinearLayout root with caption and
 * position text views and a NormeBexPhotoCarouselView. inflate creates the root without attaching
 * it, attaches it only on request, then calls bind. bind resolves the three children in order and
 * throws with the first id it cannot find. The root is also stored as vFeedBlockPhotoContainer.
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

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.carousel.NormeBexPhotoCarouselView;

public final class FeedArticlePhotoCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvPosition;

  /**
   * bind sets this to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout vFeedBlockPhotoContainer;

  @NonNull
  public final NormeBexPhotoCarouselView vPhotoCarousel;

  private FeedArticlePhotoCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaption, @NonNull TextView tvPosition, @NonNull LinearLayout container,
      @NonNull NormeBexPhotoCarouselView vPhotoCarousel) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvPosition = tvPosition;
    this.vFeedBlockPhotoContainer = container;
    this.vPhotoCarousel = vPhotoCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedArticlePhotoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the attachToParent branch below adds it to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_feed_article_block_photo_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedArticlePhotoCarouselBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged. The cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.vPhotoCarousel;
      // The generic result is assigned to NormeBexPhotoCarouselView. A view with this id but of
      // another type therefore fails with ClassCastException, not with the missing-view error.
      NormeBexPhotoCarouselView vPhotoCarousel = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoCarousel == null) {
        break missingId;
      }

      return new FeedArticlePhotoCarouselBinding((LinearLayout) rootView, tvCaption, tvPosition,
          container, vPhotoCarousel);
    }
    // If tvCaption and tvPosition are both missing, the message names tvCaption, because the block
    // stops at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
