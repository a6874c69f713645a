/*
 * Describes the fields read for a business member: id, name, a profile photo at one requested
 * size, and an "admin" record with id, role and status. Static lists are declared from the
 * innermost photo entries outward, and the final list is exposed through getSelections. INSTANCE
 * and instance refer to the single object the private constructor allows.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.BusinessAdminQuery;
import app.schema.BusinessAdminStatus;
import app.schema.BusinessProfileType;
import app.schema.BusinessRole;
import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class MemberSelections {
    public static final MemberSelections INSTANCE = new MemberSelections();
    public static final MemberSelections instance = INSTANCE;

    private static final List photoTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo"))
                    .b(PhotoSizeSelections.INSTANCE.getSelections())
                    .a()
    });

    /**
     * The "size" entry uses "sizeM" and an argument keyed by PhotoSetType.Companion.getSize(), not
     * getSizeParam(). The argument is n4.z_2 wrapping "sizeProfilePhotoM".
     */
    private static final List profilePhotoSelections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("pixelate",
                    n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
                    .a("sizeM")
                    .b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize())
                            .b(new n4.z_2("sizeProfilePhotoM")).a()))
                    .e(photoTypeSelections)
                    .c()
    });

    /**
     * "photo" is the only field read from "profile", so profileSelections is a one-entry list.
     */
    private static final List profileSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("photo", PhotoSetType.Companion.getType())
                    .e(profilePhotoSelections)
                    .c()
    );

    /**
     * The three admin fields each wrap their type with n4.t_2.b(...); role and status use the
     * BusinessRole and BusinessAdminStatus types.
     */
    private static final List adminSelections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("role", n4.t_2.b(BusinessRole.Companion.getType())).c(),
            new n4.r_2.a_2("status", n4.t_2.b(BusinessAdminStatus.Companion.getType())).c()
    });

    /**
     * Four entries: "id" and "admin" wrap their types with n4.t_2.b(...), while "name" and
     * "profile" pass theirs directly. "admin" draws its type from BusinessAdminQuery's operation.
     */
    private static final List selections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id",
                    n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("name", StringType.Companion.getType()).c(),
            new n4.r_2.a_2("profile", BusinessProfileType.Companion.getType())
                    .e(profileSelections)
                    .c(),
            new n4.r_2.a_2("admin", n4.t_2.b(BusinessAdminQuery.Companion.getOperation()))
                    .e(adminSelections)
                    .c()
    });

    private MemberSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
