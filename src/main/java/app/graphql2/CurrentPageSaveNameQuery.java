/*
 * Prebuilds the selection tree for currentpage_save_name, which sends the name variable and reads
 * the result back as a typed Page with fields from PageFields2. The fragment list is built first
 * and then set as the root field's selections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageFields2;
import app.schema.Columns;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentPageSaveNameQuery {
    public static final CurrentPageSaveNameQuery INSTANCE = new CurrentPageSaveNameQuery();

    private static final List pageFields;

    private static final List rootSelections;

    static {
        List e;
        List e2;
        e = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(PageFields2.INSTANCE.getPageFields()).build()});
        pageFields = e;
        // The argument key comes from Columns.accessors.getDisplayName while its value is the name
        // variable, so a request must supply a variable called name.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("currentpage_save_name", PageQuery.INSTANCE.getKey()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(Columns.accessors.getDisplayName()).value(new VariableArgument("name")).build())).selections(e).build());
        rootSelections = e2;
    }

    private CurrentPageSaveNameQuery() {
    }

    /**
     * Returns the same shared list on every call; treat it as read-only.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
