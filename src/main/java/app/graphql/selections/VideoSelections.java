/*
 * Builds the selection list for a video: id, src, status, duration, last_played_sec and a
 * thumbnail. The thumbnail's list asks for id, pixelate and two size entries. These share a field
 * name and differ by the labels sizeM and sizeS and by the size value passed: n4.z_2 wrapping
 * sizePhotoM for one and the plain string s160x160 for the other. The thumbnail lists are built at
 * their declarations, before the static block assigns rootSelections, so they are ready when it
 * reads them.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AudioStatus;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class VideoSelections {
    public static final VideoSelections INSTANCE = new VideoSelections();

    /**
     * Both photo lists hold __typename and a Photo branch reusing PhotoSizeSelections. They are
     * kept as two separate lists so each size entry nests its own.
     */
    private static final List photoSizeMSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});

    private static final List photoSizeSSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});

    /**
     * Refers only to the two lists declared above it; Java rejects reading a later static field by
     * simple name in an initializer.
     */
    private static final List thumbnailSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
        .a("sizeM")
        .b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize())
            .b(new n4.z_2("sizePhotoM"))
            .a()))
        .e(photoSizeMSelections).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
        .a("sizeS")
        .b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize())
            .b("s160x160")
            .a()))
        .e(photoSizeSSelections).c()});

    private static final List rootSelections;

    private VideoSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

    static {
        rootSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("src", StringType.Companion.getType()).c(), new n4.r_2.a_2("status", n4.t_2.b(AudioStatus.Companion.getType())).c(), new n4.r_2.a_2("duration", IntScalarType.companion.getIntScalarType()).c(), new n4.r_2.a_2("thumbnail", PhotoSetType.Companion.getType())
            .e(thumbnailSelections)
            .c(), new n4.r_2.a_2("last_played_sec", IntScalarType.companion.getIntScalarType()).c()});
    }

}
