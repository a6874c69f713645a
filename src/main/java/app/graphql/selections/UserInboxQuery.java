/*
 * Builds, once at class load, a selection that checks __typename, reads the UserProfileSelections2
 * fields only for the User type, and shares the list through INSTANCE.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

// Selections of a user together with the unread inbox subscription count.
public final class UserInboxQuery {
    public static final UserInboxQuery INSTANCE = new UserInboxQuery();

    private static final List selections;

    private UserInboxQuery() {
    }

    public final List getSelections() {
        return selections;
    }

    static {
        // inbox_subscription_unread_count sits outside the User fragment, so it is requested
        // whatever the concrete type is, and it may be null.
        List listP = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(UserProfileSelections2.INSTANCE.getSelections()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("inbox_subscription_unread_count", IntScalarType.companion.getIntScalarType()).build()});
        selections = listP;
    }
}
