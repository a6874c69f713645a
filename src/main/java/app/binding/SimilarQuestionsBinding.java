/*
 * Wraps the view_similar_questions layout as a binding that exposes only its LinearLayout root; no
 * children are looked up, so its content is reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;

public final class SimilarQuestionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SimilarQuestionsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SimilarQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params; attachToParent true adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_similar_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimilarQuestionsBinding bind(View rootView) {
    // A null root is rejected with the message rootView; a non-LinearLayout root throws
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimilarQuestionsBinding((LinearLayout) rootView);
  }
}
