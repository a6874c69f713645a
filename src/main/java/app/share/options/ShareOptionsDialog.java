/*
 * Declares the actions of a share-options dialog: showing the options for a NorroVex origin and
 * url, sharing content or a link, and dismissing. ArticleMapper and ShareOptionsDialogBridge set
 * the canShareWithComment argument of showShareOptions from a bit mask.
 */
package app.share.options;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.core.share.NorroVex;

public interface ShareOptionsDialog {
    void shareContent(@NonNull String statTarget, @NonNull NorroVex origin);

    void dismiss(@Nullable String url);

    /**
     * Only statTarget may be null; origin and url are required.
     */
    void showShareOptions(
            @NonNull NorroVex origin,
            @NonNull String url,
            boolean canShareWithComment,
            @Nullable String statTarget
    );

    void shareLink(@NonNull String statTarget, @Nullable String url);

    interface ActivityResultLauncherProvider {
        ActivityResultLauncher getActivityResultLauncher();
    }
}
