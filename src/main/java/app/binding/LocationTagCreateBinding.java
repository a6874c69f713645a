/*
 * Wraps the location tag create layout: one required tvTitle child plus the root LinearLayout,
 * which is also exposed as vRoot. inflate builds the tree and delegates to bind, which throws when
 * tvTitle is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationTagCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * vRoot is the root itself, the same object as rootView.
     */
    @NonNull
    public final LinearLayout vRoot;

    private LocationTagCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
                                     @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.title = title;
        this.vRoot = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationTagCreateBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_location_tag_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationTagCreateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps the same missing-id reporting even with a single lookup.
        missingId: {
            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Cast only after tvTitle is found. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout layout = (LinearLayout) rootView;

            return new LocationTagCreateBinding((LinearLayout) rootView, title, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
