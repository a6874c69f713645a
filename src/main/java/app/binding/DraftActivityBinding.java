/*
 * Binds the draft screen layout to typed fields. inflate builds the view tree from the layout, and
 * bind then finds the fragment container and the included toolbar beneath the root. bind wraps
 * them, with the CoordinatorLayout root, in one holder whose fields never change after
 * construction. Callers use getRoot() as the content view and reach the two children through the
 * public fields. bind throws before building the holder if either child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class DraftActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  private DraftActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params declared on the XML root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching happens just below, so bind always runs on
    // the same root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break leaves it pointing at the first absent view
    // for the message after the block.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind gets the include's own root view, not the screen root.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      // The root is cast only after both lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new DraftActivityBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
