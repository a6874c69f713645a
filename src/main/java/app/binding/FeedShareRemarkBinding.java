/*
 * Wraps the shared-post remark layout, a LinearLayout root with a single remark TextView. bind
 * finds that text by id and throws if it is absent. inflate creates the layout and delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code R.layout.view_feed_share_remark}.
 */
public final class FeedShareRemarkBinding implements ViewBinding {
  @NonNull
  public final TextView remarkText;

  @NonNull
  private final LinearLayout root;

  private FeedShareRemarkBinding(@NonNull LinearLayout root, @NonNull TextView remarkText) {
    this.root = root;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedShareRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_feed_share_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedShareRemarkBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the error path below can only ever report tvRemark.
    missingId: {
      id = R.id.tvRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a LinearLayout.
      return new FeedShareRemarkBinding((LinearLayout) rootView, remarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
