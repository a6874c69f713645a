package comment;

import app.brarenix.ViewData;

import app.feed12.FeedItem;

/**
 * Maps one ViewData to a FeedItem; no other input is passed in.
 */
public interface RequestFactory {
    FeedItem create(ViewData postId);
}
