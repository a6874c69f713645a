/*
 * Binds the view_create_share_content layout, whose only looked-up child is an editable text field
 * under a LinearLayout root. inflate creates the layout detached, optionally adds it to the given
 * parent, and returns bind's result. bind fails with a NullPointerException naming txtSharedText
 * if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateShareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the txtSharedText id.
   */
  @NonNull
  public final PrintableEditText sharedText;

  private CreateShareContentBinding(@NonNull LinearLayout rootView,
      @NonNull PrintableEditText sharedText) {
    this.rootView = rootView;
    this.sharedText = sharedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateShareContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txtSharedText;
      PrintableEditText sharedText = ViewBindings.findChildViewById(rootView, id);
      if (sharedText == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the field is non-null. A root that is not a
      // LinearLayout throws ClassCastException here instead.
      return new CreateShareContentBinding((LinearLayout) rootView, sharedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
