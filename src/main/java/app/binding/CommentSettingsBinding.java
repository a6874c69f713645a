/*
 * Binds the activity_comment_settings screen: two SelectItemView rows for disabling and enabling,
 * plus an included toolbar exposed through its own ToolbarBinding. inflate has a one-argument form
 * that inflates without a parent, and both forms end in bind. bind resolves each child, then binds
 * the toolbar's included root with ToolbarBinding.bind. A missing child yields a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.SelectItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SelectItemView vDisable;

  @NonNull
  public final SelectItemView vEnable;

  /**
   * A nested binding built from the view with id R.id.vIncludeToolbar, rather than a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  private CommentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SelectItemView disableView, @NonNull SelectItemView enableView,
      @NonNull ToolbarBinding toolbarBinding) {
    this.root = rootView;
    this.vDisable = disableView;
    this.vEnable = enableView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is handled separately just below.
    View root = inflater.inflate(R.layout.activity_comment_settings, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.vDisable;
      SelectItemView disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.vEnable;
      SelectItemView enableView = ViewBindings.findChildViewById(rootView, id);
      if (enableView == null) {
        break missingId;
      }

      // This step checks only that the include's root view exists; ToolbarBinding.bind then
      // resolves the toolbar's own children from it.
      id = R.id.vIncludeToolbar;
      View vIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeToolbar == null) {
        break missingId;
      }
      // An exception thrown inside ToolbarBinding.bind propagates from here as is; it is not
      // turned into this method's missing-id message.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(vIncludeToolbar);

      return new CommentSettingsBinding((LinearLayout) rootView, disableView, enableView,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
