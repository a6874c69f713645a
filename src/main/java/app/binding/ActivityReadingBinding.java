/*
 * Binds the activity_reading layout: a fragment container, an included toolbar bound through
 * ToolbarBinding, and a reading progress bar, plus the root coordinator. inflate builds the tree
 * and hands its root to bind. bind resolves each view by id in order and throws, naming the first
 * missing one. The container field is not looked up; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.meltatra.longtunman.R;

public final class ActivityReadingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ProgressBar vReadingProgress;

  private ActivityReadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding toolbar,
      @NonNull CoordinatorLayout container, @NonNull ProgressBar readingProgress) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.container = container;
    this.vReadingProgress = readingProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout params. Attaching is left to addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound from the include's root view, so its inner views live in the nested
      // binding rather than on this class.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      // container is the same CoordinatorLayout object as rootView, so getRoot() and container
      // refer to one view. The cast throws ClassCastException if the root is another type.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // This lookup runs after the toolbar is bound, so when both the include and the progress bar
      // are absent, the error names the include.
      id = R.id.vReadingProgress;
      ProgressBar readingProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readingProgress == null) {
        break missingId;
      }

      return new ActivityReadingBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar,
          container, readingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
