/*
 * Adds no members; it only inherits the FeedBillboardPhotoView.PhotoListener callbacks.
 */
package app.billboard;

import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView;

public interface FeedBillboardView extends FeedBillboardPhotoView.PhotoListener {
}
