/*
 * Wraps a layout that has a single required child, the btnShares button, under a RelativeLayout
 * root. inflate builds the tree and passes it to bind, which throws when the button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedShareGroupSeeAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnShares;

    private FeedShareGroupSeeAllBinding(@NonNull RelativeLayout rootView,
                                        @NonNull MaterialButton shares) {
        this.rootView = rootView;
        this.btnShares = shares;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedShareGroupSeeAllBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so layout params apply. Attaching with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_feed_share_group_see_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedShareGroupSeeAllBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block. The failed lookup is reported directly by
        // its id.
        int id = R.id.btnShares;
        MaterialButton shares = ViewBindings.findChildViewById(rootView, id);
        if (shares == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The button check runs first. A root that is not a RelativeLayout then throws
        // ClassCastException here.
        return new FeedShareGroupSeeAllBinding((RelativeLayout) rootView, shares);
    }
}
