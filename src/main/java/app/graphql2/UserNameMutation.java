/*
 * Builds the selection tree for currentuser_save_name. Its single argument takes the variable
 * name, and the returned user is read by __typename and a User fragment using UserFields. The
 * fragment list is built first because the next static block nests it, and the result is exposed
 * both as the public selections field and through getSelections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserFields;
import app.schema.Columns;
import app.schema.UserType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class UserNameMutation {
    public static final UserNameMutation INSTANCE = new UserNameMutation();
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.listOf("User"))).selections(UserFields.INSTANCE.getFields()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    public static final List selections;

    static {
        // The argument key comes from Columns.accessors.getGroupName(). The result type is not
        // wrapped in nonNull, so the user may come back null.
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("currentuser_save_name", UserType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getGroupName()).value(new VariableArgument("name")).build())).selections(typeFragments).build());
    }

    private UserNameMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
