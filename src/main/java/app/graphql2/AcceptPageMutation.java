/*
 * Builds, once at class load, the fixed GraphQL selection tree for the currentuser_accept_page
 * field and shares it through INSTANCE. The static block builds the inner page selection first,
 * because the outer field takes that finished list as its children. It then wraps the list in the
 * root field with a pageId variable argument, and getSelections returns that root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ProfileFields3;
import app.schema.Columns;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class AcceptPageMutation {
    public static final AcceptPageMutation INSTANCE = new AcceptPageMutation();
    private static final List<Selection> b;
    private static final List<ResponseField> c;

    static {
        List<Selection> listOf;
        List<ResponseField> of;
        // __typename is asked for beside the Page inline fragment so the concrete type is in the
        // result before the ProfileFields3 fields are read.
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.of("Page")).selections(ProfileFields3.INSTANCE.getSelections()).build()});
        b = listOf;
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("currentuser_accept_page", PageQuery.Companion.getKey()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(Columns.accessors.getLogId()).value(new VariableArgument("pageId")).build())).selections(listOf).build());
        c = of;
    }

    private AcceptPageMutation() {
    }

    public final List<ResponseField> getSelections() {
        return c;
    }
}
