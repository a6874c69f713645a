/*
 * Single-method factory whose create call turns a ViewData into a FeedItem.
 */
package comment;

import app.brarenix.ViewData;

import app.feed.dao.FeedItem;

public interface RequestFactory {
    FeedItem create(ViewData postId);
}
