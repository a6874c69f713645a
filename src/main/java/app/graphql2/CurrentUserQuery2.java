/*
 * Queries the current user's id and one page of the user_hides list, where each entry is a user
 * with the fields from UserProfileSelections2. Paging flows down through range, whose after,
 * before and limit arguments read variables of the same names. Below range is a connection with a
 * before value and the data list. The lists are built bottom-up as static fields, and
 * getSelections returns the root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserProfileSelections2;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.UserListType;
import app.schema.UserRangeKeys;
import app.schema.UserType;
import app.util.PlatformVersion;
import java.util.List;

public final class CurrentUserQuery2 {
    public static final CurrentUserQuery2 INSTANCE = new CurrentUserQuery2();

    /**
     * The __typename field lets each list entry be matched to the User inline fragment.
     */
    private static final List<Selection> userTypeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("User", PlatformVersion.listOf(
                    "User")).selections(UserProfileSelections2.INSTANCE.getSelections())
                    .build());

    /**
     * Only before is selected back as a cursor, although range accepts both after and before as
     * arguments.
     */
    private static final List<Selection> connectionSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType()).build(),
            new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(UserType.Companion.getType()))))
                    .selections(userTypeSelections)
                    .build());

    /**
     * Both range and data are non-null, so a page with no entries comes back as an empty data list
     * rather than null.
     */
    private static final List<Selection> rangeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(UserRangeKeys.Companion.getKey()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(UserListType.Companion.getAfter())
                                    .value(new VariableArgument("after"))
                                    .build(),

                            new Argument.ArgumentBuilder(UserListType.Companion.getBefore())
                                    .value(new VariableArgument("before"))
                                    .build(),

                            new Argument.ArgumentBuilder(UserListType.Companion.getLimit())
                                    .value(new VariableArgument("limit"))
                                    .build()))

                    .selections(connectionSelections)
                    .build());

    /**
     * user_hides is non-null inside a nullable currentuser. When currentuser itself is null, the
     * whole branch is just null.
     */
    private static final List<Selection> currentUserSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))
                    .build(),
            new ResponseField.ResponseFieldBuilder("user_hides", GraphqlTypes.nonNull(UserListType.Companion.getType()))
                    .selections(rangeSelections)
                    .build());

    /**
     * The currentuser field takes no arguments, unlike the nested range.
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("currentuser", UserType.Companion.getType())
                    .selections(currentUserSelections)
                    .build());

    private CurrentUserQuery2() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
