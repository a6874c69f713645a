/*
 * Adds no methods of its own and only inherits FeedBillboardPhotoView.PhotoListener.
 */
package com.meltatra.longtunman.common.feed.view.billboard;

public interface BillboardFeedListener extends FeedBillboardPhotoView.PhotoListener {
}
