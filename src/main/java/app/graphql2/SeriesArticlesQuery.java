/*
 * Builds a query that fetches one series twice, under the aliases seriesArticles and
 * seriesArticlesTeaser, both selected by the seriesId variable. The first reads the series id and
 * status. Under a condition on loadSeriesArticlesPreview, it also reads a non-null articles list
 * with a count and a range paged by beforeId and limit. The second sits under a condition on the
 * same variable with the opposite flag. It reads __typename, id and a Series fragment from
 * SeriesArticlesSelections. Lists are assigned from the innermost article fragment up to the root.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields5;
import app.graphql.selections.SeriesArticlesSelections;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.SeriesStatus;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SeriesArticlesQuery {
    public static final SeriesArticlesQuery INSTANCE = new SeriesArticlesQuery();
    private static final List articleFragmentSelections;
    private static final List pagingSelections;
    private static final List rangeSelections;
    private static final List articlesSelections;
    private static final List seriesFragmentSelections;
    private static final List rootSelections;

    static {
        // Articles in each page are read through __typename and an Article fragment that reuses
        // ArticleFields5.
        articleFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Article", AbstractQueueBase.singletonList("Article"))).selections(ArticleFields5.instance.getSelections()).build()});
        pagingSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.Builder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleType2.Companion.getType()))))).selections(articleFragmentSelections).build()});
        // count is read next to range, so it belongs to the whole list. range carries the paging
        // arguments and returns the before cursor and data.
        rangeSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build(), (new ResponseField.Builder("range", GraphqlTypes.notNull(ArticleRangeType.Companion.getArticleRange()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(ArticleListType.Companion.getBeforeParam())).value(new VariableArgument("beforeId")).build(), (new Argument.Builder(ArticleListType.Companion.getLimitParam())).value(new VariableArgument("limit")).build()})).selections(pagingSelections).build()});
        // The directive here names loadSeriesArticlesPreview with the flag true. id and status are
        // requested without any condition.
        articlesSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.Builder("status", GraphqlTypes.notNull(SeriesStatus.Companion.getType()))).build(), (new ResponseField.Builder("articles", GraphqlTypes.notNull(ArticleListType.Companion.getType()))).conditions(AbstractQueueBase.singletonList(new BooleanDirective("loadSeriesArticlesPreview", true))).selections(rangeSelections).build()});
        // This list reads id outside the fragment, so the series id is requested even when the
        // concrete type does not match Series.
        seriesFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new ResponseField.Builder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new InlineFragment.Builder("Series", AbstractQueueBase.singletonList("Series"))).selections(SeriesArticlesSelections.instance.getSelections()).build()});
        // Both root fields are the same "series" field with the same argument. Without the two
        // aliases, their different selection sets would share the response key series and conflict
        // under GraphQL's field-merging rule.
        rootSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("series", SeriesType.Companion.getType())).alias("seriesArticles").arguments(AbstractQueueBase.singletonList((new Argument.Builder(FieldKeys.companion.getShareId())).value(new VariableArgument("seriesId")).build())).selections(articlesSelections).build(), (new ResponseField.Builder("series", SeriesType.Companion.getType())).alias("seriesArticlesTeaser").conditions(AbstractQueueBase.singletonList(new BooleanDirective("loadSeriesArticlesPreview", false))).arguments(AbstractQueueBase.singletonList((new Argument.Builder(FieldKeys.companion.getShareId())).value(new VariableArgument("seriesId")).build())).selections(seriesFragmentSelections).build()});
    }

    private SeriesArticlesQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
