/*
 * Typed holder for R.layout.view_feed_user_mode_title, exposing the LinearLayout root and the
 * TextView under R.id.tvFeedTitle. inflate builds the tree and delegates to bind, which fails with
 * the resource name when that one child is absent.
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

public final class ViewFeedUserModeTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView feedTitleText;

    private ViewFeedUserModeTitleBinding(LinearLayout rootView, TextView feedTitleText) {
        this.rootView = rootView;
        this.feedTitleText = feedTitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewFeedUserModeTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params; the view is added to it by the next lines, not by the
        // inflater.
        View root = inflater.inflate(R.layout.view_feed_user_mode_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFeedUserModeTitleBinding bind(View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.tvFeedTitle;
            TextView feedTitleText = ViewBindings.findChildViewById(rootView, id);
            if (feedTitleText == null) {
                break missingId;
            }

            // The root cast happens only after the lookup has succeeded, so a missing title is
            // reported before a wrong root type.
            return new ViewFeedUserModeTitleBinding((LinearLayout) rootView, feedTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
