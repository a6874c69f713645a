/*
 * Single-method contract that takes a media upload activity to act on.
 */
package app.media.upload;

import com.meltatra.longtunman.feature.media.activity.MediaUploadNewAttachmentActivity;

public interface MediaUploadBinding {

    void bindActivity(MediaUploadNewAttachmentActivity activity);
}
