/*
 * Binds fragment_create_page_menu, a LinearLayout offering two choices, create page and transfer
 * page. Each choice is built from an icon, a label and a rounded-corner view. bind fetches the six
 * views in icon, label, view order and constructs the holder only when all six are present;
 * otherwise it throws with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreatePageMenuBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView createPageIcon;

    public final ImageView transferPageIcon;

    public final TextView createPageLabel;

    public final TextView transferPageLabel;

    /**
     * Typed as BditRoundedCornerView rather than View, so callers reach that class's methods
     * without a cast.
     */
    public final BditRoundedCornerView createPageView;

    public final BditRoundedCornerView transferPageView;

    /**
     * Private, so instances come only from bind, which checks every view argument for null before
     * calling it.
     */
    private FragmentCreatePageMenuBinding(LinearLayout rootView,
            ImageView createPageIcon, ImageView transferPageIcon,
            TextView createPageLabel, TextView transferPageLabel,
            BditRoundedCornerView createPageView,
            BditRoundedCornerView transferPageView) {
        this.root = rootView;
        this.createPageIcon = createPageIcon;
        this.transferPageIcon = transferPageIcon;
        this.createPageLabel = createPageLabel;
        this.transferPageLabel = transferPageLabel;
        this.createPageView = createPageView;
        this.transferPageView = transferPageView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentCreatePageMenuBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the menu root; with true, the inflater would
        // return the parent and bind would receive that instead.
        View root = inflater.inflate(R.layout.fragment_create_page_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreatePageMenuBinding bind(View rootView) {
        // "id" tracks the view being looked up so the error can name a missing one.
        int id;
        // Example: if the layout lacks vTransferPage, the first five lookups succeed. The sixth
        // breaks out with id equal to R.id.vTransferPage, and the exception names that entry.
        missingId: {
            id = R.id.imvCreatePage;
            ImageView createPageIcon = ViewBindings.findChildViewById(rootView, id);
            if (createPageIcon == null) {
                break missingId;
            }

            id = R.id.imvTransferPage;
            ImageView transferPageIcon = ViewBindings.findChildViewById(rootView, id);
            if (transferPageIcon == null) {
                break missingId;
            }

            id = R.id.tvCreatePage;
            TextView createPageLabel = ViewBindings.findChildViewById(rootView, id);
            if (createPageLabel == null) {
                break missingId;
            }

            id = R.id.tvTransferPage;
            TextView transferPageLabel = ViewBindings.findChildViewById(rootView, id);
            if (transferPageLabel == null) {
                break missingId;
            }

            id = R.id.vCreatePage;
            BditRoundedCornerView createPageView = ViewBindings.findChildViewById(rootView, id);
            if (createPageView == null) {
                break missingId;
            }

            id = R.id.vTransferPage;
            BditRoundedCornerView transferPageView = ViewBindings.findChildViewById(rootView, id);
            if (transferPageView == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, so a different root type throws
            // ClassCastException even when all six views exist.
            return new FragmentCreatePageMenuBinding((LinearLayout) rootView, createPageIcon,
                    transferPageIcon, createPageLabel, transferPageLabel, createPageView,
                    transferPageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
