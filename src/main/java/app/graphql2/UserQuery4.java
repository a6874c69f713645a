/*
 * Bundles four root entries into one selection tree: user, diamond_dead_owner_transactions,
 * notifications and currentuser. The first two use different argument keys but pair both with the
 * same name, userId. The user entry nests profile, then photo, then a sized photo entry. The
 * transaction list nests range and data, reading id and total, and notifications yields only an
 * unacknowledged count. Lists are built once at class load, innermost first.
 */
package app.graphql2;

import app.graphql.selections.PhotoSizeSelections;
import app.schema.DiamondDeadOwnerTransactionListType;
import app.schema.DiamondDeadOwnerTransactionRangeType;
import app.schema.DiamondDeadOwnerTransactionType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.NotificationListVariables;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ProfileType;
import app.schema.StringType;
import app.schema.UserType;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the user query with notifications and diamond transactions. */
public final class UserQuery4 {
    public static final UserQuery4 INSTANCE = new UserQuery4();

    private UserQuery4() {
    }

    private static final List photoTypeFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
    /**
     * Pairs size with the string sizeS and pairs its size key with sizeProfilePhotoS. The Photo
     * entry under it then reuses the shared photo size selections.
     */
    private static final List photoFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeS").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b(new n4.z_2("sizeProfilePhotoS")).a())).e(photoTypeFields).c()});
    private static final List photoQueryFields = CollectionsKt.listOf(new n4.r_2.a_2("photo", PhotoSetType.Companion.getType()).e(photoFields).c());
    /**
     * Wraps id in n4.t_2.b, while name and profile take their types as is; only profile nests
     * further, down to photo.
     */
    private static final List profileFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getType())).c(), new n4.r_2.a_2("name", StringType.Companion.getType()).c(), new n4.r_2.a_2("profile", ProfileType.Companion.getType()).e(photoQueryFields).c()});
    private static final List dataCountFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getType())).c(), new n4.r_2.a_2("total", n4.t_2.b(IntScalarType.Companion.getType())).c()});
    private static final List dataFields = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(DiamondDeadOwnerTransactionType.Companion.getType())))).e(dataCountFields).c());
    /**
     * Fixes the limit at the literal 1 instead of pairing it with a name as the user-id argument
     * is. Changing it here affects every caller.
     */
    private static final List rangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(DiamondDeadOwnerTransactionRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(DiamondDeadOwnerTransactionListType.Companion.getLimit()).b(1).a())).e(dataFields).c());
    /**
     * Holds count_unacknowledged alone; the notifications entry that nests it takes no argument.
     */
    private static final List notificationFields = CollectionsKt.listOf(new n4.r_2.a_2("count_unacknowledged", n4.t_2.b(IntScalarType.Companion.getType())).c());
    private static final List currentUserFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getType())).c(), new n4.r_2.a_2("question_subscribe_unacknowledged_count", IntScalarType.Companion.getType()).c()});
    /**
     * Reads the account id under user and the user id under diamond_dead_owner_transactions, both
     * paired with userId. The currentuser entry takes no argument and reads its own id and
     * question_subscribe_unacknowledged_count.
     */
    private static final List userRoot = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("user", UserType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getAccountId()).b(new n4.z_2("userId")).a())).e(profileFields).c(), new n4.r_2.a_2("diamond_dead_owner_transactions", n4.t_2.b(DiamondDeadOwnerTransactionListType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getUserId()).b(new n4.z_2("userId")).a())).e(rangeFields).c(), new n4.r_2.a_2("notifications", n4.t_2.b(NotificationListVariables.Companion.getType())).e(notificationFields).c(), new n4.r_2.a_2("currentuser", UserType.Companion.getType()).e(currentUserFields).c()});

    public final List getQuery() {
        return userRoot;
    }
}
