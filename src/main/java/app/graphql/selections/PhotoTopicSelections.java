/*
 * Builds a topic's selection list: __typename, a Topic branch reusing UserProfileSelections' list,
 * then id, status, a profile with introduction and photo, three auth flags and a share url. The
 * photo field carries two entries under the same field name size. They are told apart by the
 * labels sizeM and sizeFullscreen and by the size value each passes. Lists are declared leaf first
 * and each refers only to lists above it, since Java rejects forward references by simple name in
 * static initializers.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.BooleanType;
import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ShareType;
import app.schema.StringType;
import app.schema.TopicAuthorizationType;
import app.schema.TopicProfileType;
import app.schema.TopicStatusEnum;
import kotlin.collections.CollectionsKt;

public final class PhotoTopicSelections {
    public static final PhotoTopicSelections INSTANCE = new PhotoTopicSelections();

    /**
     * photoSelections and photoFullscreenSelections hold identical entries. Keeping two lists lets
     * each size entry nest its own, so one can change without touching the other.
     */
    private static final List photoSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});

    private static final List photoFullscreenSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});

    /**
     * sizeM passes n4.z_2 wrapping sizeProfilePhotoM, while sizeFullscreen passes the plain string
     * s1200x0. Each size entry nests the matching one of the two photo lists above.
     */
    private static final List photoSizeSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
        .a("sizeM")
        .b(CollectionsKt.listOf(new n4.n_2.a_2(
            PhotoSetType.Companion.getSize()
        )
            .b(new n4.z_2("sizeProfilePhotoM"))
            .a()))
        .e(photoSelections)
        .c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
        .a("sizeFullscreen")
        .b(CollectionsKt.listOf(new n4.n_2.a_2(
            PhotoSetType.Companion.getSize()
        )
            .b("s1200x0")
            .a()))
        .e(photoFullscreenSelections)
        .c()});

    private static final List photoWrapperSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("introduction", StringType.Companion.getType()).c(), new n4.r_2.a_2("photo", PhotoSetType.Companion.getType())
        .e(photoSizeSelections)
        .c()});

    private static final List authSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("can_edit", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_feedback", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_pin", n4.t_2.b(BooleanType.Companion.getType())).c()});

    private static final List shareSelections = CollectionsKt.listOf(new n4.r_2.a_2("url", StringType.Companion.getType()).c());

    /**
     * Declared last because it reads photoWrapperSelections, authSelections and shareSelections,
     * all of which must be declared above it.
     */
    private static final List rootSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic")).b(UserProfileSelections.INSTANCE.getSelections()).a(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("status", n4.t_2.b(TopicStatusEnum.Companion.getStatus())).c(), new n4.r_2.a_2("profile", TopicProfileType.Companion.getType())
        .e(photoWrapperSelections)
        .c(), new n4.r_2.a_2("auth", TopicAuthorizationType.Companion.getType()).e(authSelections).c(), new n4.r_2.a_2("share", ShareType.companion.getShare())
        .e(shareSelections)
        .c()});

    private PhotoTopicSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

}
