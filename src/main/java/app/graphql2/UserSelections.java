/*
 * Defines the selection tree for fetching one user by the userId variable, passed under the
 * argument key from FieldKeys.getAccountId, with fields from PhotoProfileSelections2 behind a User
 * type check. The static block builds the fragment first because the root field embeds it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PhotoProfileSelections2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

public final class UserSelections {
    public static final UserSelections INSTANCE = new UserSelections();
    private static final List fragmentSelections;
    public static final List querySelections;

    static {
        var companion = StringType.Companion;
        // The user fields apply only when __typename is User; other types return __typename alone.
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(PhotoProfileSelections2.INSTANCE.getFields()).build()});
        // The user field is nullable, so the response may carry null in place of the user.
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder("user", UserType.Companion.getType()).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(FieldKeys.companion.getAccountId()).value(new VariableArgument("userId")).build())).selections(fragmentSelections).build());
    }

    private UserSelections() {
    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
