/*
 * Prebuilds the selection tree for fetching one page by the pageId variable, reading it as a typed
 * Page with fields from PageInboxFields. The fragment list is built first and then attached to the
 * page field.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageInboxFields;
import app.schema.FieldKeys;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PageQuery3 {
    public static final PageQuery3 INSTANCE = new PageQuery3();

    private static final List pageFields;

    private static final List rootSelections;

    static {
        List e;
        List e2;
        e = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(PageInboxFields.INSTANCE.getPageFields()).build()});
        pageFields = e;
        // The pageId key comes from FieldKeys.companion.getIdRef, and the page field's type comes
        // from PageQuery.getKey, the same source CurrentPageSaveNameQuery uses for its result
        // type.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("page", PageQuery.INSTANCE.getKey()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getIdRef()).value(new VariableArgument("pageId")).build())).selections(e).build());
        rootSelections = e2;
    }

    private PageQuery3() {
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
