/*
 * Wraps the view_reaction_list layout, exposing its ConstraintLayout root and one required
 * LinearLayout, vReactionBoard. inflate creates the layout, and bind either finds that child or
 * throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;

public final class ReactionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout vReactionBoard;

    private ReactionListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout vReactionBoard) {
        this.rootView = rootView;
        this.vReactionBoard = vReactionBoard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReactionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so a given parent can still provide layout params; attaching requires
        // that parent to be non-null.
        View root = inflater.inflate(R.layout.view_reaction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReactionListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only the root's descendants, so a vReactionBoard id on
            // the root itself would not be found.
            id = R.id.vReactionBoard;
            LinearLayout vReactionBoard = ViewBindings.findChildViewById(rootView, id);
            if (vReactionBoard == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a non-ConstraintLayout root that
            // does contain vReactionBoard throws ClassCastException instead of the missing-view
            // error.
            return new ReactionListBinding((ConstraintLayout) rootView, vReactionBoard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
