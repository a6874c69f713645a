/*
 * Binds the fragment_diamond_send_list_bottom_sheet_dialog layout to typed fields: a LinearLayout
 * root with a close button, a FrameLayout named fragment and a title TextView. inflateWithParent
 * inflates the layout and passes the root to bind. bind checks the three children in order and
 * throws a NullPointerException for the first missing one.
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

public final class FragmentDiamondSendListBottomSheetDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final TextView tvTitle;

    private FragmentDiamondSendListBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClose, @NonNull FrameLayout fragment, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.fragment = fragment;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Searches btnClose, then fragment, then tvTitle, with id tracking the current lookup. A
     * missing btnClose is reported even if the other two are also absent. The root must be a
     * LinearLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static FragmentDiamondSendListBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id = R.id.btnClose;
        MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.fragment;
            FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragment != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new FragmentDiamondSendListBottomSheetDialogBinding((LinearLayout) rootView, btnClose, fragment, tvTitle);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentDiamondSendListBottomSheetDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching. parent, when given, only shapes the layout
        // params until addView runs, and addView needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_diamond_send_list_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
