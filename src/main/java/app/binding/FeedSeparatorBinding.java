/*
 * Binds the separator layout, whose root is a single View with no children to resolve, so bind
 * only wraps the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;

public final class FeedSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FeedSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.view_feed_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSeparatorBinding bind(@NonNull View rootView) {
    // With no children to check, this is the only validation: a null root throws here with the
    // message rootView instead of yielding a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeedSeparatorBinding(rootView);
  }
}
