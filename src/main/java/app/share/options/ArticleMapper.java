/*
 * Fills in a defaulted showLink argument and then calls ShareOptionsDialog.showShareOptions,
 * passing urlLabel as its statTarget. A non-null marker throws UnsupportedOperationException.
 */
package app.share.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.core.share.NorroVex;

/**
 * Default-argument helper: applies the default {@code showLink} value before calling the host.
 */
public abstract class ArticleMapper {
    public static void showShareOptions(
            @NonNull ShareOptionsDialog host,
            @NonNull NorroVex origin,
            @NonNull String url,
            @Nullable String urlLabel,
            boolean showLink,
            int mask,
            Object marker
    ) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showShareOptions");
        }
        // Bit 8 of mask selects the default false. For example, mask 8 gives 8&8=8, so false is
        // passed, while mask 4 gives 0, so showLink is passed unchanged.
        host.showShareOptions(origin, url, (mask & 8) != 0 ? false : showLink, urlLabel);
    }
}
