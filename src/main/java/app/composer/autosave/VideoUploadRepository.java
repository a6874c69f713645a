/*
 * Contract for a store of VideoData uploads keyed by string id. An entry is created with a
 * VideoUploadStep and moved through later steps, with a thumbnail where given. Its URL, error or
 * completion can be recorded, and uploads can be saved, found, listed, deleted or cleared.
 */
package app.composer.autosave;

import java.util.List;

public interface VideoUploadRepository {
    public void addUpload(String id, String value, VideoUploadStep videoUploadStep);

    public void updateUploadStep(String id, String value, VideoUploadStep videoUploadStep);

    public void updateUploadWithThumbnail(String id, String value, String thumbnail, VideoUploadStep videoUploadStep);

    public void setUploadUrl(String id, String url);

    public void setUploadStep(String id, VideoUploadStep videoUploadStep);

    public void setUploadError(String id, VideoUploadStep videoUploadStep);

    public void completeUpload(String id, VideoUploadStep videoUploadStep);

    public void saveUpload(VideoData videoData);

    public VideoData findUpload(String id);

    public List<VideoData> listUploads();

    public void deleteUpload(String id);

    public void clearUploads();
}
