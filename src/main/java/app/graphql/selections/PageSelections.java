/*
 * Builds the selection list for an item tied to a page. It asks for the item's id, a business
 * field limited to id and name, and a page field with id, name and a profile. The profile's photo
 * field reaches three levels deeper, down to a size entry. The four lists with initializers are
 * built in declaration order, then the static block at the end builds pageSelections and
 * rootSelections from them, so every nested list exists before it is read.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.Business;
import app.schema.IdScalarType;
import app.schema.PageProfileType;
import app.schema.PageQuery;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class PageSelections {
    public static final PageSelections INSTANCE = new PageSelections();

    private static final List idNameSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("name", StringType.Companion.getType()).c()});

    private static final List photoSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});

    /**
     * The size entry is labeled sizeM and given one argument built from PhotoSetType's size,
     * paired with n4.z_2 wrapping sizeProfilePhotoM. Its nested list is photoSelections, declared
     * just above, which adds __typename and a Photo branch reusing PhotoSizeSelections.
     */
    private static final List photoSizeSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
        .a("sizeM")
        .b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize())
            .b(new n4.z_2("sizeProfilePhotoM"))
            .a()))
        .e(photoSelections).c()});

    private static final List photoFieldSelections = CollectionsKt.listOf(new n4.r_2.a_2("photo", PhotoSetType.Companion.getType()).e(photoSizeSelections).c());

    private static final List pageSelections;

    private static final List rootSelections;

    private PageSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

    static {
        pageSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("name", StringType.Companion.getType()).c(), new n4.r_2.a_2("profile", PageProfileType.Companion.getType()).e(photoFieldSelections).c()});

        rootSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("business", n4.t_2.b(Business.Companion.getBusiness())).e(idNameSelections).c(),
            new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageSelections).c()});

    }

}
