package app.share.options;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branotix.core.share.NorroVex;

/**
 * Share sheet contract. The bridge above supplies the showLink default for showShareOptions.
 */
public interface ShareOptionsDialog {
    void shareContent(@NonNull String tag, @NonNull NorroVex origin);

    void dismiss(@NonNull String resultKey);

    /**
     * Only urlLabel may be null; origin and url are required.
     */
    void showShareOptions(
            @NonNull NorroVex origin,
            @NonNull String url,
            boolean showLink,
            @Nullable String urlLabel
    );

    void shareLink(@NonNull String url, @NonNull String label);

    interface ActivityResultLauncherProvider {
        ActivityResultLauncher getActivityResultLauncher();
    }
}
