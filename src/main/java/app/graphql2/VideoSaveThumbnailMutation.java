/*
 * Builds the selection for the video_save_thumbnail mutation, which takes videoId and thumbnailId
 * and reads back only the id of the returned video.
 */
package app.graphql2;

import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.VideoType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class VideoSaveThumbnailMutation {
    public static final VideoSaveThumbnailMutation INSTANCE = new VideoSaveThumbnailMutation();
    /**
     * idFields is set by its field initializer before the static block, so thumbnailSelections can
     * embed it.
     */
    private static final List<n4.r_2> idFields = CollectionsKt.listOf(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c());
    private static final List<n4.r_2> thumbnailSelections;

    private VideoSaveThumbnailMutation() {
    }

    static {
        // Both argument keys come from Columns.accessors: getMediaId fed from videoId and
        // getThumbnail fed from thumbnailId.
        thumbnailSelections = CollectionsKt.listOf(new n4.r_2.a_2("video_save_thumbnail", n4.t_2.b(VideoType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getMediaId()).b(new n4.z_2("videoId")).a(), new n4.n_2.a_2(Columns.accessors.getThumbnail()).b(new n4.z_2("thumbnailId")).a()})).e(idFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return thumbnailSelections;
    }
}
