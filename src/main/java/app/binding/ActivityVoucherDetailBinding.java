/*
 * Binds the activity_voucher_detail layout: an app bar, a floating create button, a fragment
 * container and an included toolbar, all found by id beneath a CoordinatorLayout root. inflate
 * builds the tree and passes its root to bind. bind checks the views in a fixed order and throws,
 * naming the first one absent. The coordinator field holds the root itself, so a complete binding
 * has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltatra.longtunman.R;

public final class ActivityVoucherDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton createFab;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  private ActivityVoucherDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton createFab,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarBinding toolbar,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.appBar = appBar;
    // The field createFab is filled from the view with id fabCreate; the word order differs
    // between the field and the layout id.
    this.createFab = createFab;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching.
    // addView below attaches it, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fabCreate;
      FloatingActionButton createFab = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (createFab == null) {
        break missingId;
      }

      // This id is fragmentContainer, which differs from the fragment_container id looked up in
      // the purchasing and reading layouts.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include's root is handed to ToolbarBinding, so a missing include is reported here
      // before any toolbar child is checked.
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      // coordinator is not looked up. It is the root view cast again, so it and getRoot() return
      // the same object.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      return new ActivityVoucherDetailBinding((CoordinatorLayout) rootView, appBar, createFab,
          fragmentContainer, toolbar, coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
