/*
 * Holds typed references to the views of the anonymous account-selector layout so callers avoid
 * repeated lookups. inflate builds R.layout.view_account_selector_anonymous, optionally adds it to
 * a parent, and hands the root to bind. bind finds each required child by ID and either returns a
 * filled instance or throws. All fields are final and set once in the private constructor, so an
 * instance keeps pointing at the view tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountSelectorAnonymousBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView; bind casts the root itself rather than looking up a
     * child.
     */
    public final ConstraintLayout container;

    public final TextView anonymousLabel;

    public final BditRoundedCornerView anonymousView;

    public final ImageView selectedIcon;

    private AccountSelectorAnonymousBinding(ConstraintLayout rootView, ImageView selectedIcon,
            ConstraintLayout container, TextView anonymousLabel, BditRoundedCornerView anonymousView) {
        this.rootView = rootView;
        this.selectedIcon = selectedIcon;
        this.container = container;
        this.anonymousLabel = anonymousLabel;
        this.anonymousView = anonymousView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AccountSelectorAnonymousBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters and attaching
        // is done explicitly; passing true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.view_account_selector_anonymous, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccountSelectorAnonymousBinding bind(View rootView) {
        // id holds the ID of the lookup in progress, so a break out of the labeled block leaves
        // the first absent view's ID for the message; with ivSelected present but tvAnonymous
        // absent, the text ends in id/tvAnonymous.
        int id;
        missingId: {
            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            // This cast runs before tvAnonymous and vAnonymous are searched, so a root of another
            // type throws ClassCastException even when those children are absent.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tvAnonymous;
            TextView tvAnonymous = ViewBindings.findChildViewById(rootView, id);
            if (tvAnonymous == null) {
                break missingId;
            }

            id = R.id.vAnonymous;
            BditRoundedCornerView vAnonymous = ViewBindings.findChildViewById(rootView, id);
            if (vAnonymous == null) {
                break missingId;
            }

            return new AccountSelectorAnonymousBinding((ConstraintLayout) rootView, ivSelected, container, tvAnonymous,
                    vAnonymous);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
