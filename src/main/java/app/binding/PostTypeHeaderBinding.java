/*
 * Binds view_post_type_header, a RelativeLayout root with one TextView, tvArticleType. The root is
 * exposed both through getRoot and through container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostTypeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvArticleType;

  @NonNull
  public final RelativeLayout container;

  private PostTypeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvArticleType, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.tvArticleType = tvArticleType;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from
    // parent while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.view_post_type_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvArticleType;
      TextView tvArticleType = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleType == null) {
        break missingId;
      }

      // This runs only after tvArticleType was found. The cast throws ClassCastException for any
      // view that is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new PostTypeHeaderBinding((RelativeLayout) rootView, tvArticleType, container);
    }
    // tvArticleType is the only id looked up, so every failure message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
