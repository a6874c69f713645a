/*
 * Requests the currentpage_migrate root field with no arguments and no variables. It selects
 * __typename and the PageFields2 fields inside a Page inline fragment. The fragment list is built
 * before the root list that nests it, and getSelections returns the root.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.graphql.selections.PageFields2;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class CurrentPageMigrateQuery {
    public static final CurrentPageMigrateQuery INSTANCE = new CurrentPageMigrateQuery();

    private static final List pageTypeSelections;
    private static final List rootSelections;

    static {
        List t;
        List e;
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(PageFields2.INSTANCE.getPageFields()).build()});
        pageTypeSelections = t;
        // The type from PageQuery.Companion.getKey() is not wrapped in notNull, so a null result
        // is permitted.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("currentpage_migrate", PageQuery.Companion.getKey()).selections(t).build());
        rootSelections = e;
    }

    private CurrentPageMigrateQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
