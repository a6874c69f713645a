/*
 * Binds a single-message layout: a LinearLayout root with one TextView under R.id.tvMessage.
 * inflate builds R.layout.view_diamond_purchasing_message and calls bind.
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

public final class DiamondPurchasingMessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView message;

    private DiamondPurchasingMessageBinding(LinearLayout rootView, TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DiamondPurchasingMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_diamond_purchasing_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiamondPurchasingMessageBinding bind(View rootView) {
        // With one required child, bind checks it directly instead of tracking id through a
        // labeled block; the error message turns R.id.tvMessage into its package:id/tvMessage
        // resource name.
        TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
        if (tvMessage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvMessage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout; the cast throws ClassCastException otherwise, after the
        // child check has passed.
        return new DiamondPurchasingMessageBinding((LinearLayout) rootView, tvMessage);
    }
}
