/*
 * Adds no methods of its own and only inherits BookmarkShortcutView.BookmarkListener.
 */
package com.meltatra.longtunman.common.feed.view.bookmarks;

public interface BookmarksFeedListener extends BookmarkShortcutView.BookmarkListener {
}
