/*
 * Binds the series introduction layout: a LinearLayout root holding one ExpandableTextView with
 * the series description. inflate builds the tree and bind fetches that text view, throwing if it
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeriesDescriptionBinding implements ViewBinding {
  private final LinearLayout root;

  public final ExpandableTextView descriptionView;

  private SeriesDescriptionBinding(LinearLayout root, ExpandableTextView descriptionView) {
    this.root = root;
    this.descriptionView = descriptionView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SeriesDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_series_detail_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SeriesDescriptionBinding bind(View rootView) {
    int id;
    missingId: {
      // The layout must keep the txtSeriesDescription ID on an ExpandableTextView; a plain
      // TextView there would fail the generic assignment with ClassCastException.
      id = R.id.txtSeriesDescription;
      ExpandableTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView != null) {
        return new SeriesDescriptionBinding((LinearLayout) rootView, descriptionView);
      }
      break missingId;
    }
    // This line is reached only when the lookup returned null, and id still holds
    // txtSeriesDescription here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
