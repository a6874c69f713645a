package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView;

/**
 * A view binding class for the layout <code>view_article_block_share_account.xml</code>.
 */
public final class ViewNormeBexShareAccountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NormeBexAccountView vNormeBexAccount;

  /**
   * The only child is required. A layout without vNormeBexAccount makes bind throw rather than
   * return a partial binding.
   */
  private ViewNormeBexShareAccountBinding(LinearLayout rootView,
      NormeBexAccountView vNormeBexAccount) {
    this.rootView = rootView;
    this.vNormeBexAccount = vNormeBexAccount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewNormeBexShareAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. Attaching
    // separately keeps the returned view the layout root instead of the parent.
    View root = inflater.inflate(R.layout.view_article_block_share_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNormeBexShareAccountBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, any failure here always reports vNormeBexAccount.
      id = R.id.vNormeBexAccount;
      NormeBexAccountView vNormeBexAccount = ViewBindings.findChildViewById(rootView, id);
      if (vNormeBexAccount == null) {
        break missingId;
      }

      return new ViewNormeBexShareAccountBinding((LinearLayout) rootView,
          vNormeBexAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
