/*
 * Binds the fragment_reschedule layout: a LinearLayout root with a MaterialButton, a
 * BditDatePicker and an included progress bar, which is exposed as a nested ProgressBarBinding.
 * inflate creates the root and hands it to bind. bind looks up btnDone, includeProgressBar and
 * vDatePicker in that order and stops at the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.datepicker.BditDatePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RescheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final BditDatePicker datePicker;

  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * Parameter order follows bind's lookup order (button, progress bar, picker), not the order the
   * fields are declared in. Because the two types differ, a swapped call does not compile.
   */
  private RescheduleBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull ProgressBarBinding progressBar, @NonNull BditDatePicker datePicker) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.datePicker = datePicker;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // The include is checked for null before it is wrapped, so callers reach the progress bar
      // only through this typed binding, never through a raw View.
      ProgressBarBinding progressBar = ProgressBarBinding.bind(includeProgressBar);

      id = R.id.vDatePicker;
      // The datePicker field is filled from R.id.vDatePicker, an id that does not match the field
      // name.
      BditDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      return new RescheduleBinding((LinearLayout) rootView, btnDone, progressBar, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
