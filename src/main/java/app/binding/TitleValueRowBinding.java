/*
 * Binds a two-text row layout: a LinearLayout root with a title TextView and a value TextView.
 * inflate builds the row, optionally adding it to a parent, and bind looks up the title and then
 * the value, failing on the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleValueRowBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView titleView;

  public final TextView valueView;

  private TitleValueRowBinding(LinearLayout root, TextView titleView, TextView valueView) {
    this.root = root;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TitleValueRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Even with attachToParent false, a non-null parent still supplies the row root's layout
    // params, so callers that add the row themselves should still pass it.
    View root = inflater.inflate(R.layout.view_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleValueRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = R.id.tvValue;
        TextView valueView = ViewBindings.findChildViewById(rootView, id);
        if (valueView != null) {
          return new TitleValueRowBinding((LinearLayout) rootView, titleView, valueView);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
