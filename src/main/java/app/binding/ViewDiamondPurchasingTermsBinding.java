/*
 * Typed holder for R.layout.view_diamond_purchasing_terms, exposing its LinearLayout root and the
 * one TextView under R.id.tvMineralsTerms. inflate delegates to bind, which returns the holder or
 * throws naming the id when the text view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDiamondPurchasingTermsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvMineralsTerms;

    /**
     * The parameter name differs from both the field and the id; its value is stored in
     * tvMineralsTerms.
     */
    private ViewDiamondPurchasingTermsBinding(LinearLayout rootView, TextView mineralsTermsText) {
        this.rootView = rootView;
        this.tvMineralsTerms = mineralsTermsText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewDiamondPurchasingTermsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.view_diamond_purchasing_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewDiamondPurchasingTermsBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.tvMineralsTerms;
            TextView mineralsTermsText = ViewBindings.findChildViewById(rootView, id);
            if (mineralsTermsText == null) {
                break missingId;
            }

            return new ViewDiamondPurchasingTermsBinding((LinearLayout) rootView,
                    mineralsTermsText);
        }
        // With only one lookup in bind, id here can only be R.id.tvMineralsTerms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
