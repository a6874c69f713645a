/*
 * Wraps the notification posts "see all" layout: a LinearLayout root with one required button.
 * inflate builds the tree and delegates to bind, which throws when the button is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationPostsSeeAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The seeAll field is found by the id btnSeeAll.
     */
    @NonNull
    public final MaterialButton seeAll;

    private NotificationPostsSeeAllBinding(@NonNull LinearLayout rootView,
                                           @NonNull MaterialButton seeAll) {
        this.rootView = rootView;
        this.seeAll = seeAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPostsSeeAllBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. With attachToParent true, a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.view_notification_posts_see_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPostsSeeAllBinding bind(@NonNull View rootView) {
        // With a single child, the failed lookup reports its id directly, without a labeled block.
        int id = R.id.btnSeeAll;
        MaterialButton seeAll = ViewBindings.findChildViewById(rootView, id);
        if (seeAll == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The button check runs first. A non-LinearLayout root then throws ClassCastException.
        return new NotificationPostsSeeAllBinding((LinearLayout) rootView, seeAll);
    }
}
