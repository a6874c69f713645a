/*
 * Binds view_notification_header, a RelativeLayout root containing a FrameLayout and a TextView.
 * inflate creates and optionally attaches the tree, then calls bind. bind resolves the two
 * children by id in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationHeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout separator;

    public final TextView headerText;

    private NotificationHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout separator, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.separator = separator;
        // headerText holds the child with id tvHeader.
        this.headerText = tvHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Not attached by the inflater; attaching is done below and needs a non-null root when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.view_notification_header, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NotificationHeaderBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // separator is checked first, so a layout missing only tvHeader reports tvHeader, and one
        // missing both reports separator.
        missingId: {
            id = R.id.separator;
            FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new NotificationHeaderBinding((RelativeLayout) rootView, separator, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
