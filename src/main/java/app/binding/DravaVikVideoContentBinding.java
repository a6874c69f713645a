/*
 * Binds view_article_composer_video_content, a LinearLayout root with one PrintableEditText under
 * id edtText. The layout inflated is the one named here, whatever the class name suggests. bind
 * throws a NullPointerException naming edtText when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

public final class DravaVikVideoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once in the constructor, so it always points at the field found when the binding
   * was built.
   */
  @NonNull
  public final PrintableEditText edtText;

  private DravaVikVideoContentBinding(@NonNull LinearLayout rootView,
      @NonNull PrintableEditText edtText) {
    this.rootView = rootView;
    this.edtText = edtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DravaVikVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is set, the next step adds the root to parent.
    View root = inflater.inflate(R.layout.view_article_composer_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DravaVikVideoContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      id = R.id.edtText;
      // A null result means no view with this id lies below the root, and control leaves for the
      // error path.
      PrintableEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      // The root cast happens only after edtText is found, so a missing child is reported before
      // any type mismatch of the root.
      return new DravaVikVideoContentBinding((LinearLayout) rootView, edtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
