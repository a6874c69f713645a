/*
 * Binds activity_edit_user_facebook. inflate builds the tree unattached, optionally adds it to a
 * parent, and calls bind. bind resolves a fragment container plus two included layouts, the
 * progress bar and the toolbar, in that order. Each include is found by its include id on this
 * root and handed to its own binding's bind, so the nested ProgressBarBinding and ToolbarBinding
 * fields expose their children. The first lookup that fails stops the process with an exception
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class EditUserFacebookBinding2 implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout fragmentContainer;

  public final ProgressBarBinding progressBar;

  public final ToolbarBinding toolbar;

  private EditUserFacebookBinding2(RelativeLayout rootView, FrameLayout fragmentContainer,
      ProgressBarBinding progressBar, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, for callers that place getRoot()
   * themselves.
   */
  public static EditUserFacebookBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditUserFacebookBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditUserFacebookBinding2 bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested progress-bar binding is built before the toolbar is checked; if the toolbar is
      // then missing, this binding is simply dropped, because only the exception leaves the
      // method.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.includeToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new EditUserFacebookBinding2((RelativeLayout) rootView, fragmentContainer,
          binding_progressBar, binding_toolbar);
    }
    // The message carries the full resource name, e.g.
    // "com.meltatra.longtunman:id/includeToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
