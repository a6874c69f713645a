/*
 * Binds an upload-progress view made of a RelativeLayout root, a retry button, a progress bar and
 * a status text. The class offers bind only, so callers pass a view that was inflated elsewhere.
 * bind looks up three children in order, takes layoutLoading from the root itself, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.meltatra.longtunman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadProgressBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final MaterialButton btnRetry;

    public final RelativeLayout layoutLoading;

    public final ProgressBar progress;

    public final TextView tvUploadStatus;

    private UploadProgressBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnRetry,
            @NonNull RelativeLayout vContent, @NonNull ProgressBar progress,
            @NonNull TextView tvUploadStatus) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        // layoutLoading is the root view itself, passed in by bind as vContent.
        this.layoutLoading = vContent;
        this.progress = progress;
        this.tvUploadStatus = tvUploadStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadProgressBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing child view.
        int id;
        // Example: without progress, btnRetry is found, the root is cast, and the error then names
        // progress.
        missingId: {
            id = R.id.btnRetry;
            MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            // Cast rather than looked up; a root of another type throws ClassCastException before
            // progress is checked.
            RelativeLayout vContent = (RelativeLayout) rootView;

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvUploadStatus;
            TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadStatus == null) {
                break missingId;
            }

            // rootView fills both rootView and layoutLoading, so the two refer to the same object.
            return new UploadProgressBinding((RelativeLayout) rootView, btnRetry, vContent, progress,
                    tvUploadStatus);
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
