/*
 * Contract that injects dependencies into a given BookmarkActivity.
 */
package app.bookmark;

import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity;

public interface BookmarkActivityInjector {
    void inject(BookmarkActivity activity);
}
