/*
 * Binds the fragment_time_machine_bottom_sheet_dialog layout, exposing a FrameLayout body and
 * three TextViews for cancel, reset and title under a LinearLayout root. inflate creates the tree
 * detached and delegates to bind, which checks fragment, tvCancel, tvReset and tvTitle in that
 * order. The first null lookup ends binding with a NullPointerException carrying that id's
 * resource name, so no half-filled instance is ever built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class TimeMachineBinding implements ViewBinding {
  private final LinearLayout root;

  public final FrameLayout fragment;

  public final TextView tvCancel;

  public final TextView tvReset;

  public final TextView tvTitle;

  private TimeMachineBinding(LinearLayout root, FrameLayout fragment,
      TextView tvCancel, TextView tvReset, TextView tvTitle) {
    this.root = root;
    this.fragment = fragment;
    this.tvCancel = tvCancel;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TimeMachineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps the returned view the
    // layout's root, so bind's LinearLayout cast targets the right view.
    View root = inflater.inflate(R.layout.fragment_time_machine_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimeMachineBinding bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, R.id.fragment);
      if (fragment == null) {
        id = R.id.fragment;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        id = R.id.tvCancel;
        break missingId;
      }

      TextView tvReset = ViewBindings.findChildViewById(rootView, R.id.tvReset);
      if (tvReset == null) {
        id = R.id.tvReset;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Reached only after all four lookups are non-null.
      return new TimeMachineBinding((LinearLayout) rootView, fragment, tvCancel, tvReset, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
