/*
 * Builds, once at class initialization, the nested selection tree for an invest security: its
 * __typename, a fragment for the stock and ETF variants, and an articles list whose range is
 * capped at one item. The lists are built inner-first. Java runs static initializers in textual
 * order, so the inline initializers of articleFields and dataFields finish before the static block
 * reads them. Callers reach the finished tree only through INSTANCE.getArticleListSelections().
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

/** Selection set of an invest security together with its latest article. */
public final class ArticleListFields {
    public static final ArticleListFields INSTANCE = new ArticleListFields();
    private static final List articleListSelections;
    /**
     * __typename comes before the Article fragment so the response can be matched to the concrete
     * type; the article's own fields come from PostFields2.
     */
    private static final List articleFields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(PostFields2.INSTANCE.getFields()).build());
    /**
     * The data value is a non-null list of non-null articles, and each element is read with
     * articleFields.
     */
    private static final List dataFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleType2.Companion.getType())))).selections(articleFields).build());
    private static final List articlesFields;

    private ArticleListFields() {
    }

    static {
        // The range argument is the literal 1, so data holds at most one article, while count is
        // still selected beside it.
        List fields = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleRangeType.Companion.getArticleRange())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam()).value(1).build())).selections(dataFields).build());
        articlesFields = fields;
        // The fragment covers both InvestSecurityStock and InvestSecurityETF and takes its fields
        // from StockQuery; articles is non-null and nests the count and range fields built above.
        articleListSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("InvestSecurity", AbstractQueueBase.listOf("InvestSecurityStock", "InvestSecurityETF")).selections(StockQuery.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.notNull(ArticleListType.Companion.getType())).selections(fields).build());
    }

    /**
     * Returns the same list instance each time; nothing here builds a new one per call.
     */
    public final List getArticleListSelections() {
        return articleListSelections;
    }
}
