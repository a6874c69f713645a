/*
 * Binds view_series_preview_see_all, a ConstraintLayout whose only required child is a
 * MaterialButton found under btnSeeAll. bind looks up that button and throws with its resource
 * name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NorteViaSeeAllBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton btnSeeAll;

    private NorteViaSeeAllBinding(ConstraintLayout rootView,
            MaterialButton seeAllButton) {
        this.root = rootView;
        this.btnSeeAll = seeAllButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NorteViaSeeAllBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root. Attaching separately, when requested, keeps
        // bind working on that root.
        View root = inflater.inflate(R.layout.view_series_preview_see_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NorteViaSeeAllBinding bind(View rootView) {
        // Holds the ID being looked up so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.btnSeeAll;
            MaterialButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
            if (seeAllButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new NorteViaSeeAllBinding((ConstraintLayout) rootView, seeAllButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
