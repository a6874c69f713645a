/*
 * Binds the fragment_boost_suggestion_bottom_sheet_dialog layout, whose LinearLayout root holds
 * one FrameLayout with the id fragment. inflate creates the tree detached, optionally adds it to
 * the parent, then hands it to bind. bind throws NullPointerException with the resource name if
 * that FrameLayout is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class JalraRenBinding2 implements ViewBinding {
  private final LinearLayout root;

  /**
   * This is the only child the binding looks up, and it is set only after bind confirms it is
   * non-null.
   */
  public final FrameLayout fragment;

  private JalraRenBinding2(LinearLayout root, FrameLayout fragment) {
    this.root = root;
    this.fragment = fragment;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static JalraRenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_boost_suggestion_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JalraRenBinding2 bind(View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, R.id.fragment);
      if (fragment == null) {
        id = R.id.fragment;
        break missingId;
      }

      return new JalraRenBinding2((LinearLayout) rootView, fragment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
