/*
 * Binds a paragraph layout with an editable content field and a text view named tvTextExceedError,
 * under a LinearLayout root. bind looks up edtContent first, then tvTextExceedError, and throws
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

/**
 * A view binding class for the layout <code>view_article_composer_paragraph.xml</code>.
 */
public final class ViewDravaVikParagraphBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A PrintableEditText found by id and stored as the custom type, so callers need no cast.
   */
  public final PrintableEditText edtContent;

  public final TextView tvTextExceedError;

  private ViewDravaVikParagraphBinding(LinearLayout rootView,
      PrintableEditText edtContent, TextView tvTextExceedError) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvTextExceedError = tvTextExceedError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDravaVikParagraphBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is view_article_composer_paragraph, and bind expects its
    // two ids.
    View root = inflater.inflate(R.layout.view_article_composer_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDravaVikParagraphBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edtContent;
      PrintableEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // Reached only when edtContent exists, so a tree with edtContent but no tvTextExceedError
      // throws with tvTextExceedError's name.
      id = R.id.tvTextExceedError;
      TextView tvTextExceedError = ViewBindings.findChildViewById(rootView, id);
      if (tvTextExceedError == null) {
        break missingId;
      }

      // Both children are non-null by this point, so the binding never holds a partial set.
      return new ViewDravaVikParagraphBinding((LinearLayout) rootView, edtContent,
          tvTextExceedError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
