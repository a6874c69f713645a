/*
 * Assembles at class load a one-entry list for "video_save", typed by VideoType through n4.t_2.b.
 * It takes one argument keyed by the Columns cache key and built from "key", and selects only the
 * "id" entry.
 */
package app.graphql2;

import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.VideoType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class VideoSaveMutation {
    private static final List<n4.r_2> idFields;
    public static final VideoSaveMutation INSTANCE = new VideoSaveMutation();
    private static final List<n4.r_2> videoSaveMutation;

    private VideoSaveMutation() {
    }

    static {
        List<n4.r_2> fields;
        fields = CollectionsKt.listOf(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c());
        idFields = fields;
        videoSaveMutation = CollectionsKt.listOf(new n4.r_2.a_2("video_save", n4.t_2.b(VideoType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getCacheKey()).b(new n4.z_2("key")).a())).e(fields).c());
    }

    /**
     * Returns the list fixed in the static block.
     */
    public final List<n4.r_2> getVideoSaveMutation() {
        return videoSaveMutation;
    }
}
