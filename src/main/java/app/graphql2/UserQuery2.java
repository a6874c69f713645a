/*
 * Holds one static selection tree for the user root, paired with the userId name under the account
 * id key. Its User group uses UserProfileSelections2.
 */
package app.graphql2;

import app.graphql.selections.UserProfileSelections2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.UserType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UserQuery2 {
    public static final UserQuery2 instance = new UserQuery2();
    /**
     * Set in its declaration, which runs before the static block that reads it.
     */
    private static final List userFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(UserProfileSelections2.INSTANCE.getSelections()).a()});
    private static final List userSelections;

    static {
        UserType.Companion userType = UserType.Companion;
        userSelections = CollectionsKt.listOf(new n4.r_2.a_2("user", userType.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getAccountId()).b(new n4.z_2("userId")).a())).e(userFragmentFields).c());
    }

    private UserQuery2() {
    }

    public final List getUserSelections() {
        // Returns the same static list on every call.
        return userSelections;
    }
}
