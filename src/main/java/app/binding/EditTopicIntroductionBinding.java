/*
 * Binds the activity_edit_topic_introduction layout, exposing its FormTextField and nested
 * bindings for two included layouts, a progress bar and a toolbar. Both inflate forms end in bind.
 * bind resolves the text field first, then each include's root view. It wraps each include in its
 * own binding as soon as that include is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.form.view.FormTextField;

public final class EditTopicIntroductionBinding implements ViewBinding {
  private final RelativeLayout root;

  public final FormTextField introduction;

  public final ProgressBarBinding includeProgressBar;

  public final ToolbarBinding toolbar;

  private EditTopicIntroductionBinding(RelativeLayout root, FormTextField edtIntroduction,
      ProgressBarBinding includeProgressBar, ToolbarBinding includeToolbar) {
    this.root = root;
    this.introduction = edtIntroduction;
    this.includeProgressBar = includeProgressBar;
    this.toolbar = includeToolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the view is created detached and without parent layout
   * parameters.
   */
  public static EditTopicIntroductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditTopicIntroductionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_topic_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditTopicIntroductionBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      FormTextField edtIntroduction = ViewBindings.findChildViewById(rootView, R.id.edtIntroduction);
      if (edtIntroduction == null) {
        id = R.id.edtIntroduction;
        break missingId;
      }
      View includeProgressBar = ViewBindings.findChildViewById(rootView, R.id.includeProgressBar);
      if (includeProgressBar == null) {
        id = R.id.includeProgressBar;
        break missingId;
      }
      // The progress-bar include is bound before the toolbar is looked up. An exception thrown
      // inside ProgressBarBinding.bind therefore surfaces first, ahead of any missing-toolbar
      // error.
      ProgressBarBinding binding_includeProgressBar = ProgressBarBinding.bind(includeProgressBar);
      View includeToolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
      if (includeToolbar == null) {
        id = R.id.includeToolbar;
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);
      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new EditTopicIntroductionBinding((RelativeLayout) rootView, edtIntroduction, binding_includeProgressBar, binding_includeToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
