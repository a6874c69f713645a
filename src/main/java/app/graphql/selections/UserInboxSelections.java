/*
 * Selects a user's profile fields from UserProfileFields2 behind a User fragment, plus a count of
 * unread inbox subscription items.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class UserInboxSelections {

    public static final UserInboxSelections INSTANCE = new UserInboxSelections();

    private UserInboxSelections() {
    }

    /**
     * inbox_subscription_unread_count lies outside the User fragment, so it is requested for any
     * type. It is also nullable, so a missing count comes back null rather than zero.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User"))
                    .selections(UserProfileFields2.INSTANCE.getUserProfileFields())
                    .build(),
            new ResponseField.ResponseFieldBuilder("inbox_subscription_unread_count", IntScalarType.Companion.getIntScalarType()).build()
    );

    /**
     * Returns the shared static list without copying it.
     */
    public final List getFields() {
        return fields;
    }
}
