/*
 * Binds the topic log edit introduction layout: a LinearLayout root with an ExpandableTextView for
 * the about text and two TextViews for the date and updater name. bind resolves them in that order
 * and throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalreVioEditIntroBinding implements ViewBinding {
  private final LinearLayout root;

  public final ExpandableTextView aboutView;

  public final TextView dateView;

  public final TextView tvUpdaterName;

  /**
   * The updaterNameView parameter fills the tvUpdaterName field, which keeps the layout ID as its
   * name, unlike aboutView and dateView.
   */
  private ZalreVioEditIntroBinding(LinearLayout root, ExpandableTextView aboutView,
      TextView dateView, TextView updaterNameView) {
    this.root = root;
    this.aboutView = aboutView;
    this.dateView = dateView;
    this.tvUpdaterName = updaterNameView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ZalreVioEditIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_topic_log_edit_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZalreVioEditIntroBinding bind(View rootView) {
    int id;
    missingId: {
      // The IDs carry the tvUpdate prefix while the fields drop it. tvUpdateAbout must be an
      // ExpandableTextView, not a plain TextView, or the assignment throws ClassCastException.
      id = R.id.tvUpdateAbout;
      ExpandableTextView aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView != null) {
        id = R.id.tvUpdateDate;
        TextView dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView != null) {
          id = R.id.tvUpdaterName;
          TextView updaterNameView = ViewBindings.findChildViewById(rootView, id);
          if (updaterNameView != null) {
            // The root is cast only after all three children are found.
            return new ZalreVioEditIntroBinding((LinearLayout) rootView, aboutView, dateView,
                updaterNameView);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
