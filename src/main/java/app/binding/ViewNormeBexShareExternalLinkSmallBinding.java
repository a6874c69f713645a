/*
 * Binds the view_article_block_share_external_link_small layout, a LinearLayout root with a
 * NormeBexExternalLinkSmallView and a BditRoundedCornerView share container. inflate creates the
 * root and passes it to bind, which looks up vExternalLink and vShareContainer. The root itself is
 * exposed both by getRoot and by vExternalLinkContainer.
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
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkSmallView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNormeBexShareExternalLinkSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormeBexExternalLinkSmallView externalLink;

  /**
   * Holds the root view itself, so it is the same object that getRoot() returns; no id lookup
   * backs it.
   */
  @NonNull
  public final LinearLayout vExternalLinkContainer;

  @NonNull
  public final BditRoundedCornerView shareContainer;

  private ViewNormeBexShareExternalLinkSmallBinding(@NonNull LinearLayout rootView,
      @NonNull NormeBexExternalLinkSmallView externalLink, @NonNull LinearLayout layout,
      @NonNull BditRoundedCornerView shareContainer) {
    this.rootView = rootView;
    this.externalLink = externalLink;
    this.vExternalLinkContainer = layout;
    this.shareContainer = shareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNormeBexShareExternalLinkSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below does, and it requires a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.view_article_block_share_external_link_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNormeBexShareExternalLinkSmallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vExternalLink;
      NormeBexExternalLinkSmallView externalLink = ViewBindings.findChildViewById(rootView, id);
      if (externalLink == null) {
        break missingId;
      }

      // Cast rather than looked up, so id stays R.id.vExternalLink. A root of another type fails
      // here, before vShareContainer is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.vShareContainer;
      BditRoundedCornerView shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      // rootView fills both the root slot and the vExternalLinkContainer slot.
      return new ViewNormeBexShareExternalLinkSmallBinding((LinearLayout) rootView,
          externalLink, layout, shareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
