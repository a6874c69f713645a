/*
 * Binds the activity_location_tag layout, exposing a recenter button, a FrameLayout container and
 * the included toolbar, which is wrapped in its own ToolbarBinding. Both inflate overloads end in
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRecenter;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  private LocationTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton recenterButton, @NonNull FrameLayout fragmentContainer,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.btnRecenter = recenterButton;
    this.fragmentContainer = fragmentContainer;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root gets no layout params from a container until a caller adds it
   * somewhere.
   */
  @NonNull
  public static LocationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation. Attaching happens through
   * addView, so attachToParent true requires parent to be non-null.
   */
  @NonNull
  public static LocationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.btnRecenter;
      MaterialButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // includeToolbar is read as a plain View because it is the root of an included layout.
      // ToolbarBinding.bind is then given that root, once it is known to be non-null.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarInclude = ToolbarBinding.bind(includeToolbar);

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new LocationTagBinding((ConstraintLayout) rootView, recenterButton, fragmentContainer,
          toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
