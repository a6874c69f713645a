package p0;

import androidx.core.view.ContentInfoCompat;

public interface b0_2 {
    /**
     * Takes a ContentInfoCompat and returns a ContentInfoCompat; the implementation decides which one.
     */
    ContentInfoCompat onReceiveContent(ContentInfoCompat payload);
}
