package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code view_boost_action_header.xml} layout file
 */
public final class BoostActionHeaderBinding implements ViewBinding {
    /** The root layout of this view binding */
    @NonNull
    private final ConstraintLayout root;
    /** The root layout of this view binding with type ConstraintLayout */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already checked that every child view
     * is present.
     */
    private BoostActionHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView description,
            @NonNull TextView title,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.description = description;
        this.title = title;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the given root view to BoostActionHeaderBinding
     *
     * @param rootView {@link View}
     *
     * @return {@link ViewBinding}
     */
    @NonNull
    public static BoostActionHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that leaving the block early lets the error
        // below name the missing view.
        int id;
        missingId:
        {
            id = R.id.tvDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root doubles as container, so it needs no lookup and cannot be missing. A root
            // that is not a ConstraintLayout fails this cast instead.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new BoostActionHeaderBinding(
                    (ConstraintLayout) rootView, description, title, container
            );
        }
        // Reached only by a break. Lookups run in order, so if both views are absent the message
        // names tvDescription.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * ViewBinding for {@link R.layout#view_boost_action_header}.
     *
     * @param inflater {@link LayoutInflater}
     * @param attachToRoot After view inflated, If true will add the view to rootView.
     *                     otherwise, don't attach view to rootView.
     * @param rootView {@link ViewGroup} the parent of the inflated view.
     *
     * @return {@link ViewBinding}
     */
    @NonNull
    public static BoostActionHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot
    ) {
        // Passing false lets the parent supply layout params while the call returns the new view,
        // not the parent. Attaching is done by hand below.
        View view = inflater.inflate(R.layout.view_boost_action_header, rootView, false);
        if (attachToRoot) {
            rootView.addView(view);
        }

        return bind(view);
    }
}
