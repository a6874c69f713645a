/*
 * Binds a small layout whose LinearLayout root holds a read-more view and a rounded share
 * container. bind looks up those two children by id. The read-more container field is the root
 * itself, so no id is needed for it.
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
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexReadMoreView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * vBlockReadMoreContainer and getRoot return the same LinearLayout object.
 */
public final class NormeBexShareReadMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormeBexReadMoreView vNormeBexReadMore;

  @NonNull
  public final LinearLayout vBlockReadMoreContainer;

  @NonNull
  public final BditRoundedCornerView shareContainer;

  private NormeBexShareReadMoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull NormeBexReadMoreView normeBexReadMore,
      @NonNull LinearLayout readMoreContainer,
      @NonNull BditRoundedCornerView vShareContainer) {
    this.rootView = rootView;
    this.vNormeBexReadMore = normeBexReadMore;
    this.vBlockReadMoreContainer = readMoreContainer;
    this.shareContainer = vShareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormeBexShareReadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_article_block_share_read_more with attach set to false so the root, not
    // parent, reaches bind. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_block_share_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormeBexShareReadMoreViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id names the one that is missing.
    int id;
    missingId: {
      // The field normeBexReadMore comes from the id vNormeBexReadMore, and the message
      // reports the id name.
      id = R.id.vNormeBexReadMore;
      NormeBexReadMoreView normeBexReadMore = ViewBindings.findChildViewById(rootView, id);
      if (normeBexReadMore == null) {
        break missingId;
      }

      // The container is the root cast directly and never searched for, so no missing-id error can
      // come from it. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout readMoreContainer = (LinearLayout) rootView;

      id = R.id.vShareContainer;
      BditRoundedCornerView vShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (vShareContainer == null) {
        break missingId;
      }

      // rootView is passed in twice, once as the root and once as readMoreContainer.
      return new NormeBexShareReadMoreViewBinding((LinearLayout) rootView,
          normeBexReadMore, readMoreContainer, vShareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
