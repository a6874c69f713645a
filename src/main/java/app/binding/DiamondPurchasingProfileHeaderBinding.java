/*
 * Gives callers typed references to a profile header layout and its three required children, so
 * they read fields instead of searching the view tree themselves. inflate builds the view from the
 * layout resource, optionally adds it to the parent, and passes it to bind. bind resolves each
 * child by id beneath the root and either returns a complete binding or throws, naming the first
 * child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiamondPurchasingProfileHeaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final LinearLayout layoutMyDiamond;

    public final LinearLayout layoutTransaction;

    public final TextView tvMyDiamond;

    /**
     * Private, so every instance comes from bind, and bind only constructs one after all three
     * lookups have succeeded.
     */
    private DiamondPurchasingProfileHeaderBinding(
            ConstraintLayout rootView,
            LinearLayout layoutMyDiamond,
            LinearLayout layoutTransaction,
            TextView tvMyDiamond) {
        this.rootView = rootView;
        this.layoutMyDiamond = layoutMyDiamond;
        this.layoutTransaction = layoutTransaction;
        this.tvMyDiamond = tvMyDiamond;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DiamondPurchasingProfileHeaderBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the parent supply layout params. The
        // view is added by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_diamond_purchasing_profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiamondPurchasingProfileHeaderBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.layoutMyDiamond;
            LinearLayout layoutMyDiamond = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyDiamond == null) {
                break missingId;
            }


            id = R.id.layoutTransaction;
            LinearLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransaction == null) {
                break missingId;
            }


            id = R.id.tvMyDiamond;
            TextView tvMyDiamond = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDiamond == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
            return new DiamondPurchasingProfileHeaderBinding((ConstraintLayout) rootView, layoutMyDiamond,
                    layoutTransaction, tvMyDiamond);
        }
        // Reached only through a break, so id still holds the lookup that failed. If
        // layoutMyDiamond is found but layoutTransaction is not, the message names the
        // layoutTransaction resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
