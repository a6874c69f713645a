/*
 * Gives typed access to the five views of view_bdit_date_picker: two TextViews, a DatePicker, a
 * TimePicker and a BditMonthAndYearPicker. bind checks them in this order: tvDatePicker,
 * tvDateTimePicker, vDatePicker, vDateTimePicker, vMonthAndYearPicker. It stops at the first one
 * missing, so the error names only that id. The binding only holds references; it shows, hides or
 * configures no picker itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.common.datepicker.BditMonthAndYearPicker;

public final class BditDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker vDatePicker;

  /**
   * Holds a TimePicker although its name matches the date picker fields; the declared type decides
   * the cast in bind.
   */
  @NonNull
  public final TimePicker vDateTimePicker;

  @NonNull
  public final BditMonthAndYearPicker vMonthAndYearPicker;

  /**
   * Holds the view with id tvDatePicker; unlike its sibling tvDateTimePicker, the field name
   * differs from the id.
   */
  @NonNull
  public final TextView datePickerLabel;

  @NonNull
  public final TextView tvDateTimePicker;

  /**
   * The parameters list the two labels before the pickers, which is not the field order. bind
   * passes its arguments in this parameter order.
   */
  private BditDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDatePicker,
      @NonNull TextView tvDateTimePicker, @NonNull DatePicker vDatePicker,
      @NonNull TimePicker vDateTimePicker,
      @NonNull BditMonthAndYearPicker vMonthAndYearPicker) {
    this.rootView = rootView;
    this.datePickerLabel = tvDatePicker;
    this.tvDateTimePicker = tvDateTimePicker;
    this.vDatePicker = vDatePicker;
    this.vDateTimePicker = vDateTimePicker;
    this.vMonthAndYearPicker = vMonthAndYearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BditDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; adding it to the parent, if asked, happens
    // in the next step.
    View root = inflater.inflate(R.layout.view_bdit_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BditDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out leaves the missing view's id for the error.
    int id;
    missingId: {
      id = R.id.tvDatePicker;
      TextView tvDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePicker == null) {
        break missingId;
      }

      id = R.id.tvDateTimePicker;
      TextView tvDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimePicker == null) {
        break missingId;
      }

      id = R.id.vDatePicker;
      // The result is typed by the variable, so a view with this id that is not a DatePicker fails
      // with ClassCastException instead of the missing-id error.
      DatePicker vDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (vDatePicker == null) {
        break missingId;
      }

      id = R.id.vDateTimePicker;
      TimePicker vDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (vDateTimePicker == null) {
        break missingId;
      }

      id = R.id.vMonthAndYearPicker;
      BditMonthAndYearPicker vMonthAndYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (vMonthAndYearPicker == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a wrong root type never hides a
      // missing child.
      return new BditDatePickerBinding((LinearLayout) rootView, tvDatePicker, tvDateTimePicker,
          vDatePicker, vDateTimePicker, vMonthAndYearPicker);
    }
    // For example, if tvDatePicker and vDatePicker are both absent, the first break leaves id at
    // tvDatePicker, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
