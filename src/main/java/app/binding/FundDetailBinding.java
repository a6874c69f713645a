/*
 * Binds the fund detail layout, a RelativeLayout root with a FrameLayout container and two
 * included layouts: a loading indicator wrapped in ProgressBarBinding and a toolbar wrapped in
 * ToolbarBinding. inflate builds the tree and passes it to bind. bind checks the container, then
 * the loading include, then the toolbar include, binding each include as soon as it is found. The
 * first missing id ends the process with a NullPointerException naming it.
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

public final class FundDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from R.id.fragment_container; this is the view a fragment transaction can target.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding over the include found at R.id.layoutLoading, not the include view itself.
   */
  @NonNull
  public final ProgressBarBinding loadingLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FundDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBarBinding loadingLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loadingLayout = loadingLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // ProgressBarBinding.bind runs before the toolbar is looked up, so anything it throws comes
      // ahead of a missing layoutToolbar.
      ProgressBarBinding loadingLayout = ProgressBarBinding.bind(layoutLoading);

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Each include must exist as a child view before its nested bind is called; the null check
      // above ensures bind is never handed null.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(layoutToolbar);

      // The cast needs a RelativeLayout root and throws ClassCastException for any other type.
      return new FundDetailBinding((RelativeLayout) rootView, fragmentContainer, loadingLayout,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
