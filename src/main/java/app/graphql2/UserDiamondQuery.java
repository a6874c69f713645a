/*
 * Builds a two-entry root list that reads a user and that user's diamond_dead_owner_transactions,
 * both keyed by the same z_2 name userId. The user entry lists id, name, stat_target, follow with
 * its action, and share with its url. The transactions entry carries a p_2 named loadDiamond with
 * false, passes the literal 1 as its range limit, and reads id and total from each data item.
 * Everything is assembled bottom-up in the static block.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.p_2;
import app.coroutine.context.r_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.DiamondDeadOwnerTransactionListType;
import app.schema.DiamondDeadOwnerTransactionRangeType;
import app.schema.DiamondDeadOwnerTransactionType;
import app.schema.FieldKeys;
import app.schema.FollowAction;
import app.schema.FollowUserType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.ShareType;
import app.schema.StringType;
import app.schema.UserType;

public final class UserDiamondQuery {
    public static final UserDiamondQuery INSTANCE = new UserDiamondQuery();

    /**
     * Public, so it can be read without INSTANCE; getUserDiamondSelections returns this same
     * object.
     */
    public static final List userDiamondSelections;

    static {
        // user(userId), diamond_dead_owner_transactions(userId) -> range -> data -> id, total
        List actionSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "action",
                t_2.b(FollowAction.Companion.getType())
            ).c()
        );

        // url is nested under share and, unlike the id entries, is passed without t_2.b.
        List urlSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "url",
                StringType.Companion.getType()
            ).c()
        );

        // A flat field list with no __typename or shared fragment entry, unlike most lists in
        // these files. follow and share each take a one-entry nested list defined above; both of
        // their types are passed without t_2.b.
        List userSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "id",
                t_2.b(IdScalarType.companion.getIdScalarType())
            ).c(),
            new r_2.a_2(
                "name",
                StringType.Companion.getType()
            ).c(),
            new r_2.a_2(
            "stat_target",
                t_2.b(IdScalarType.companion.getIdScalarType())
            ).c(),
            new r_2.a_2(
                "follow",
                FollowUserType.companion.getType()
            ).e(actionSelections).c(),
            new r_2.a_2(
                "share",
                ShareType.companion.getShare()
            ).e(urlSelections).c()
        );

        // id and total are the only values listed for each transaction item, both wrapped in
        // t_2.b.
        List totalSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "id",
                t_2.b(IdScalarType.companion.getIdScalarType())
            ).c(),
            new r_2.a_2(
                "total",
                t_2.b(IntScalarType.companion.getIntScalarType())
            ).c()
        );

        // data wraps the transaction type in t_2.b, t_2.a and t_2.b, like the other data lists
        // here, and nests totalSelections.
        List dataSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "data",
                t_2.b(t_2.a(t_2.b(DiamondDeadOwnerTransactionType.Companion.getDiamondDeadOwnerTransaction())))
            ).e(totalSelections).c()
        );

        // The limit key is given the literal 1 instead of a z_2, so this count is fixed in code;
        // no before or after argument is passed.
        List diamondRangeSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "range",
                t_2.b(DiamondDeadOwnerTransactionRangeType.Companion.getType())
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        DiamondDeadOwnerTransactionListType.companion.getLimit()
                    ).b(1).a()
                )
            ).e(dataSelections).c()
        );

        // The two root entries use different argument keys: FieldKeys.getAccountId for user and
        // FieldKeys.getUserRef for the transactions. Both pair their key with the z_2 userId. d
        // with the loadDiamond p_2 is applied only to the second entry, ahead of its argument
        // list.
        userDiamondSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "user",
                UserType.Companion.getType()
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getAccountId()
                    ).b(new z_2("userId")).a()
                )
            ).e(userSelections).c(),
            new r_2.a_2(
                "diamond_dead_owner_transactions",
                t_2.b(DiamondDeadOwnerTransactionListType.companion.getType())
            ).d(
                CollectionsKt.listOf(
                    new p_2(
                        "loadDiamond",
                        false
                    )
                )
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getUserRef()
                    ).b(new z_2("userId")).a()
                )
            ).e(diamondRangeSelections).c()
        );
    }

    private UserDiamondQuery() {
    }

    /**
     * Returns the same list as the public field; nothing is copied.
     */
    public final List getUserDiamondSelections() {
        return userDiamondSelections;
    }
}
