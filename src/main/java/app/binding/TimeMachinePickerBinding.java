/*
 * Binds fragment_time_machine_picker, a LinearLayout root containing a done button, a
 * recent-selection button, a BditDatePicker and a LinearLayout for recent times. inflate creates
 * the layout and hands its root to bind. bind resolves the four children in the order btnDone,
 * btnRecentSelected, vDatePicker, vRecentTime and throws a NullPointerException naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.datepicker.BditDatePicker;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeMachinePickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnDone;

  public final MaterialButton btnRecentSelected;

  /**
   * datePicker and recentTimeLayout are filled from the ids vDatePicker and vRecentTime.
   */
  public final BditDatePicker datePicker;

  public final LinearLayout recentTimeLayout;

  private TimeMachinePickerBinding(LinearLayout rootView,
      MaterialButton btnDone, MaterialButton btnRecentSelected,
      BditDatePicker vDatePicker, LinearLayout vRecentTime) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnRecentSelected = btnRecentSelected;
    this.datePicker = vDatePicker;
    this.recentTimeLayout = vRecentTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TimeMachinePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the attach is done by addView and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_machine_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimeMachinePickerBinding bind(View rootView) {
    int id;
    // Each step writes id before searching, so breaking out of this block leaves the failing id
    // for the error message; a layout lacking vDatePicker reports it even if vRecentTime is also
    // absent.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRecentSelected;
      MaterialButton btnRecentSelected = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRecentSelected == null) {
        break missingId;
      }

      id = R.id.vDatePicker;
      BditDatePicker vDatePicker = (BditDatePicker) ViewBindings.findChildViewById(rootView, id);
      if (vDatePicker == null) {
        break missingId;
      }

      id = R.id.vRecentTime;
      LinearLayout vRecentTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vRecentTime == null) {
        break missingId;
      }

      // The root is cast after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new TimeMachinePickerBinding((LinearLayout) rootView, btnDone, btnRecentSelected,
          vDatePicker, vRecentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
