/*
 * Binds view_article_block_share_title, exposing an ArticleTitleView, a BditRoundedCornerView and,
 * a second time as container, the root LinearLayout. bind looks up the two children, reuses the
 * root for container and throws on a missing child; inflate attaches to parent only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.ArticleTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNormeBexShareTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ArticleTitleView vNormeBexTitle;

  /**
   * Found under R.id.vShareContainer; this is a child view, distinct from container below.
   */
  @NonNull
  public final BditRoundedCornerView shareContainer;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  private ViewNormeBexShareTitleBinding(@NonNull LinearLayout root,
      @NonNull ArticleTitleView articleTitleView,
      @NonNull BditRoundedCornerView shareContainer, @NonNull LinearLayout container) {
    this.root = root;
    this.vNormeBexTitle = articleTitleView;
    this.shareContainer = shareContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewNormeBexShareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; parent, if given, only supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.view_article_block_share_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNormeBexShareTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so if vNormeBexTitle exists but vShareContainer does not, the
    // message names vShareContainer.
    missingId: {
      id = R.id.vNormeBexTitle;
      ArticleTitleView articleTitleView = ViewBindings.findChildViewById(rootView, R.id.vNormeBexTitle);
      if (articleTitleView == null) {
        break missingId;
      }

      id = R.id.vShareContainer;
      BditRoundedCornerView shareContainer = ViewBindings.findChildViewById(rootView, R.id.vShareContainer);
      if (shareContainer == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not changed; the cast requires the root to be a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewNormeBexShareTitleBinding((LinearLayout) rootView, articleTitleView,
          shareContainer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
