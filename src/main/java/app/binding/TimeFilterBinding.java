/*
 * Wraps the time filter layout, a LinearLayout root holding a done button and a NumberPicker.
 * Callers either call inflate, which builds the layout and passes the root to bind, or call bind
 * on an existing root. bind checks both ids in order and throws at the first missing one, naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Filled from the view with id vPicker; this class sets no range or values on it.
   */
  @NonNull
  public final NumberPicker timePicker;

  private TimeFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton doneButton,
      @NonNull NumberPicker timePicker) {
    this.rootView = rootView;
    this.btnDone = doneButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the root is added to parent just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks to the throw with id still set. For example, if vPicker is missing,
    // btnDone was found, id equals R.id.vPicker, and the message names that id.
    missingId: {
      id = R.id.btnDone;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.vPicker;
      NumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Runs only when both views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TimeFilterBinding((LinearLayout) rootView, doneButton, timePicker);
    }
    // Builds the exception message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
