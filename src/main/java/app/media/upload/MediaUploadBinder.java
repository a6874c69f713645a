/*
 * Static setters that write a file utility and an upload coordinator straight into a media upload
 * activity's fields, with no null checks. The caller chooses the order and the values.
 */
package app.media.upload;

import com.meltatra.longtunman.feature.media.activity.MediaUploadNewAttachmentActivity;
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator;
import com.meltatra.longtunman.util.BditFileUtil;

public abstract class MediaUploadBinder {

    public static void setFileUtil(MediaUploadNewAttachmentActivity target, BditFileUtil fileUtil) {
        target.bditFileUtil = fileUtil;
    }

    public static void setUploadService(MediaUploadNewAttachmentActivity target, UploadCoordinator uploadService) {
        target.uploadClient = uploadService;
    }
}
