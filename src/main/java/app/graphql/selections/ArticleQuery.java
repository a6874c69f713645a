/*
 * Builds, once at class load, the tree of GraphQL field selections read for an article and shares
 * it through INSTANCE. The static block creates the innermost lists first, because each outer
 * field builder receives its child list through selections(...), and it keeps every list in a
 * private field. Only the final tree is returned by getSelections. Parts of the tree come from
 * other selection holders such as StockQuery, FinancialsSelections2, PageOrUserSelections,
 * TopicSelections, BasicInfoSelections and QuestionSelections. Reaching their static instances
 * makes Java initialize those classes first, so their lists already exist when they are nested
 * here. Fields wrapped in GraphqlTypes.notNull are declared non-null; the rest may come back null.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.AccountType;
import app.schema.ArticleCategoryListVariables;
import app.schema.ArticleCategoryRangeType;
import app.schema.ArticleCategoryType;
import app.schema.LorveTo;
import app.schema.ArticleType;
import app.schema.BookmarkAction;
import app.schema.BookmarkArticleType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestSecurityArticleSentiment;
import app.schema.InvestSecurityQuery;
import app.schema.InvestType;
import app.schema.LocationType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

// Selections of an article: invest data, creator, one category, up to three topics, bookmark and location.
public final class ArticleQuery {
    /**
     * Declared ahead of the static block, so it exists first; getSelections gives the built tree
     * only once that block has finished.
     */
    public static final ArticleQuery INSTANCE = new ArticleQuery();

    /**
     * Holds the single non-null market field read inside the InvestSecurityStock fragment;
     * marketFields2 is an equal but separate list used by the InvestSecurityETF fragment.
     */
    private static final List marketFields;

    private static final List marketFields2;

    /**
     * Polymorphic selection of invest_security: __typename plus one fragment per concrete security
     * type and a wider InvestSecurity fragment that matches both types and pulls in every
     * StockQuery field.
     */
    private static final List investSecurityFields;

    /**
     * Fields of the nullable invest object: the non-null invest_security, an Invest fragment
     * carrying FinancialsSelections2 fields, and the non-null invest_sentiment.
     */
    private static final List investFields;

    /**
     * Creator selection; the Account fragment is given User and Page as its matching types, so the
     * PageOrUserSelections fields are read for either kind of account.
     */
    private static final List accountFields;

    private static final List monetizeAdFields;

    /**
     * One category element: __typename with an ArticleCategory fragment whose fields come from
     * TopicSelections.
     */
    private static final List categoryFields;

    private static final List categoryDataFields;

    /**
     * Wraps the category data under a range field called with a limit of 1, so at most one
     * category is requested per article.
     */
    private static final List categoryRangeFields;

    private static final List topicFields;

    /**
     * A page of topics: the nullable before id next to the non-null data list of non-null topics.
     */
    private static final List topicPageFields;

    /**
     * Topic range called with a limit of 3; for an article with five topics, only three are asked
     * for in topics.range.data.
     */
    private static final List topicRangeFields;

    private static final List actionFields;

    private static final List locationFields;

    private static final List selections;

    private ArticleQuery() {
    }

    /**
     * Returns the list built in the static block, the same object on every call.
     */
    public final List getSelections() {
        return selections;
    }

    static {
        List listE = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("market", GraphqlTypes.notNull(StringType.Companion.getType())).build());
        marketFields = listE;

        List listE2 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("market", GraphqlTypes.notNull(StringType.Companion.getType())).build());
        marketFields2 = listE2;

        // Because the InvestSecurity condition lists both InvestSecurityStock and
        // InvestSecurityETF, either type gets the StockQuery fields as well as its own market
        // field; __typename in the response shows which concrete type matched.
        List listP = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("InvestSecurityStock", AbstractQueueBase.singletonList("InvestSecurityStock")).selections(listE).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("InvestSecurityETF", AbstractQueueBase.singletonList("InvestSecurityETF")).selections(listE2).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("InvestSecurity", AbstractQueueBase.listOf(new String[]{"InvestSecurityStock", "InvestSecurityETF"})).selections(StockQuery.INSTANCE.getSelections()).build()});
        investSecurityFields = listP;

        // invest_security nests listP from the step above, which is why that list has to be built
        // first.
        List listP2 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("invest_security", GraphqlTypes.notNull(InvestSecurityQuery.Companion.getKey())).selections(listP).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Invest", AbstractQueueBase.singletonList("Invest")).selections(FinancialsSelections2.INSTANCE.getFields()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("invest_sentiment", GraphqlTypes.notNull(InvestSecurityArticleSentiment.Companion.getType())).build()});
        investFields = listP2;

        List listP3 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Account", AbstractQueueBase.listOf(new String[]{"User", "Page"})).selections(PageOrUserSelections.INSTANCE.getSelections()).build()});
        accountFields = listP3;

        List listE3 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("show_monetize_ad", GraphqlTypes.notNull(BooleanType.Companion.getType())).build());
        monetizeAdFields = listE3;

        List listP4 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("ArticleCategory", AbstractQueueBase.singletonList("ArticleCategory")).selections(TopicSelections.INSTANCE.getFields()).build()});
        categoryFields = listP4;

        List listE4 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleCategoryType.Companion.getType())))).selections(listP4).build());
        categoryDataFields = listE4;

        // The limit is a fixed literal 1 here, not a query variable, so callers cannot widen it
        // without changing this line.
        List listE5 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleCategoryRangeType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new app.coroutine.context.Argument.ArgumentBuilder(ArticleCategoryListVariables.Companion.getLimitArgument()).value(1).build())).selections(listE4).build());
        categoryRangeFields = listE5;

        List listP5 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Topic", AbstractQueueBase.singletonList("Topic")).selections(BasicInfoSelections.instance.getSelections()).build()});
        topicFields = listP5;

        List listP6 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(TopicType.Companion.getType())))).selections(listP5).build()});
        topicPageFields = listP6;

        // Unlike the category range, this range nests a page that also carries the before id, so a
        // caller can see where the returned topics stop.
        List listE6 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(TopicRangeType.companion.getTopicRangeType())).arguments(AbstractQueueBase.singletonList(new app.coroutine.context.Argument.ArgumentBuilder(TopicListType.Companion.getLimit()).value(3).build())).selections(listP6).build());
        topicRangeFields = listE6;

        List listE7 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(BookmarkAction.Companion.getType())).build());
        actionFields = listE7;

        List listP7 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("name", GraphqlTypes.notNull(StringType.Companion.getType())).build()});
        locationFields = listP7;

        // Top-level article fields: published_time and qualified_time are nullable dates, and
        // invest, bookmark and location are nullable objects whose child lists apply only when the
        // object is present. creator, options, categories and topics are non-null. The trailing
        // Article fragment adds the QuestionSelections fields.
        List listP8 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("type", GraphqlTypes.notNull(ArticleType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("published_time", DateType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("qualified_time", DateType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("is_monetize_ad", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("invest", InvestType.Companion.getType()).selections(listP2).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.notNull(AccountType.Companion.getType())).selections(listP3).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("options", GraphqlTypes.notNull(LorveTo.Companion.getLorveTo())).selections(listE3).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("categories", GraphqlTypes.notNull(ArticleCategoryListVariables.Companion.getType())).selections(listE5).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("topics", GraphqlTypes.notNull(TopicListType.Companion.getType())).selections(listE6).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("bookmark_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("bookmark", BookmarkArticleType.Companion.getType()).selections(listE7).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("location", LocationType.Companion.getType()).selections(listP7).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(QuestionSelections.INSTANCE.getSelections()).build()});
        // Assigned last; this is the only list getSelections hands out.
        selections = listP8;
    }
}
