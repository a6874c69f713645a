/*
 * Wraps R.layout.view_create_boost_option, whose resource name differs from the class name, in a
 * holder for four required children plus the root, which is also exposed as layout. inflate builds
 * the tree and delegates to bind. bind throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RenriNexOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    /**
     * layout is the root ConstraintLayout itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView optionIcon;

    private RenriNexOptionBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView description, @NonNull TextView title, @NonNull ConstraintLayout layout,
                                     @NonNull ImageView next, @NonNull ImageView optionIcon) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
        this.layout = layout;
        this.next = next;
        this.optionIcon = optionIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenriNexOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params without attaching. With attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.view_create_boost_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenriNexOptionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break reports the first missing view. If
        // tvDescription is absent, nothing later is checked.
        missingId: {
            id = R.id.tvDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, before vNext and vOptionIcon are checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.vNext;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.vOptionIcon;
            ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionIcon == null) {
                break missingId;
            }

            return new RenriNexOptionBinding((ConstraintLayout) rootView, description, title,
                    layout, next, optionIcon);
        }
        // Resolves the id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
