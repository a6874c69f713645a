/*
 * Builds once a single root entry, currentuser_sync, with no arguments, nesting __typename and a
 * User entry whose content is UserFields.getFields.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.schema.StringType;
import app.schema.UserType;
import app.graphql.selections.UserFields;

public final class UserSyncQuery {
    public static final UserSyncQuery INSTANCE = new UserSyncQuery();
    /**
     * Public and assigned only in the static block; the getter below returns this same list.
     */
    public static final List userSyncSelections;

    static {
        // currentuser_sync -> __typename, ...UserFields
        List userSyncFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new s_2.a_2(
                "User",
                CollectionsKt.listOf(
                    "User"
                )
            ).b(UserFields.INSTANCE.getFields()).a()
        );

        userSyncSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "currentuser_sync",
                UserType.Companion.getType()
            ).e(userSyncFragments).c()
        );
    }

    private UserSyncQuery() {
    }

    /**
     * No copy is made, so callers share one list.
     */
    public final List getUserSyncSelections() {
        return userSyncSelections;
    }
}
