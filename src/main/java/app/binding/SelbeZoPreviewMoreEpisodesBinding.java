/*
 * Binds view_feed_series_preview_more_episodes, a LinearLayout root holding a single
 * MaterialButton with id btnMoreEpisode. inflate builds and optionally attaches the tree, then
 * calls bind. bind finds the button, or throws a NullPointerException naming btnMoreEpisode.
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

public final class SelbeZoPreviewMoreEpisodesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnMoreEpisode;

    private SelbeZoPreviewMoreEpisodesBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton moreEpisodesButton) {
        this.rootView = rootView;
        // btnMoreEpisode is filled from the constructor parameter moreEpisodesButton, which bind
        // finds by id btnMoreEpisode.
        this.btnMoreEpisode = moreEpisodesButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelbeZoPreviewMoreEpisodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout name differs from the class name; root supplies layout params only, and it
        // must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.view_feed_series_preview_more_episodes, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SelbeZoPreviewMoreEpisodesBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // With one lookup, every failure here reports btnMoreEpisode.
        missingId: {
            id = R.id.btnMoreEpisode;
            MaterialButton moreEpisodesButton = ViewBindings.findChildViewById(rootView, id);
            if (moreEpisodesButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SelbeZoPreviewMoreEpisodesBinding((LinearLayout) rootView, moreEpisodesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
