/*
 * Binds the notification article preview layout. inflate creates the LinearLayout root, and bind
 * finds the single ArticlePreviewItemView beneath it and returns a holder exposing both. With one
 * required child, there is one possible missing-view error.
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

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView;

public final class NotificationArticlePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArticlePreviewItemView vArticlePreviewItem;

  private NotificationArticlePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ArticlePreviewItemView articlePreview) {
    this.rootView = rootView;
    this.vArticlePreviewItem = articlePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind sees the same tree whether or not the caller attaches it next.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationArticlePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vArticlePreviewItem;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so an id set on the root element would not match.
      ArticlePreviewItemView articlePreview = ViewBindings.findChildViewById(rootView, id);
      if (articlePreview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new NotificationArticlePreviewBinding((LinearLayout) rootView, articlePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
