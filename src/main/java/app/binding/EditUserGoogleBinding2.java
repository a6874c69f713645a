/*
 * Binds the edit-user activity layout, which has a RelativeLayout root, a fragment container and
 * two included sub-layouts. bind looks up the container, then the root view of each include by id,
 * and wraps each include in its own binding type through that type's bind method. The one-argument
 * inflate is for callers with no parent: it inflates detached and leaves attaching to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class EditUserGoogleBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  private EditUserGoogleBinding2(@NonNull final RelativeLayout rootView,
      @NonNull final FrameLayout fragmentContainer, @NonNull final ProgressBarBinding progressBar,
      @NonNull final ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserGoogleBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // With attachToParent false the null parent is never used for addView, and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserGoogleBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_edit_user_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserGoogleBinding2 bind(@NonNull final View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      // Looked up as a plain View, since what the include contains is handled by
      // ProgressBarBinding rather than by this class.
      final View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so any failure inside the progress bar binding surfaces
      // before a missing toolbar include is checked.
      final ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);

      id = R.id.includeToolbar;
      final View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      final ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      return new EditUserGoogleBinding2((RelativeLayout) rootView, fragmentContainer, progressBar,
          toolbar);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null. For
    // example, it holds R.id.includeToolbar when only the toolbar include is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
