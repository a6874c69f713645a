/*
 * Prebuilds the selection tree for fetching one user by the userId variable, reading it as a typed
 * User with fields from UserInboxQuery. The fragment list is built first and then attached to the
 * user field.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserInboxQuery;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class UserQuery3 {
    public static final UserQuery3 INSTANCE = new UserQuery3();

    private static final List userFields;

    private static final List rootSelections;

    static {
        List e;
        List e2;
        e = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(UserInboxQuery.INSTANCE.getSelections()).build()});
        userFields = e;
        // userId is sent under the key from FieldKeys.getAccountId, so the argument name follows
        // that accessor; the result type is not wrapped in notNull.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("user", UserType.INSTANCE.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getAccountId()).value(new VariableArgument("userId")).build())).selections(e).build());
        rootSelections = e2;
    }

    private UserQuery3() {
    }

    /**
     * Returns the same shared list on every call; treat it as read-only.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
