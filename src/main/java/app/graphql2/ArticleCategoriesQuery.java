/*
 * Builds, once at class load, the fixed selection tree for an article_categories request and
 * returns it through getSelections. The static block works from the leaves up: a typed
 * ArticleCategory item, the data list of those items, the range field that takes the limit, then
 * the root field. Each level is given the list built just before it as its selections, so the
 * steps must stay in this order.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.InlineFragment;
import app.graphql.selections.TopicSelections;
import app.schema.ArticleCategoryListVariables;
import app.schema.ArticleCategoryRangeType;
import app.schema.ArticleCategoryType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleCategoriesQuery {
    public static final ArticleCategoriesQuery INSTANCE = new ArticleCategoriesQuery();

    private static final List articleCategoryFields;

    private static final List dataFields;

    private static final List rangeFields;

    private static final List rootSelections;

    static {
        List p;
        List e;
        List e2;
        List e3;
        // __typename sits beside the fragment so each result item reports its concrete type, and
        // the fragment applies only to ArticleCategory with fields taken from TopicSelections.
        p = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("ArticleCategory", AbstractQueueBase.singletonList("ArticleCategory")).selections(TopicSelections.INSTANCE.getFields()).build()});
        articleCategoryFields = p;
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleCategoryType.INSTANCE.getType())))).selections(p).build());
        dataFields = e;
        // The limit is the fixed literal 50, not a variable, so callers cannot change it through
        // request variables.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleCategoryRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(ArticleCategoryListVariables.INSTANCE.getLimitArgument()).value(50).build())).selections(e).build());
        rangeFields = e2;
        e3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("article_categories", GraphqlTypes.notNull(ArticleCategoryListVariables.INSTANCE.getType())).selections(e2).build());
        rootSelections = e3;
    }

    private ArticleCategoriesQuery() {
    }

    /**
     * Returns the same list object on every call, shared by all callers, so treat it as read-only.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
