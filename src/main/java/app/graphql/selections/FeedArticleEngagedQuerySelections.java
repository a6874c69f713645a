/*
 * Builds, once when the class loads, a fixed selection tree for a feed request that can also fetch
 * personalization category ranks, and exposes it through the INSTANCE singleton's getSelections.
 * The static block assembles the tree from the inside out. Feed item fields sit under a
 * before/data page, then under a range with paging arguments, then under the root feed field. A
 * parallel chain nests category-rank fields under range, rank_article_categories and
 * personalization_user. Each intermediate list is kept in its own static field, but only the root
 * list is returned. The caller must supply the variables beforeId, limit,
 * personalizationCategoryLimit, includePersonalization and userId.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleCategoryRankListQuery;
import app.schema.ArticleCategoryRankRangeType;
import app.schema.ArticleCategoryRankType;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PersonalizationUserType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class FeedArticleEngagedQuerySelections {
    public static final FeedArticleEngagedQuerySelections INSTANCE = new FeedArticleEngagedQuerySelections();

    private static final List feedItemSelections;
    private static final List beforeDataSelections;
    private static final List rangeSelections;
    private static final List articleCategoryRankSelections;
    private static final List rankBeforeDataSelections;
    private static final List rankRangeSelections;
    private static final List rankCategoriesSelections;
    public static final List selections;

    static {
        List t;
        List t2;
        List e;
        List t3;
        List t4;
        List e2;
        List e3;
        // __typename is requested beside the inline fragment so the response can be matched
        // against the fragment's type list. The ArticleFields4 fields apply only to items whose
        // type is one of the FeedItem subtypes named in this array, so a new subtype must be added
        // here to receive those fields.
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("FeedItem", AbstractQueueBase.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"})).selections(ArticleFields4.INSTANCE.getFields()).build()});
        feedItemSelections = t;
        // The page level has two parts: before is a nullable ID, and data is a non-null list of
        // non-null feed items. An empty list is valid under this type, but a null element is not.
        // Each item reuses the list t built just above.
        t2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(FeedItemType.Companion.getFeedItemType())))).selections(t).build()});
        beforeDataSelections = t2;
        // range takes its before and limit arguments from the request variables beforeId and
        // limit, not from fixed values, so the same tree serves every page. The argument keys come
        // from FeedItemListType's companion.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(FeedItemRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FeedItemListType.companion.getBefore()).value(new VariableArgument("beforeId")).build(), new Argument.ArgumentBuilder(FeedItemListType.companion.getLimit()).value(new VariableArgument("limit")).build()})).selections(t2).build());
        rangeSelections = e;
        // The rank chain follows the same pattern: __typename plus an ArticleCategoryRank fragment
        // carrying the CategorySelections fields, then wrapped in a before/data page.
        t3 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("ArticleCategoryRank", AbstractQueueBase.singletonList("ArticleCategoryRank")).selections(CategorySelections.INSTANCE.getCategorySelections()).build()});
        articleCategoryRankSelections = t3;
        t4 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleCategoryRankType.Companion.getType())))).selections(t3).build()});
        rankBeforeDataSelections = t4;
        // Unlike the feed range, the rank range sends its before argument as an explicit null and
        // takes its limit from personalizationCategoryLimit. This tree therefore never pages ranks
        // by cursor; PersonalizationRankQuery builds the same chain with beforeId instead.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleCategoryRankRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(ArticleCategoryRankListQuery.Companion.getBeforeParam()).value(null).build(), new Argument.ArgumentBuilder(ArticleCategoryRankListQuery.Companion.getLimitParam()).value(new VariableArgument("personalizationCategoryLimit")).build()})).selections(t4).build());
        rankRangeSelections = e2;
        e3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("rank_article_categories", GraphqlTypes.notNull(ArticleCategoryRankListQuery.Companion.getKey())).selections(e2).build());
        rankCategoriesSelections = e3;
        // The root has two fields. feed has a fixed mode argument "v6_article_engage". The
        // nullable personalization_user is looked up by the userId variable and carries a
        // BooleanDirective on includePersonalization, so whether that branch is requested depends
        // on that variable.
        selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("feed", GraphqlTypes.notNull(FeedItemListType.companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getModeValue()).value("v6_article_engage").build())).selections(e).build(), new ResponseField.ResponseFieldBuilder("personalization_user", PersonalizationUserType.Companion.getType()).condition(AbstractQueueBase.singletonList(new BooleanDirective("includePersonalization", false))).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getItemKey()).value(new VariableArgument("userId")).build())).selections(e3).build()});
    }

    private FeedArticleEngagedQuerySelections() {
    }

    /**
     * Returns the root list built once in the static block, so every call gets the same list
     * instance.
     */
    public final List getSelections() {
        return selections;
    }
}
