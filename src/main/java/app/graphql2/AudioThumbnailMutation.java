/*
 * Defines, at class initialization, a single-entry list describing audio_save_thumbnail, which
 * takes two arguments and nests an id-only list; the list is exposed through the INSTANCE getter.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.AudioType;
import app.schema.Columns;
import app.schema.IdScalarType;

public final class AudioThumbnailMutation {
    public static final AudioThumbnailMutation INSTANCE = new AudioThumbnailMutation();

    private static final List audioThumbnailSelections;

    static {
        List idSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "id",
                t_2.b(IdScalarType.companion.getIdScalarType())
            ).c()
        );

        // The two argument keys come from Columns.accessors.getCacheId and getThumbnailRef and are
        // paired with z_2 values named audioId and thumbnailId. Key names and z_2 names are set in
        // separate places, so renaming one side leaves the other unchanged.
        audioThumbnailSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "audio_save_thumbnail",
                t_2.b(AudioType.Companion.getType())
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        Columns.accessors.getCacheId()
                    ).b(new z_2("audioId")).a(),
                    new n_2.a_2(
                        Columns.accessors.getThumbnailRef()
                    ).b(new z_2("thumbnailId")).a()
                )
            ).e(idSelections).c()
        );
    }

    private AudioThumbnailMutation() {
    }

    /**
     * Returns the private static list itself; every caller receives the same instance.
     */
    public final List getAudioThumbnailSelections() {
        return audioThumbnailSelections;
    }
}
