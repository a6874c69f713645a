/*
 * Binds view_article_block_read_more, a FrameLayout root holding one TextView with id tvMore.
 * inflate inflates that layout and passes the root to bind. bind returns the binding, or throws
 * NullPointerException when tvMore is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormeBexReadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvMore;

  private NormeBexReadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView readMoreText) {
    this.root = rootView;
    this.tvMore = readMoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NormeBexReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; it is attached below, and only if
    // requested.
    View root = inflater.inflate(R.layout.view_article_block_read_more, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormeBexReadMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvMore;
      TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
      return new NormeBexReadMoreBinding((FrameLayout) rootView, readMoreText);
    }
    // tvMore is the only id looked up, so this message always names R.id.tvMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
