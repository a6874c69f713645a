/*
 * Binds a row of three article-type icons (podcast, read, video) under a LinearLayout root.
 * inflate marks the parent @NonNull and has no parentless overload, so it always expects a parent.
 * bind finds the three icons in order and throws NullPointerException naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeriesArticleTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvArticleTypePodcast;

  @NonNull
  public final ImageView imvArticleTypeRead;

  @NonNull
  public final ImageView imvArticleTypeVideo;

  private SeriesArticleTypesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvArticleTypePodcast, @NonNull ImageView imvArticleTypeRead,
      @NonNull ImageView imvArticleTypeVideo) {
    this.rootView = rootView;
    this.imvArticleTypePodcast = imvArticleTypePodcast;
    this.imvArticleTypeRead = imvArticleTypeRead;
    this.imvArticleTypeVideo = imvArticleTypeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesArticleTypesBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.view_series_article_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesArticleTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imvArticleTypePodcast;
      ImageView imvArticleTypePodcast = ViewBindings.findChildViewById(rootView, id);
      if (imvArticleTypePodcast == null) {
        break missingId;
      }

      id = R.id.imvArticleTypeRead;
      ImageView imvArticleTypeRead = ViewBindings.findChildViewById(rootView, id);
      if (imvArticleTypeRead == null) {
        break missingId;
      }

      id = R.id.imvArticleTypeVideo;
      ImageView imvArticleTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvArticleTypeVideo == null) {
        break missingId;
      }

      // Built only after all three icons have been found. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new SeriesArticleTypesBinding((LinearLayout) rootView, imvArticleTypePodcast,
          imvArticleTypeRead, imvArticleTypeVideo);
    }
    // Reached only after a break, with id set to the icon that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
