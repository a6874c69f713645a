/*
 * Builds the static selection tree for listing explore menus. The root "explore_menus" wraps
 * "range", and "range" wraps "data": a non-null list of non-null menus, each read through a
 * fragment on ExploreMenu with CategoryFields' fields. No variables are bound and no "before"
 * cursor is selected, so every call asks for the same single page.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.graphql.selections.CategoryFields;
import app.schema.ExploreMenu;
import app.schema.ExploreMenuListQuery;
import app.schema.ExploreMenuRangeQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class ExploreMenuQuery {

    public static final ExploreMenuQuery INSTANCE = new ExploreMenuQuery();
    private static final List exploreMenuFragment;
    private static final List dataSelections;
    private static final List rangeSelections;
    public static final List selections;

    static {

        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("ExploreMenu", AbstractQueueBase.singleList("ExploreMenu")))
                .selections(CategoryFields.INSTANCE.getCategoryFields());

        exploreMenuFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), inlineFragmentBuilder.build()});
        dataSelections = AbstractQueueBase.singleList((new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ExploreMenu.Companion.getExploreMenu())))))
                .selections(exploreMenuFragment).build());

        // The limit argument is the literal 50 instead of a variable, so callers cannot change the
        // page size per request.
        ResponseField.ResponseFieldBuilder builder = (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ExploreMenuRangeQuery.Companion.getOperation())))
                .arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(ExploreMenuListQuery.Companion.getLimitVariable())).value(Integer.valueOf(50)).build()))
                .selections(dataSelections);

        rangeSelections = AbstractQueueBase.singleList(builder.build());
        // The builder variable is reused here. The range field was already built into
        // rangeSelections, so reassigning the variable leaves that list as it is.
        builder = (new ResponseField.ResponseFieldBuilder("explore_menus", GraphqlTypes.notNull(ExploreMenuListQuery.Companion.getOperation())))
                .selections(rangeSelections);

        selections = AbstractQueueBase.singleList(builder.build());
    }

    private ExploreMenuQuery() {
    }

    public final List getSelections() {
        return selections;
    }
}
