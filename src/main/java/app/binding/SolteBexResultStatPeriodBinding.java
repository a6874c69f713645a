/*
 * Binds view_boost_detail_result_stat_period, a LinearLayout root with a RadioGroup and three
 * RadioButtons. inflate creates and optionally attaches the tree, then calls bind. bind resolves
 * the three buttons and then the group, each by id from the root, so nothing here checks that the
 * buttons sit inside the group. The first missing id becomes a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolteBexResultStatPeriodBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioButton btnRadioLifetime;

    public final RadioButton btnRadioToday;

    public final RadioButton btnRadioYesterday;

    public final RadioGroup radioGroup;

    private SolteBexResultStatPeriodBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton btnRadioLifetime, @NonNull RadioButton btnRadioToday,
            @NonNull RadioButton btnRadioYesterday, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.btnRadioLifetime = btnRadioLifetime;
        this.btnRadioToday = btnRadioToday;
        this.btnRadioYesterday = btnRadioYesterday;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolteBexResultStatPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout name differs from the class name; the view is attached by hand below, so root
        // must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.view_boost_detail_result_stat_period, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SolteBexResultStatPeriodBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // The buttons are resolved before the group, so a layout missing both btnRadioToday and
        // radioGroup reports btnRadioToday.
        missingId: {
            id = R.id.btnRadioLifetime;
            RadioButton btnRadioLifetime = ViewBindings.findChildViewById(rootView, id);
            if (btnRadioLifetime == null) {
                break missingId;
            }

            id = R.id.btnRadioToday;
            RadioButton btnRadioToday = ViewBindings.findChildViewById(rootView, id);
            if (btnRadioToday == null) {
                break missingId;
            }

            id = R.id.btnRadioYesterday;
            RadioButton btnRadioYesterday = ViewBindings.findChildViewById(rootView, id);
            if (btnRadioYesterday == null) {
                break missingId;
            }

            // Looked up last, so it is reported only when all three buttons were found.
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Reached only with all four children found; throws ClassCastException if the root is
            // not a LinearLayout.
            return new SolteBexResultStatPeriodBinding((LinearLayout) rootView, btnRadioLifetime,
                    btnRadioToday, btnRadioYesterday, radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
