/*
 * Wraps the view_has_more layout and exposes its root LinearLayout as layout; the binding looks up
 * no children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class HasMoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  private HasMoreBinding(LinearLayout rootView, LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HasMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens after inflation and only on request; passing attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.view_has_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HasMoreBinding bind(View rootView) {
    // Null is rejected up front with the message rootView; a non-LinearLayout root throws
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layout = (LinearLayout) rootView;

    return new HasMoreBinding((LinearLayout) rootView, layout);
  }
}
