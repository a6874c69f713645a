/*
 * Gives typed access to activity_edit_user_apple: a RelativeLayout root holding a fragment
 * container and two included sub-layouts, a progress bar and a toolbar. The included parts are
 * exposed as ProgressBarBinding and ToolbarBinding objects, built from the include roots found by
 * id. Both inflate forms end in bind, which throws naming the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditUserAppleBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBarBinding includeProgressBar;

  @NonNull
  public final ToolbarBinding includeToolbar;

  private EditUserAppleBinding2(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBarBinding includeProgressBar,
      @NonNull ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeProgressBar = includeProgressBar;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserAppleBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no parent layout params and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserAppleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, not the parent, so bind
    // searches the right tree. Attaching is done by addView when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_user_apple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserAppleBinding2 bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      // The include is taken as a plain View, since it is wrapped in its own binding next rather
      // than used by its type.
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // Bound only after the null check, so ProgressBarBinding.bind always receives a non-null
      // view.
      ProgressBarBinding binding_includeProgressBar = ProgressBarBinding.bind(includeProgressBar);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      return new EditUserAppleBinding2((RelativeLayout) rootView, fragmentContainer,
          binding_includeProgressBar, binding_includeToolbar);
    }
    // id holds whichever of the three ids failed. A missing toolbar, with the other two present,
    // reports includeToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
