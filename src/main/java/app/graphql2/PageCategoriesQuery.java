/*
 * Builds the query for the list of page categories. The root "page_categories" field takes no
 * arguments and nests a "range" paged by the before variable with a fixed limit. The range returns
 * only a [PageCategory!]! data list. Its items are read through __typename and a PageCategory
 * fragment that reuses GroupFields. The lists are assigned innermost first.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.GroupFields;
import app.schema.PageCategoryListType;
import app.schema.PageCategoryRangeType;
import app.schema.PageCategoryType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PageCategoriesQuery {
    public static final PageCategoriesQuery INSTANCE = new PageCategoriesQuery();
    private static final List pageCategoryFragmentSelections;
    private static final List dataSelections;
    private static final List rangeSelections;
    private static final List rootSelections;

    static {
        pageCategoryFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("PageCategory", AbstractQueueBase.singletonList("PageCategory"))).selections(GroupFields.INSTANCE.getFields()).build()});
        // No cursor field is read next to data, so the response carries no before value for
        // requesting a further page.
        dataSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(PageCategoryType.companion.getType()))))).selections(pageCategoryFragmentSelections).build());
        // the limit is sent as a fixed value, not as a variable
        rangeSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("range", GraphqlTypes.notNull(PageCategoryRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(PageCategoryListType.Companion.getBefore())).value(new VariableArgument("before")).build(), (new Argument.Builder(PageCategoryListType.Companion.getLimit())).value(100).build()})).selections(dataSelections).build());
        // The root field has no arguments, so the only inputs to the whole query are the before
        // variable and the fixed limit of 100.
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("page_categories", GraphqlTypes.notNull(PageCategoryListType.Companion.getPageCategoryListType()))).selections(rangeSelections).build());
    }

    private PageCategoriesQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
