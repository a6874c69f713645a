/*
 * Binds the view_schedule_article layout, whose root is itself an ArticlePreviewView, so no child
 * lookups are needed. bind checks the view for null and casts it, and rootView and vArticle then
 * hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView;
import androidx.viewbinding.ViewBinding;

public final class ViewScheduleArticleBinding implements ViewBinding {
  @NonNull
  private final ArticlePreviewView rootView;

  @NonNull
  public final ArticlePreviewView vArticle;

  private ViewScheduleArticleBinding(@NonNull ArticlePreviewView rootView,
      @NonNull ArticlePreviewView articlePreview) {
    this.rootView = rootView;
    this.vArticle = articlePreview;
  }

  @Override
  @NonNull
  public ArticlePreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_schedule_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleArticleBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root out of the
    // binding's fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not an ArticlePreviewView; the second
    // cast below yields the same object.
    ArticlePreviewView articlePreview = (ArticlePreviewView) rootView;

    return new ViewScheduleArticleBinding((ArticlePreviewView) rootView, articlePreview);
  }
}
