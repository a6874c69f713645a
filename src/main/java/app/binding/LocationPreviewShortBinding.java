/*
 * Gives typed access to the views of the view_location_preview_short layout, whose root is a
 * CardView. inflate creates the layout and passes it to bind. bind looks up the four required
 * children in order and either returns a binding holding them or throws, naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltatra.longtunman.R;
import com.meltatra.longtunman.view.imageView.ImageWithDefaultView;

/**
 * vIcon is a CardView found among the root's descendants, so it is a separate view from the
 * CardView that getRoot() returns.
 */
public final class LocationPreviewShortBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageWithDefaultView ivLocation;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final CardView vIcon;

    private LocationPreviewShortBinding(@NonNull CardView rootView,
            @NonNull ImageWithDefaultView ivLocation, @NonNull TextView tvLocation,
            @NonNull TextView tvName, @NonNull CardView vIcon) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.vIcon = vIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationPreviewShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment, when requested, happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_location_preview_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationPreviewShortBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a child is missing, the code after the block
        // reports that child. A rootView that is not a ViewGroup has no children to search and
        // fails on ivLocation.
        missingId: {
            id = R.id.ivLocation;
            ImageWithDefaultView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.vIcon;
            CardView vIcon = ViewBindings.findChildViewById(rootView, id);
            if (vIcon == null) {
                break missingId;
            }

            // The cast to CardView is unchecked up to this point, so any other root type throws
            // ClassCastException only after all four children were found.
            return new LocationPreviewShortBinding((CardView) rootView, ivLocation, tvLocation,
                    tvName, vIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
