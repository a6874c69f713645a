/*
 * Binds the question-detail activity layout: a CoordinatorLayout root holding a floating create
 * button, a fragment container and an included toolbar. inflate builds the tree from
 * R.layout.activity_question_detail, and bind resolves the three children by id, wrapping the
 * toolbar include in ToolbarBinding. A missing child throws before any binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnCreate;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Comes from the include at R.id.vIncludeToolbar, not from an id named toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityQuestionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton createButton, @NonNull FrameLayout fragmentContainer,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnCreate = createButton;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested. The explicit addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btnCreate;
      FloatingActionButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vIncludeToolbar;
      // Kept as a plain View until checked, then handed to ToolbarBinding.bind.
      View vIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_vIncludeToolbar = ToolbarBinding.bind(vIncludeToolbar);

      // The cast fails with ClassCastException unless the layout root is a CoordinatorLayout.
      return new ActivityQuestionDetailBinding((CoordinatorLayout) rootView, createButton,
          fragmentContainer, binding_vIncludeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
