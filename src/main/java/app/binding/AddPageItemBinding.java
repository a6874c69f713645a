/*
 * Wraps the LinearLayout inflated from view_add_page_item so callers get typed access to it
 * without id lookups. inflate builds the view and passes it to bind, which exposes that one view
 * through both getRoot and the content field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.meltatra.longtunman.R;

public final class AddPageItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout content;

  private AddPageItemBinding(LinearLayout rootView, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddPageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the parent supply layout params
    // without attaching the view. Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddPageItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView are the same object. A root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout content = (LinearLayout) rootView;

    return new AddPageItemBinding((LinearLayout) rootView, content);
  }
}
