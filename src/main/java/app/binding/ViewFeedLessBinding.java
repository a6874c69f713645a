/*
 * Typed holder for R.layout.view_feed_less: a LinearLayout root and the TextView under
 * R.id.tvFeedLess, found by bind, which inflate calls after inflating and optionally attaching.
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

public final class ViewFeedLessBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView feedLessText;

    private ViewFeedLessBinding(LinearLayout rootView, TextView feedLessText) {
        this.rootView = rootView;
        this.feedLessText = feedLessText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewFeedLessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is given false so it does not attach. Attaching happens only below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_feed_less, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFeedLessBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.tvFeedLess;
            TextView feedLessText = ViewBindings.findChildViewById(rootView, id);
            if (feedLessText == null) {
                break missingId;
            }

            // Reached only when the text view exists; the cast then requires the layout root to be
            // a LinearLayout.
            return new ViewFeedLessBinding((LinearLayout) rootView, feedLessText);
        }
        // Reached only when R.id.tvFeedLess was not found under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
