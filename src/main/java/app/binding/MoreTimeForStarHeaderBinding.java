/*
 * Binds a header made of a title and a description over a ConstraintLayout root, which is also
 * exposed as contentLayout. inflate creates the view from the layout, optionally attaches it to a
 * parent and defers to bind. bind looks up the two texts by id and returns a binding only if both
 * exist; otherwise it throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreTimeForStarHeaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, filled by a cast in bind rather than an id lookup.
     */
    public final ConstraintLayout contentLayout;

    public final TextView tvDescription;

    public final TextView tvTitle;

    /**
     * contentLayout is passed last, after the two texts, unlike the field order.
     */
    private MoreTimeForStarHeaderBinding(
            ConstraintLayout rootView,
            TextView tvDescription,
            TextView tvTitle,
            ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MoreTimeForStarHeaderBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView below, so the parent only sets layout params here and
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_more_time_for_star_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MoreTimeForStarHeaderBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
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

            // A cast placed after both lookups, so a missing child is reported before the root's
            // type is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new MoreTimeForStarHeaderBinding((ConstraintLayout) rootView, tvDescription, tvTitle,
                    contentLayout);
        }
        // If tvDescription is absent, the first break leaves id on R.id.tvDescription and tvTitle
        // is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
