/*
 * Builds, inside one static block, the selection list for an article attachment. It branches on
 * three conditions: "ArticleAttachmentVideo", "ArticleAttachmentAudio" and
 * "ArticleAttachmentCovers". The block builds leaf lists first and nests them upward through local
 * variables, so a list is in scope only after it is built. Only the final result is kept in the
 * static field that getSelections returns. Video and audio reuse lists from PhotoSelections and
 * VideoSelections, while covers builds a paged photo list locally.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AudioType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.VideoType;
import kotlin.collections.CollectionsKt;

public final class AttachmentSelections {
    public static final AttachmentSelections INSTANCE = new AttachmentSelections();
    public static final AttachmentSelections instance = INSTANCE;
    /**
     * Assigned only at the end of the static block; if the block failed partway, the class would
     * fail to initialize rather than expose a partial list.
     */
    private static final List selections;

    static {
        // The "Video" condition pulls its fields from PhotoSelections, not from VideoSelections;
        // the audio branch below is the one that uses VideoSelections.
        List videoTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Video", CollectionsKt.listOf("Video")).b(PhotoSelections.INSTANCE.getSelections()).a()});
        List videoSelections = CollectionsKt.listOf(new n4.r_2.a_2("video", n4.t_2.b(VideoType.Companion.getType())).e(videoTypeSelections).c());

        List audioTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Audio", CollectionsKt.listOf("Audio")).b(VideoSelections.INSTANCE.getSelections()).a()});
        List audioSelections = CollectionsKt.listOf(new n4.r_2.a_2("audio", n4.t_2.b(AudioType.Companion.getType())).e(audioTypeSelections).c());

        // photoFragmentSelections and photoTypeSelections hold the same two entries but are
        // separate list objects. Each feeds one of the two "size" entries below.
        List photoFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo"))
                        .b(PhotoSizeSelections.INSTANCE.getSelections())
                        .a()
        });

        List photoTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});

        // Both "size" entries share the field name and type. They are told apart only by the
        // strings "sizeM" and "sizeFullscreen", so these must stay distinct. The first passes its
        // argument as n4.z_2 wrapping "sizePhotoM", while the second passes the string "s1200x0"
        // directly.
        List photoSizeSelections = CollectionsKt.listOf(new n4.r_2[]{
                new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))
                        .c(),
                new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType()))
                        .c(),
                new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
                        .a("sizeM")
                        .b(
                                CollectionsKt.listOf(
                                        new n4.n_2.a_2(PhotoSetType.Companion.getSizeParam())
                                                .b(new n4.z_2("sizePhotoM"))
                                                .a()
                                )
                        )
                        .e(photoFragmentSelections)
                        .c(),
                new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
                        .a("sizeFullscreen")
                        .b(
                                CollectionsKt.listOf(
                                        new n4.n_2.a_2(PhotoSetType.Companion.getSizeParam()).b("s1200x0").a()
                                )
                        )
                        .e(photoTypeSelections)
                        .c()
        });

        // "data" wraps PhotoSetType in three nested n4.t_2 calls (b, then a, then b). Each element
        // it returns is read with the id, pixelate and two size entries above.
        List dataSelections = CollectionsKt.listOf(
                new n4.r_2.a_2("data",
                        n4.t_2.b(
                                n4.t_2.a(
                                        n4.t_2.b(
                                                PhotoSetType.Companion.getType()
                                        )
                                )
                        )
                )
                .e(photoSizeSelections)
                .c()
        );

        // "count" is read beside "range", and "range" gets a single argument keyed by
        // PhotoSetListType's limit with the integer 10. Changing the number only means editing
        // this literal.
        List coversSelections = CollectionsKt.listOf(new n4.r_2[]{
                new n4.r_2.a_2("count",
                        n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(),
                new n4.r_2.a_2("range",
                        n4.t_2.b(PhotoSetRangeType.Companion.getPhotoSetRange()))
                        .b(
                                CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetListType.Companion.getLimit())
                                        .b(10).a()))
                        .e(dataSelections)
                        .c()
        });

        List coversFieldSelections = CollectionsKt.listOf(
                new n4.r_2.a_2("covers", n4.t_2.b(
                        PhotoSetListType.Companion.getPhotoSetList()))
                        .e(coversSelections)
                        .c()
        );

        // Each of the three conditions names exactly one type and maps to one local list: video,
        // audio, or coversFieldSelections. The leading "__typename" entry sits outside all
        // conditions.
        selections = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("ArticleAttachmentVideo", CollectionsKt.listOf("ArticleAttachmentVideo"))
                        .b(videoSelections)
                        .a(),
                new n4.s_2.a_2("ArticleAttachmentAudio", CollectionsKt.listOf("ArticleAttachmentAudio"))
                        .b(audioSelections)
                        .a(),
                new n4.s_2.a_2("ArticleAttachmentCovers", CollectionsKt.listOf("ArticleAttachmentCovers"))
                        .b(coversFieldSelections)
                        .a()
        });
    }

    private AttachmentSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
