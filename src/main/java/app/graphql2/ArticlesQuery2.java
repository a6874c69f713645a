/*
 * Defines the selection tree for a filtered, paged article list. The root "articles" field takes
 * four filter variables: creator, dateBefore, status and articleType. Beneath it, "count" is read
 * next to a "range" field that is paged by the after, before and limit variables. Each range
 * returns a data list plus before and after cursors. Article objects are read through __typename
 * and an Article inline fragment that reuses ArticleFields3. The static block assembles the lists
 * innermost first, and getSelections hands out the finished root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class ArticlesQuery2 {
    public static final ArticlesQuery2 INSTANCE = new ArticlesQuery2();
    private static final List articleFragmentSelections;
    private static final List pagingSelections;
    private static final List rangeSelections;
    private static final List rootSelections;

    static {
        // Each list item carries __typename. The inline fragment names only the type Article, so
        // its fields are chosen for objects of that type.
        articleFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Article", AbstractQueueBase.singletonList("Article"))).selections(ArticleFields3.INSTANCE.getArticleFields()).build()});
        // data is typed [Article!]!, so both the list and each element are non-null. before and
        // after are nullable ids, so either cursor may be absent in a response.
        pagingSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleType2.Companion.getType()))))).selections(articleFragmentSelections).build(), (new ResponseField.Builder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.Builder("after", IdScalarType.companion.getIdScalarType())).build()});
        // count is a sibling of range rather than part of it, so it is read once for the list and
        // not inside each page of data.
        rangeSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build(), (new ResponseField.Builder("range", GraphqlTypes.notNull(ArticleRangeType.Companion.getArticleRange()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(ArticleListType.Companion.getAfterParam())).value(new VariableArgument("after")).build(), (new Argument.Builder(ArticleListType.Companion.getBeforeParam())).value(new VariableArgument("before")).build(), (new Argument.Builder(ArticleListType.Companion.getLimitParam())).value(new VariableArgument("limit")).build()})).selections(pagingSelections).build()});
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("articles", GraphqlTypes.notNull(ArticleListType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(FieldKeys.companion.getCreatorId())).value(new VariableArgument("creator")).build(), (new Argument.Builder(FieldKeys.companion.getDateBeforeFilter())).value(new VariableArgument("dateBefore")).build(), (new Argument.Builder(FieldKeys.companion.getStatusCheck())).value(new VariableArgument("status")).build(), (new Argument.Builder(FieldKeys.companion.getTypeFilter())).value(new VariableArgument("articleType")).build()})).selections(rangeSelections).build());
    }

    private ArticlesQuery2() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
