/*
 * Defines the selection tree for a question search: the search field filtered by the dateAfter and
 * keyword variables, a range windowed by beforeId and limit, and per-item fields for question
 * results. The static block builds from the leaves up (fragment, page, range, then search) because
 * each list embeds the one before it. getSearchSelections returns the root list; the other lists
 * are private.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionSearchSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SearchQuerySelections {
    public static final SearchQuerySelections INSTANCE = new SearchQuerySelections();
    private static final List fragmentSelections;
    private static final List paginationSelections;
    private static final List rangeSelections;
    private static final List searchSelections;

    static {
        // Only SearchItemQuestion items get fields from QuestionSearchSelections; an item of any
        // other type comes back with __typename alone.
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SearchItemQuestion", AbstractQueueBase.singletonList("SearchItemQuestion")).selections(QuestionSearchSelections.INSTANCE.getSelections()).build()});
        // A page holds a nullable before cursor and a non-null list of non-null items; no after
        // cursor is requested.
        paginationSelections = AbstractQueueBase.listOf(new ResponseField[]{
                new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(),
                new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.Companion.getType())))).selections(fragmentSelections).build()});
        // The range reads the beforeId variable, not before, so callers must supply it under that
        // name.
        rangeSelections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.Companion.getType()))
                .arguments(AbstractQueueBase.listOf(new Argument[]{
                        new Argument.ArgumentBuilder(SearchItemListType.companion.getBefore()).value(new VariableArgument("beforeId")).build(),
                        new Argument.ArgumentBuilder(SearchItemListType.companion.getLimit()).value(new VariableArgument("limit")).build()})).selections(paginationSelections).build());
        // The mode argument is the literal question rather than a variable, so this tree can only
        // run question searches.
        searchSelections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("search", GraphqlTypes.notNull(SearchItemListType.companion.getType()))
                .arguments(AbstractQueueBase.listOf(new Argument[]{
                        new Argument.ArgumentBuilder(FieldKeys.companion.getDateAfter()).value(new VariableArgument("dateAfter")).build(),
                        new Argument.ArgumentBuilder(FieldKeys.companion.getKeyword()).value(new VariableArgument("keyword")).build(),
                        new Argument.ArgumentBuilder(FieldKeys.companion.getMode()).value("question").build()})).selections(rangeSelections)
                .build());
    }

    private SearchQuerySelections() {
    }

    /**
     * Returns the shared root list.
     */
    public final List getSearchSelections() {
        return searchSelections;
    }
}
