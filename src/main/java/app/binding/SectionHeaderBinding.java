/*
 * Maps the view_section_header layout onto typed fields: a Barrier, two MaterialButtons, an
 * ImageView, three TextViews and the root ConstraintLayout, which is also held as
 * vSectionHeaderLayout. inflate produces the view tree and passes it to bind. bind checks the
 * seven children one by one in the order below. It returns the binding only when every one exists;
 * otherwise it throws, naming the first gap.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

/**
 * Holds references only: the views come from inflate or from whoever built the tree passed to
 * bind, and the fields stay fixed for the binding's lifetime.
 */
public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier bButton;

    @NonNull
    public final MaterialButton btnActionStyle1;

    @NonNull
    public final MaterialButton btnActionStyle2;

    @NonNull
    public final ImageView imvTitle;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Set from the root cast in bind, so it is identical to the object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout vSectionHeaderLayout;

    private SectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bButton,
            @NonNull MaterialButton btnActionStyle1, @NonNull MaterialButton btnActionStyle2,
            @NonNull ImageView imvTitle, @NonNull TextView tvDetail,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull ConstraintLayout vSectionHeaderLayout) {
        this.rootView = rootView;
        this.bButton = bButton;
        this.btnActionStyle1 = btnActionStyle1;
        this.btnActionStyle2 = btnActionStyle2;
        this.imvTitle = imvTitle;
        this.tvDetail = tvDetail;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vSectionHeaderLayout = vSectionHeaderLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, a non-null parent only shapes the layout params; with a null parent
        // the root keeps none of its layout attributes.
        View root = inflater.inflate(R.layout.view_section_header, parent, false);
        // addView is reached only when attachToParent is true and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // If bButton and tvTitle were both absent, id would still hold bButton when the block is
        // left, because the first failed lookup breaks out before id is reassigned.
        missingId: {
            id = R.id.bButton;
            Barrier bButton = ViewBindings.findChildViewById(rootView, id);
            if (bButton == null) {
                break missingId;
            }

            id = R.id.btnActionStyle1;
            // Both buttons are required, so a layout holding only one of the two styles fails
            // bind.
            MaterialButton btnActionStyle1 = ViewBindings.findChildViewById(rootView, id);
            if (btnActionStyle1 == null) {
                break missingId;
            }

            id = R.id.btnActionStyle2;
            MaterialButton btnActionStyle2 = ViewBindings.findChildViewById(rootView, id);
            if (btnActionStyle2 == null) {
                break missingId;
            }

            id = R.id.imvTitle;
            ImageView imvTitle = ViewBindings.findChildViewById(rootView, id);
            if (imvTitle == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Taken by cast: findChildViewById skips the root and searches only below it.
            ConstraintLayout vSectionHeaderLayout = (ConstraintLayout) rootView;

            return new SectionHeaderBinding((ConstraintLayout) rootView, bButton, btnActionStyle1,
                    btnActionStyle2, imvTitle, tvDetail, tvSubTitle, tvTitle, vSectionHeaderLayout);
        }
        // The message appends the missing id's resource name, in package:type/entry form, to the
        // fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
