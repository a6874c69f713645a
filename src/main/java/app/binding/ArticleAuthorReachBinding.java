/*
 * Wraps the view_article_author_reach layout so callers get typed references to its star-state
 * image, two inner LinearLayouts, the StarGaugeProgressBar and the reach-count TextView. inflate
 * builds the view tree and passes it to bind, and callers that already hold a tree can call bind
 * directly. bind looks up each child once, in a fixed order. It either returns a fully populated
 * instance or throws NullPointerException naming the first id it could not find. The instance
 * holds only final references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.StarGaugeProgressBar;

public final class ArticleAuthorReachBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout layoutReachView;

  public final LinearLayout starStateLayout;

  public final ImageView starStateImage;

  public final StarGaugeProgressBar starGauge;

  public final TextView reachCountText;

  private ArticleAuthorReachBinding(LinearLayout root, ImageView imgStarState,
      LinearLayout layoutReachView, LinearLayout layoutStarState,
      StarGaugeProgressBar progressStarState, TextView txtReachCount) {
    this.root = root;
    this.starStateImage = imgStarState;
    this.layoutReachView = layoutReachView;
    this.starStateLayout = layoutStarState;
    this.starGauge = progressStarState;
    this.reachCountText = txtReachCount;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ArticleAuthorReachBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, so bind always receives the LinearLayout it casts. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_article_author_reach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleAuthorReachBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // When all five lookups succeed, the block returns and the throw is never reached. Otherwise
    // id holds the first missing view: a layout without txtReachCount fails only after the four
    // earlier lookups have passed.
    missingId: {
      ImageView imgStarState = ViewBindings.findChildViewById(rootView, R.id.imgStarState);
      if (imgStarState == null) {
        id = R.id.imgStarState;
        break missingId;
      }

      LinearLayout layoutReachView = ViewBindings.findChildViewById(rootView, R.id.layoutReachView);
      if (layoutReachView == null) {
        id = R.id.layoutReachView;
        break missingId;
      }

      LinearLayout layoutStarState = ViewBindings.findChildViewById(rootView, R.id.layoutStarState);
      if (layoutStarState == null) {
        id = R.id.layoutStarState;
        break missingId;
      }

      StarGaugeProgressBar progressStarState = ViewBindings.findChildViewById(rootView, R.id.progressStarState);
      if (progressStarState == null) {
        id = R.id.progressStarState;
        break missingId;
      }

      TextView txtReachCount = ViewBindings.findChildViewById(rootView, R.id.txtReachCount);
      if (txtReachCount == null) {
        id = R.id.txtReachCount;
        break missingId;
      }

      return new ArticleAuthorReachBinding((LinearLayout) rootView, imgStarState, layoutReachView,
          layoutStarState, progressStarState, txtReachCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
