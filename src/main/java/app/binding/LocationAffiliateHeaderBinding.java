/*
 * Gives typed access to the see-more controls and the title of view_location_affiliate_header.
 * inflate creates the tree from R.layout.view_location_affiliate_header and passes it to bind,
 * which checks four ids in turn and constructs the binding only when all of them exist. The
 * constructor parameter tvTitle is stored in the field titleText, so that field and its layout id
 * carry different names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

/**
 * A view binding class for the layout defined in view_location_affiliate_header.xml
 */
public final class LocationAffiliateHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSeeMore;

    @NonNull
    public final TextView tvSeeMoreTransparent;

    /**
     * Holds the view found under R.id.tvTitle; since the name differs from the id, searching the
     * code for the id will not reach this field by name.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout vSeeMore;

    private LocationAffiliateHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSeeMore,
            @NonNull TextView tvSeeMoreTransparent,
            @NonNull TextView tvTitle,
            @NonNull LinearLayout vSeeMore
    ) {
        this.rootView = rootView;
        this.btnSeeMore = btnSeeMore;
        this.tvSeeMoreTransparent = tvSeeMoreTransparent;
        this.titleText = tvTitle;
        this.vSeeMore = vSeeMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationAffiliateHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent is used only for layout params here; attaching is done by addView below,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_location_affiliate_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationAffiliateHeaderBinding bind(@NonNull View rootView) {
        // Set just before each lookup so the throw below can name the failing view; with
        // btnSeeMore and tvSeeMoreTransparent present but tvTitle absent, the message names
        // R.id.tvTitle and vSeeMore is never searched.
        int id;
        missingId:
        {
            id = R.id.btnSeeMore;
            MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeMore != null) {
                id = R.id.tvSeeMoreTransparent;
                TextView tvSeeMoreTransparent = ViewBindings.findChildViewById(rootView, id);
                if (tvSeeMoreTransparent != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.vSeeMore;
                        LinearLayout vSeeMore = ViewBindings.findChildViewById(rootView, id);
                        if (vSeeMore != null) {
                            return new LocationAffiliateHeaderBinding(
                                    (ConstraintLayout) rootView,
                                    btnSeeMore,
                                    tvSeeMoreTransparent,
                                    tvTitle,
                                    vSeeMore
                            );
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null, because every successful path
        // returns from inside the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
