/*
 * Gives typed access to activity_series_detail: a RelativeLayout root with a fragment container
 * and an included toolbar wrapped as a ToolbarBinding. The one-argument inflate gives a detached
 * tree. Both inflate forms end in bind, which resolves the container and then the toolbar,
 * throwing on the first one absent.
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

public final class SeriesDetailBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarBinding includeToolbar;

  private SeriesDetailBinding2(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller must place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailBinding2 bind(@NonNull View rootView) {
    // On a missing view, id names the view to report.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Looked up as a plain View because it is bound to ToolbarBinding next rather than used by
      // its own type.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // Needs a RelativeLayout root; any other type throws ClassCastException here.
      return new SeriesDetailBinding2((RelativeLayout) rootView, fragmentContainer,
          binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
