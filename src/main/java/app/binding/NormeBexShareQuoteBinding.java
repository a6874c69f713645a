/*
 * Binds the view_article_block_share_quote layout: a LinearLayout root, a NormeBexQuoteView and a
 * BditRoundedCornerView. inflate builds the tree and passes it to bind, which looks up the two
 * child views by ID and returns a final holder. The root is also exposed as vBlockQuoteContainer,
 * so getRoot and that field return the same object. A missing child view makes bind throw
 * NullPointerException with the resource name.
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
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView;

public final class NormeBexShareQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormeBexQuoteView vNormeBexQuote;

  @NonNull
  public final LinearLayout vBlockQuoteContainer;

  @NonNull
  public final BditRoundedCornerView shareContainer;

  private NormeBexShareQuoteBinding(@NonNull LinearLayout rootView,
      @NonNull NormeBexQuoteView blockQuote, @NonNull LinearLayout quoteContainer,
      @NonNull BditRoundedCornerView shareContainer) {
    this.rootView = rootView;
    this.vNormeBexQuote = blockQuote;
    this.vBlockQuoteContainer = quoteContainer;
    this.shareContainer = shareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormeBexShareQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the manual add below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article_block_share_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormeBexShareQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vNormeBexQuote;
      NormeBexQuoteView blockQuote = ViewBindings.findChildViewById(rootView, id);
      if (blockQuote == null) {
        break missingId;
      }

      // The root view doubles as the quote container.
      LinearLayout quoteContainer = (LinearLayout) rootView;

      // id is updated again only here, after the root cast; if this lookup fails, the message
      // names vShareContainer, not the quote view found above.
      id = R.id.vShareContainer;
      BditRoundedCornerView shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      // The same root is passed twice, once as the root and once as the quote container.
      return new NormeBexShareQuoteBinding((LinearLayout) rootView, blockQuote, quoteContainer,
          shareContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
