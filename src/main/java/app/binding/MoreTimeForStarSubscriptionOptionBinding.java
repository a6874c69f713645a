/*
 * Binds the view_more_time_for_star_subscription_option layout to typed fields: a price Barrier,
 * five TextViews and the root ConstraintLayout. The root is exposed twice, as getRoot() and as
 * vContainer. inflate builds the layout detached from its parent, attaches it only on request and
 * then calls bind. bind checks the six children in the order written and throws on the first one
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class MoreTimeForStarSubscriptionOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bPrice is a constraint Barrier, a helper that positions other views and draws nothing
     * itself, yet bind still requires it to be present.
     */
    @NonNull
    public final Barrier bPrice;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceDescription;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout vContainer;

    /**
     * The last parameter receives the root cast to ConstraintLayout and is stored as vContainer,
     * so vContainer and getRoot() are the same object.
     */
    private MoreTimeForStarSubscriptionOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier bPrice, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceDescription, @NonNull TextView tvRemark,
            @NonNull TextView tvTitle,
            @NonNull ConstraintLayout vCurrentUserDetailLayout) {
        this.rootView = rootView;
        this.bPrice = bPrice;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvPriceDescription = tvPriceDescription;
        this.tvRemark = tvRemark;
        this.tvTitle = tvTitle;
        this.vContainer = vCurrentUserDetailLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreTimeForStarSubscriptionOptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets a non-null parent shape the layout params; the addView
        // below then needs that parent to be non-null.
        View root = inflater.inflate(R.layout.view_more_time_for_star_subscription_option, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreTimeForStarSubscriptionOptionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit: any null lookup breaks out with id still set to
        // the view just sought, and only a full set of children reaches the return.
        missingId: {
            id = R.id.bPrice;
            Barrier bPrice = ViewBindings.findChildViewById(rootView, id);
            if (bPrice == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceDescription;
            TextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDescription == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is taken by cast, not searched for, because findChildViewById looks only at
            // views below the root.
            ConstraintLayout vCurrentUserDetailLayout = (ConstraintLayout) rootView;

            return new MoreTimeForStarSubscriptionOptionBinding((ConstraintLayout) rootView,
                    bPrice, tvDescription, tvPrice, tvPriceDescription, tvRemark, tvTitle,
                    vCurrentUserDetailLayout);
        }
        // The id is turned into its resource name, so if tvPrice were absent the
        // NullPointerException message would read Missing required view with ID: followed by the
        // package and id/tvPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
