/*
 * Binds a step bar whose RelativeLayout root holds a line container with selected and unselected
 * segments and a row of step dots. inflate creates the bar from its layout and optionally attaches
 * it before calling bind. bind looks up the four children by id in order, returning a binding only
 * if all are present and otherwise throwing with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepBarBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final LinearLayout vLine;

    /**
     * Typed as a plain View, so any view type under this id satisfies the lookup; the same holds
     * for vLineUnSelected.
     */
    public final View vLineSelected;

    public final View vLineUnSelected;

    public final LinearLayout vStepDot;

    private StepBarBinding(
            RelativeLayout rootView,
            LinearLayout vLine,
            View vLineSelected,
            View vLineUnSelected,
            LinearLayout vStepDot) {
        this.rootView = rootView;
        this.vLine = vLine;
        this.vLineSelected = vLineSelected;
        this.vLineUnSelected = vLineUnSelected;
        this.vStepDot = vStepDot;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static StepBarBinding inflate(LayoutInflater inflater,
                                         ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, so the parent only sets layout params here and must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_step_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StepBarBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.vLine;
            // Assigning to LinearLayout means a view of another type under this id throws
            // ClassCastException rather than taking the missing-view path.
            LinearLayout vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }


            id = R.id.vLineSelected;
            View vLineSelected = ViewBindings.findChildViewById(rootView, id);
            if (vLineSelected == null) {
                break missingId;
            }


            id = R.id.vLineUnSelected;
            View vLineUnSelected = ViewBindings.findChildViewById(rootView, id);
            if (vLineUnSelected == null) {
                break missingId;
            }


            id = R.id.vStepDot;
            LinearLayout vStepDot = ViewBindings.findChildViewById(rootView, id);
            if (vStepDot == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new StepBarBinding((RelativeLayout) rootView, vLine, vLineSelected, vLineUnSelected,
                    vStepDot);
        }
        // For example, if vLine and vLineSelected are found but vLineUnSelected is not, the
        // message names the vLineUnSelected resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
