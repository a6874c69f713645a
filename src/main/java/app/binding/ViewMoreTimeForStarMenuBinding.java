/*
 * Binds R.layout.view_more_time_for_star_menu, a ConstraintLayout with two ImageViews and two
 * TextViews, and exposes the root both through getRoot and as the public vContainer field. bind
 * looks up icStarTime, icStarTimeAction, tvDescription and tvTitle in that order and throws on the
 * first one absent. Only when all four exist is the root cast and passed as both constructor
 * arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMoreTimeForStarMenuBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.icStarTime. Each public field in this class is named differently from the
     * id or parameter that supplies it.
     */
    public final ImageView starTimeIcon;

    public final ImageView starTimeActionIcon;

    public final TextView descriptionText;

    public final TextView titleText;

    public final ConstraintLayout vContainer;

    private ViewMoreTimeForStarMenuBinding(
            ConstraintLayout rootView, ImageView icStarTime, ImageView icStarTimeAction,
            TextView tvDescription, TextView tvTitle, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.starTimeIcon = icStarTime;
        this.starTimeActionIcon = icStarTimeAction;
        this.descriptionText = tvDescription;
        this.titleText = tvTitle;
        this.vContainer = rootLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewMoreTimeForStarMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; with attachToParent true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.view_more_time_for_star_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMoreTimeForStarMenuBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.icStarTime;
            ImageView icStarTime = ViewBindings.findChildViewById(rootView, id);
            if (icStarTime == null) {
                break missingId;
            }

            id = R.id.icStarTimeAction;
            ImageView icStarTimeAction = ViewBindings.findChildViewById(rootView, id);
            if (icStarTimeAction == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs only after all four lookups, so missing children are reported before a
            // wrong root type, and rootLayout is the same object as rootView.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new ViewMoreTimeForStarMenuBinding(rootLayout, icStarTime,
                    icStarTimeAction, tvDescription, tvTitle, rootLayout);
        }
        // For example, with tvDescription absent, id holds R.id.tvDescription here and tvTitle is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
