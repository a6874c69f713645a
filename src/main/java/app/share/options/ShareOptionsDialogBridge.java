/*
 * Fills in a defaulted showLink argument and then calls ShareOptionsDialog.showShareOptions. A
 * non-null marker throws UnsupportedOperationException.
 */
package app.share.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.core.share.NorroVex;

/** Default-argument helper for {@link ShareOptionsDialog#showShareOptions}. */
public abstract class ShareOptionsDialogBridge {
    public static void showShareOptions(
            @NonNull ShareOptionsDialog dialog,
            @NonNull NorroVex origin,
            @NonNull String url,
            boolean showLink,
            @Nullable String urlLabel,
            int mask,
            Object marker
    ) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showShareOptions");
        }
        // Here bit 4 selects the default false. For example, mask 4 gives 4&4=4, so false is
        // passed, while mask 8 gives 0, so showLink is passed unchanged.
        dialog.showShareOptions(origin, url, (mask & 4) != 0 ? false : showLink, urlLabel);
    }
}
