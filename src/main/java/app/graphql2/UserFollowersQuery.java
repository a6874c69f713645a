/*
 * Builds a query for one user's followers. The nullable "user" root takes the userId variable and
 * nests a non-null "followers" list. Its "range" is paged by the after, before and limit variables
 * and returns a before cursor and a [User!]! data list. Each follower is read through __typename
 * and a User fragment that reuses UserProfileSelections2. The static block assembles the lists
 * innermost first, since each builder needs the list it nests.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserProfileSelections2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.UserListType;
import app.schema.UserRangeKeys;
import app.schema.UserType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class UserFollowersQuery {
    public static final UserFollowersQuery INSTANCE = new UserFollowersQuery();
    private static final List userFragmentSelections;
    private static final List pagingSelections;
    private static final List followersRangeSelections;
    private static final List followersSelections;
    private static final List rootSelections;

    static {
        userFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("User", AbstractQueueBase.singletonList("User"))).selections(UserProfileSelections2.INSTANCE.getSelections()).build()});
        // Only before comes back as a cursor, although range also accepts after as an argument.
        pagingSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.Builder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(UserType.Companion.getType()))))).selections(userFragmentSelections).build()});
        followersRangeSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("range", GraphqlTypes.notNull(UserRangeKeys.Companion.getKey()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(UserListType.Companion.getAfter())).value(new VariableArgument("after")).build(), (new Argument.Builder(UserListType.Companion.getBefore())).value(new VariableArgument("before")).build(), (new Argument.Builder(UserListType.Companion.getLimit())).value(new VariableArgument("limit")).build()})).selections(pagingSelections).build());
        // followers takes no arguments of its own, so all paging input sits on range.
        followersSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("followers", GraphqlTypes.notNull(UserListType.Companion.getType()))).selections(followersRangeSelections).build());
        // The user field selects nothing but followers, so the response holds no user id or
        // profile data outside the follower entries.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("user", UserType.Companion.getType())).arguments(AbstractQueueBase.singletonList((new Argument.Builder(FieldKeys.companion.getAccountId())).value(new VariableArgument("userId")).build())).selections(followersSelections).build());
    }

    private UserFollowersQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
