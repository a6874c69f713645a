/*
 * Describes a mutation on the current user that sends the email variable. It reads the result
 * through __typename plus a User inline fragment that reuses UserFields. The root type is not
 * wrapped in notNull, so the result may be null. The fragment list is assigned first because the
 * root field nests it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserFields;
import app.schema.Columns;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

public final class UserSaveGoogleEmailMutation {
    public static final UserSaveGoogleEmailMutation INSTANCE = new UserSaveGoogleEmailMutation();
    private static final List userFragmentSelections;
    private static final List rootSelections;

    static {
        // The fragment names only User, which matches the UserType result of the root field.
        userFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("User", AbstractQueueBase.singletonList("User"))).selections(UserFields.INSTANCE.getFields()).build()});
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("currentuser_save_google_email", UserType.Companion.getType())).arguments(AbstractQueueBase.singletonList((new Argument.Builder(Columns.accessors.getEmail())).value(new VariableArgument("email")).build())).selections(userFragmentSelections).build());
    }

    private UserSaveGoogleEmailMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
