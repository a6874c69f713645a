/*
 * Wraps the view_topic_suggest_see_more layout, whose root is a single TextView with no children
 * to look up, so bind only checks for null and casts. Unlike the screen bindings, it offers no
 * inflate overload without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class IxdeRexSeeMoreBinding implements ViewBinding {
  private final TextView rootView;

  private IxdeRexSeeMoreBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static IxdeRexSeeMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_topic_suggest_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IxdeRexSeeMoreBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Throws ClassCastException if the view passed in is not a TextView.
      return new IxdeRexSeeMoreBinding((TextView) rootView);
  }
}
