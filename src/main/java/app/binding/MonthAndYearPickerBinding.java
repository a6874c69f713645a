/*
 * Binds the view_bdit_month_and_year_picker layout, a LinearLayout holding two NumberPicker
 * children with ids monthPicker and yearPicker. inflate builds the tree, attaches it only on
 * request, and calls bind. bind finds both pickers in order and throws a NullPointerException
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonthAndYearPickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NumberPicker monthPicker;

    public final NumberPicker yearPicker;

    private MonthAndYearPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker monthPicker,
            @NonNull NumberPicker yearPicker) {
        this.rootView = rootView;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthAndYearPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root supplies layout params only; attaching is done below and requires a non-null root
        // when attachToRoot is true.
        View view = inflater.inflate(R.layout.view_bdit_month_and_year_picker, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MonthAndYearPickerBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // monthPicker is looked up first, so if both pickers are absent the error names
        // monthPicker.
        missingId: {
            id = R.id.monthPicker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = R.id.yearPicker;
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // Both lookups succeeded; a root that is not a LinearLayout throws ClassCastException
            // here.
            return new MonthAndYearPickerBinding((LinearLayout) rootView, monthPicker, yearPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
