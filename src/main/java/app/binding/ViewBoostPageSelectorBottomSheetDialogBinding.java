/*
 * Holds typed references into R.layout.view_boost_page_selector_bottom_sheet_dialog: two
 * MaterialButtons, a PrintableEditText, a FrameLayout, a ConstraintLayout header and a title
 * TextView under a LinearLayout root. bind looks up the six children in a fixed order, stops at
 * the first one that is absent and throws with its resource name. Only after all six are found is
 * the root cast and the holder built. inflate adds the root to parent itself only when
 * attachToParent is true and returns through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.PrintableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBoostPageSelectorBottomSheetDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnClear;

    public final MaterialButton btnClearFilter;

    public final PrintableEditText edtSearch;

    public final FrameLayout fragment;

    public final ConstraintLayout layoutHeader;

    public final TextView tvTitle;

    /**
     * Refers to the same object as rootView, so the root can be reached as a public field as well
     * as through getRoot.
     */
    public final LinearLayout rootLayout;

    private ViewBoostPageSelectorBottomSheetDialogBinding(
            LinearLayout rootView, MaterialButton btnClear, MaterialButton btnClearFilter,
            PrintableEditText edtSearch, FrameLayout fragment, ConstraintLayout layoutHeader,
            TextView tvTitle, LinearLayout rootLayout) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnClearFilter = btnClearFilter;
        this.edtSearch = edtSearch;
        this.fragment = fragment;
        this.layoutHeader = layoutHeader;
        this.tvTitle = tvTitle;
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewBoostPageSelectorBottomSheetDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent serves only as a source of layout params here; the inflater itself does not
        // attach the view.
        View root = inflater.inflate(R.layout.view_boost_page_selector_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBoostPageSelectorBottomSheetDialogBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.btnClear;
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnClearFilter;
            MaterialButton btnClearFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnClearFilter == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            PrintableEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.fragment;
            // The FrameLayout under R.id.fragment is required like the others, so a layout without
            // it cannot be bound even if the caller never uses the field.
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // One cast serves both the root and the rootLayout arguments, so both fields hold the
            // same LinearLayout. A root of another type throws ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new ViewBoostPageSelectorBottomSheetDialogBinding(rootLayout, btnClear,
                    btnClearFilter, edtSearch, fragment, layoutHeader, tvTitle, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
