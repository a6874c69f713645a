/*
 * Wraps the view_topic_summary_add layout, whose LinearLayout root is exposed both by getRoot and
 * as vRoot; no child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class TopicSummaryAddBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout vRoot;

  private TopicSummaryAddBinding(LinearLayout rootView, LinearLayout container) {
    this.rootView = rootView;
    this.vRoot = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TopicSummaryAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred to addView, so the parent only lends layout params; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.view_topic_summary_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TopicSummaryAddBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root of another type throws ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new TopicSummaryAddBinding((LinearLayout) rootView, container);
  }
}
