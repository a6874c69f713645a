/*
 * Binds the view_switch_account_bottom_sheet_dialog layout: a LinearLayout root with a
 * FrameLayout, an included loading layout and a title TextView. bind finds the children by id in
 * that order and wraps the included view in its own LoadingLayoutBinding. A missing child stops
 * bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchAccountBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Holds a nested binding whose root is the view found under R.id.layoutLoading, rather than a
   * plain view.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final TextView tvTitle;

  private SwitchAccountBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.layoutLoading = layoutLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchAccountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_switch_account_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchAccountBottomSheetDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id names the lookup that failed.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // The included layout is checked for null here like the other children, before its own bind
      // runs.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested bind runs before tvTitle is checked, so an exception it throws surfaces ahead
      // of any report of a missing tvTitle.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SwitchAccountBottomSheetDialogBinding((LinearLayout) rootView, fragment,
          binding_layoutLoading, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
