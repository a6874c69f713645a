/*
 * Builds the selection list for an inbox message: id, content, created_time, an optional "photo",
 * and an "inbox_subscription" whose "origin" account resolves to a Page or a User. The static
 * fields nest from leaf to root. Photo sizes come from PhotoSizeSelections, and the origin
 * branches come from PageInboxFields and UserInboxQuery. The result is built once and shared
 * through getSelections.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AccountType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.InboxSubscriptionType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class InboxMessageSelections {
    public static final InboxMessageSelections INSTANCE = new InboxMessageSelections();
    public static final InboxMessageSelections instance = INSTANCE;

    private static final List photoTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo"))
                    .b(PhotoSizeSelections.INSTANCE.getSelections())
                    .a()
    });

    /**
     * The single "size" entry is given "sizeM" and an argument under PhotoSetType's size param,
     * with n4.z_2 wrapping "sizeCommentPhotoM". The returned photo is then read through
     * photoTypeSelections.
     */
    private static final List photoSelections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("pixelate",
                    n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
                    .a("sizeM")
                    .b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSizeParam()).b(
                            new n4.z_2("sizeCommentPhotoM")).a()))
                    .e(photoTypeSelections)
                    .c()
    });

    private static final List pageTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Page", CollectionsKt.listOf("Page"))
                    .b(PageInboxFields.INSTANCE.getPageFields())
                    .a()
    });

    private static final List userTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("User", CollectionsKt.listOf("User"))
                    .b(UserInboxQuery.INSTANCE.getSelections())
                    .a()
    });

    /**
     * The "Page" and "User" branches each nest a list that has its own "__typename" entry and a
     * condition of the same name. A Page origin therefore reaches PageInboxFields through two
     * levels of condition.
     */
    private static final List originTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Page", CollectionsKt.listOf("Page"))
                    .b(pageTypeSelections)
                    .a(),
            new n4.s_2.a_2("User", CollectionsKt.listOf("User"))
                    .b(userTypeSelections)
                    .a()
    });

    private static final List originSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("origin", n4.t_2.b(AccountType.Companion.getType()))
                    .e(originTypeSelections)
                    .c()
    );

    /**
     * "content" and "photo" pass their types without n4.t_2.b(...), unlike the other three
     * entries. "inbox_subscription" nests originSelections, which must already be initialized
     * above this field.
     */
    private static final List selections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id",
                    n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("content", StringType.Companion.getType()).c(),
            new n4.r_2.a_2("created_time", n4.t_2.b(DateType.Companion.getType())).c(),
            new n4.r_2.a_2("photo", PhotoSetType.Companion.getType())
                    .e(photoSelections)
                    .c(),
            new n4.r_2.a_2("inbox_subscription",
                    n4.t_2.b(InboxSubscriptionType.Companion.getType()))
                    .e(originSelections)
                    .c()
    });

    private InboxMessageSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
