/*
 * Binds the view_base_header layout, a LinearLayout root containing a MaterialButton arrow, header
 * and description texts, a divider View and an inner ConstraintLayout. bind resolves them in the
 * order ivArrow, tvDescription, tvHeader, vLine, vRoot. The root itself is exposed twice, through
 * getRoot and through vHeaderLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBaseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton arrow;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout vHeaderLayout;

  /**
   * Typed as plain View, so any widget carrying the vLine id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * A child found by R.id.vRoot under the root, not the view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ViewBaseHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton arrow,
      @NonNull TextView description, @NonNull TextView header, @NonNull LinearLayout layout,
      @NonNull View line, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.header = header;
    this.vHeaderLayout = layout;
    this.line = line;
    this.vRoot = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching manually means a true flag needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_base_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById returns its generic type through an unchecked cast. A view of another
      // class under ivArrow therefore throws ClassCastException at this assignment, not the
      // missing-view error.
      MaterialButton arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.tvHeader, and vHeaderLayout becomes the
      // same object as getRoot().
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.vLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vRoot;
      // Checked last, so a missing vRoot is reported only when the arrow, both texts and the line
      // all exist.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ViewBaseHeaderBinding((LinearLayout) rootView, arrow, description, header, layout,
          line, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
