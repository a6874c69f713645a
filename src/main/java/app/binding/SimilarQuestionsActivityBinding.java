/*
 * Binds the similar-questions activity layout: a LinearLayout root with a search view, a fragment
 * container, an included toolbar and a ConstraintLayout question header. bind resolves the four in
 * a fixed nested order, wrapping the toolbar include in its own binding, and returns only when
 * every one is found. The one-argument inflate leaves the tree unattached for the caller to
 * install.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.search.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimilarQuestionsActivityBinding implements ViewBinding {
  private final LinearLayout root;

  public final SearchView searchView;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding toolbar;

  public final ConstraintLayout questionHeader;

  private SimilarQuestionsActivityBinding(LinearLayout root, SearchView searchView,
      FrameLayout fragmentContainer, ToolbarBinding toolbar, ConstraintLayout questionHeader) {
    this.root = root;
    this.searchView = searchView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.questionHeader = questionHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SimilarQuestionsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimilarQuestionsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_similar_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimilarQuestionsActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The search field's ID is edtSearch while the field is searchView; the view under that ID
      // must be the project's SearchView class, not the platform one.
      id = R.id.edtSearch;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView != null) {
        id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
          id = R.id.includeToolbar;
          View includeToolbar = ViewBindings.findChildViewById(rootView, id);
          if (includeToolbar != null) {
            // ToolbarBinding.bind runs before the header is checked, so a missing header is
            // reported only after the toolbar include was bound without error.
            ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

            id = R.id.vQuestionHeader;
            ConstraintLayout questionHeader = ViewBindings.findChildViewById(rootView, id);
            if (questionHeader != null) {
              return new SimilarQuestionsActivityBinding((LinearLayout) rootView, searchView,
                  fragmentContainer, toolbar, questionHeader);
            }
          }
        }
      }
      break missingId;
    }
    // Because id is overwritten at each step, if both the toolbar include and the header are
    // missing, the message names includeToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
