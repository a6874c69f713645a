/*
 * Binds the fragment_boost_end_condition_bottom_sheet_dialog layout: a LinearLayout root holding
 * cancel and save buttons, a FrameLayout named fragment and a title TextView. inflateWithParent
 * inflates the layout and hands the root to bind. bind resolves the four children in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

public final class FragmentBoostEndConditionBottomSheetDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final TextView tvTitle;

    private FragmentBoostEndConditionBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave, @NonNull FrameLayout fragment, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.fragment = fragment;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run in the order btnCancel, btnSave, fragment, tvTitle. id is updated before
     * each one, so the exception names the step that failed. For example, if both buttons exist
     * but fragment does not, the message carries the fragment resource name and tvTitle is never
     * searched. Wrong view classes under these IDs fail the casts with ClassCastException.
     */
    @NonNull
    public static FragmentBoostEndConditionBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id = R.id.btnCancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnSave;
            MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.fragment;
                FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (fragment != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new FragmentBoostEndConditionBottomSheetDialogBinding((LinearLayout) rootView, btnCancel, btnSave, fragment, tvTitle);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentBoostEndConditionBottomSheetDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only for layout params. When attachToParent is true the
        // root is then added by hand, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.fragment_boost_end_condition_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
