/*
 * Binds the fragment_base_bottom_sheet_dialog layout: a LinearLayout root with one required
 * FrameLayout child. inflate builds the tree, optionally adds it to the given parent, and passes
 * it to bind. bind throws a NullPointerException naming the fragment id when that child is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltatra.longtunman.R;

public final class FragmentBaseBottomSheetDialogBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout fragment;

    private FragmentBaseBottomSheetDialogBinding(LinearLayout linearLayout, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.fragment = frameLayout;
    }

    public static FragmentBaseBottomSheetDialogBinding bind(View view) {
        // With only one required child, the error below names R.id.fragment directly instead of
        // tracking the id in a variable.
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fragment);
        if (frameLayout != null) {
            return new FragmentBaseBottomSheetDialogBinding((LinearLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment)));
    }

    public static FragmentBaseBottomSheetDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_base_bottom_sheet_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
