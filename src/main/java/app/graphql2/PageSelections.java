/*
 * Defines the selection tree for fetching one page by the pageId variable, passed under the
 * argument key from FieldKeys.getIdRef, with fields from PageFields behind a Page type check. Both
 * lists are built in the static block, the fragment first because the root field embeds it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageFields;
import app.schema.FieldKeys;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PageSelections {
    public static final PageSelections INSTANCE = new PageSelections();
    private static final List fragmentSelections;
    public static final List querySelections;

    static {
        StringType.Companion companion = StringType.Companion;
        // A result typed other than Page returns only __typename, without the page fields.
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(PageFields.INSTANCE.getPageFields()).build()});
        // The page field is nullable, so the response may hold null for it.
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getIdRef()).value(new VariableArgument("pageId")).build())).selections(fragmentSelections).build());
    }

    private PageSelections() {
    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
