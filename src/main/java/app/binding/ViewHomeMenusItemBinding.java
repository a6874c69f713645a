/*
 * Binds R.layout.view_home_menus_item, whose ConstraintLayout root holds an account-name TextView,
 * a ProfilePhoto and the BditRoundedCornerView around it. The root is exposed twice: through
 * getRoot and through the public layoutRoot field. bind resolves the three children in order and
 * throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branotix.libcommonui.ui.BditRoundedCornerView;
import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.page.ProfilePhoto;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHomeMenusItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView accountName;

    public final ProfilePhoto accountPhoto;

    /**
     * The same object as rootView, because bind passes rootView_ for both constructor arguments.
     */
    public final ConstraintLayout layoutRoot;

    public final BditRoundedCornerView accountPhotoContainer;

    private ViewHomeMenusItemBinding(
            ConstraintLayout rootView, TextView accountName, ProfilePhoto accountPhoto,
            ConstraintLayout accountContainer, BditRoundedCornerView accountPhotoContainer) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.accountPhoto = accountPhoto;
        this.layoutRoot = accountContainer;
        this.accountPhotoContainer = accountPhotoContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewHomeMenusItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_menus_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHomeMenusItemBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.accountName;
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.accountPhoto;
            ProfilePhoto accountPhoto = ViewBindings.findChildViewById(rootView, id);
            if (accountPhoto == null) {
                break missingId;
            }

            // The root is cast before the last lookup. If the root is not a ConstraintLayout, a
            // ClassCastException occurs even when vAccountPhotoContainer is also missing, and the
            // missing-view error is never reached.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;
            id = R.id.vAccountPhotoContainer;
            BditRoundedCornerView accountPhotoContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountPhotoContainer == null) {
                break missingId;
            }

            return new ViewHomeMenusItemBinding(rootView_, accountName, accountPhoto, rootView_, accountPhotoContainer);
        }
        // For example, with accountName present and accountPhoto absent, id is R.id.accountPhoto
        // here, and neither the cast nor the lookup of vAccountPhotoContainer has run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
