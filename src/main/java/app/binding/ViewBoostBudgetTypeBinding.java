/*
 * Binds R.layout.view_boost_budget_type, whose LinearLayout root holds a MaterialCardView, an
 * arrow ImageView and a TextView. bind finds the three children by id in order and builds the
 * holder only when all of them exist. inflate is a thin wrapper that inflates, optionally adds the
 * root to the parent, and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBoostBudgetTypeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCardView cvBudgetType;

    public final ImageView ivArrow;

    /**
     * Filled from the view with id R.id.tvBudgetType; because the field name differs from the id,
     * a search for the id will not find this field by name.
     */
    public final TextView budgetTypeText;

    private ViewBoostBudgetTypeBinding(
            LinearLayout rootView, MaterialCardView cvBudgetType, ImageView ivArrow,
            TextView tvBudgetType) {
        this.rootView = rootView;
        this.cvBudgetType = cvBudgetType;
        this.ivArrow = ivArrow;
        this.budgetTypeText = tvBudgetType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewBoostBudgetTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_boost_budget_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBoostBudgetTypeBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.cvBudgetType;
            MaterialCardView cvBudgetType = ViewBindings.findChildViewById(rootView, id);
            if (cvBudgetType == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvBudgetType;
            // Checked last, so if both the card and this text view are missing, the error reports
            // R.id.cvBudgetType, the first lookup that failed.
            TextView tvBudgetType = ViewBindings.findChildViewById(rootView, id);
            if (tvBudgetType == null) {
                break missingId;
            }

            return new ViewBoostBudgetTypeBinding((LinearLayout) rootView, cvBudgetType, ivArrow,
                    tvBudgetType);
        }
        // Resources.getResourceName throws Resources.NotFoundException when the id is unknown to
        // the resources, and that exception would replace the intended error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
