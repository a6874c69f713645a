/*
 * Binds the selected item layout, which has a linear layout root, to fields for its selection
 * image, separator frame and topic text. bind finds the three children in order and throws
 * NullPointerException naming the first one missing. inflate delegates to bind, so it never
 * returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class SelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Must be a FrameLayout. A view of another class with R.id.separator makes bind throw
   * ClassCastException at assignment rather than treat the view as absent.
   */
  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final TextView topic;

  private SelectedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectedImage,
      @NonNull FrameLayout separator, @NonNull TextView topic) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.separator = separator;
    this.topic = topic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a supplied parent still sets layout parameters. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order imgSelected, separator, txtTopic decides which id the message reports when several
    // are absent.
    missingId: {
      id = R.id.imgSelected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtTopic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      return new SelectedItemBinding((LinearLayout) rootView, selectedImage, separator, topic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
