/*
 * Requests the current user context in one round trip: the nullable currentuser with UserFields
 * inside a User fragment, and currentuser_pages, which only counts pages. Neither root field takes
 * a variable, so the tree needs no inputs. Both child lists are built before the root list that
 * holds them.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.graphql.selections.UserFields;
import app.schema.FieldKeys;
import app.schema.IntScalarType;
import app.schema.PageListType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

public final class CurrentUserQuery {
    public static final CurrentUserQuery INSTANCE = new CurrentUserQuery();

    private static final List currentUserSelections;
    private static final List pageCountSelections;
    private static final List rootSelections;

    static {
        List t;
        List e;
        List t3;
        StringType.Companion companion = StringType.Companion;
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(UserFields.INSTANCE.getFields()).build()});
        currentUserSelections = t;
        // count is a non-null Int and is the only field requested from the page list, so no page
        // data is fetched.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build());
        pageCountSelections = e;
        // The page list is filtered by the literal permission value "boost", set here and not
        // taken from a variable, so changing the filter means changing this line.
        t3 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("currentuser", UserType.Companion.getType()).selections(t).build(), new ResponseField.ResponseFieldBuilder("currentuser_pages", GraphqlTypes.notNull(PageListType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getPermission()).value("boost").build())).selections(e).build()});
        rootSelections = t3;
    }

    private CurrentUserQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
