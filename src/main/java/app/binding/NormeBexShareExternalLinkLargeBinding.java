/*
 * Binds a large external-link share block: bind finds the link view and the rounded share
 * container by id and also keeps the root LinearLayout under a second name, container. The first
 * child not found ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkLargeView;

public final class NormeBexShareExternalLinkLargeBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final NormeBexExternalLinkLargeView vExternalLink;
  public final LinearLayout container;
  public final BditRoundedCornerView vShareContainer;
  private NormeBexShareExternalLinkLargeBinding(LinearLayout rootView,
      NormeBexExternalLinkLargeView vExternalLink, LinearLayout container,
      BditRoundedCornerView vShareContainer) {
    this.rootView = rootView;
    this.vExternalLink = vExternalLink;
    this.container = container;
    this.vShareContainer = vShareContainer;
  }
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  public static NormeBexShareExternalLinkLargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is false at inflation so a caller's true flag is honored by the explicit
    // addView below instead.
    View root = inflater.inflate(R.layout.view_article_block_share_external_link_large, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static NormeBexShareExternalLinkLargeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.vExternalLink;
      NormeBexExternalLinkLargeView vExternalLink = (NormeBexExternalLinkLargeView) ViewBindings.findChildViewById(rootView, id);
      if (vExternalLink == null) {
        break missingId;
      }
      // container is only the root cast to LinearLayout, so it needs no null check; it and getRoot
      // return the same view.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.vShareContainer;
      // If vExternalLink was found but this is absent, id now holds vShareContainer's id, so the
      // error names the share container.
      BditRoundedCornerView vShareContainer = (BditRoundedCornerView) ViewBindings.findChildViewById(rootView, id);
      if (vShareContainer == null) {
        break missingId;
      }
      return new NormeBexShareExternalLinkLargeBinding((LinearLayout) rootView, vExternalLink, container, vShareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
