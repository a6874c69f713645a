/*
 * Builds one selection tree with two root fields that share the variable id. page looks the page
 * up by id, asks for its id and its feed with dateBefore, and pages that feed by before and limit,
 * reading each item through the same kind of feed item fragment as the home feed. articles asks
 * for articles whose creator is the page with that id, restricted to the ids in
 * articlesIdForFileUploadData and to the literal status value prototype. It carries a
 * BooleanDirective on loadFileUploadData and reads up to limitForFileUploadData of them through an
 * Article fragment from ArticleAttachmentFields. The static blocks build the feed branch first,
 * then the articles branch, then the root that joins them.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleAttachmentFields;
import app.graphql.selections.FeedQueries;
import kotlin.TuplesKt;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FeedItemListType;
import app.schema.FeedItemRangeType;
import app.schema.FeedItemType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import java.util.List;

public final class PageArticlesQuery {
    public static final PageArticlesQuery INSTANCE = new PageArticlesQuery();
    /**
     * The type-name list matches the one in HomeFeedQuery but is written out separately; both lead
     * to FeedQueries' root selections.
     */
    private static final List articleFeedFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("FeedItem", AbstractQueueBase.listOf(new String[]{"FeedItemArticle", "FeedItemArticleTopic", "FeedItemArticleSponsor", "FeedItemArticleSuggest", "FeedItemArticleShare", "FeedItemArticleShareGroup", "FeedItemArticlePinned", "FeedItemPage", "FeedItemUser", "FeedItemPopularPremium", "FeedItemAccountSuggest", "FeedItemSeries", "FeedItemSeriesSuggest", "FeedItemNorteVia", "FeedItemAction", "FeedItemPageSponsor", "FeedItemRefresh", "FeedItemRecentPodcaster", "FeedItemRemnantSponsor", "FeedItemGoogleSponsor", "FeedItemPopularTopPick", "FeedItemQuestion", "FeedItemQuestionTopic", "FeedItemQuestionPreview", "FeedItemBillboardArticle", "FeedItemPopularQuestion", "FeedItemTopic", "FeedItemPopularTopic", "FeedItemIxdeRex", "FeedItemLocation", "FeedItemInvestSecurity", "FeedItemInvestExploreSuggest", "FeedItemVoucher", "FeedItemVoucherSuggest", "FeedItemInvestFollowSecurity", "FeedItemAnswer", "FeedItemAnswerTop", "FeedItemInvestSuggest"}))).selections(FeedQueries.INSTANCE.getFeedRootSelections()).build();
        articleFeedFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    /**
     * before is a nullable id; data is a non-null list whose items are also declared non-null.
     */
    private static final List beforeDataSelections;

    static {
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType())).build(),
                (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(FeedItemType.Companion.getFeedItemType()))))).selections(articleFeedFragments).build()
        };
        beforeDataSelections = AbstractQueueBase.listOf(fields);
    }

    /**
     * The range arguments come from the variables before and limit, the same names HomeFeedQuery
     * uses for its feed.
     */
    private static final List rangeSelections;

    static {
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(FeedItemRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(FeedItemListType.companion.getBefore()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(FeedItemListType.companion.getLimit()).value(new VariableArgument("limit")).build())).selections(beforeDataSelections).build()
        };
        rangeSelections = AbstractQueueBase.listOf(fields);
    }

    /**
     * feed takes dateBefore and the range inside it takes before and limit, so a page request
     * supplies three feed variables on two levels.
     */
    private static final List pageSelections;

    static {
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("feed", GraphqlTypes.nonNull(FeedItemListType.companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(PageQuery.Companion.getDateBeforeParam()).value(new VariableArgument("dateBefore")).build())).selections(rangeSelections).build()
        };
        pageSelections = AbstractQueueBase.listOf(fields);
    }

    /**
     * Articles in the second branch use ArticleAttachmentFields, not FeedQueries, so they get a
     * different field set from the feed items above.
     */
    private static final List articleFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.listOf("Article"))).selections(ArticleAttachmentFields.INSTANCE.getSelections()).build();
        articleFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    private static final List dataSelections;

    static {
        dataSelections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ArticleType2.Companion.getType()))))).selections(articleFragments).build());
    }

    /**
     * This range takes only a limit, from limitForFileUploadData, and has no before argument,
     * unlike the feed range.
     */
    private static final List rangeArticleSelections;

    static {
        rangeArticleSelections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ArticleRangeType.Companion.getArticleRange())).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam()).value(new VariableArgument("limitForFileUploadData")).build())).selections(dataSelections).build());
    }

    private static final List rootSelections;

    static {
        // The creator argument is a map that mixes a variable and a constant: id comes from the
        // variable id while type is always the string page. The status argument is the constant
        // prototype rather than a variable, so changing either constant changes every request
        // built from this class. page uses PageQuery's key type with no nonNull wrapper, whereas
        // articles is non-null.
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey())).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(FieldKeys.companion.getIdRef()).value(new VariableArgument("id")).build())).selections(pageSelections).build(), (new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.nonNull(ArticleListType.Companion.getType()))).directives(AbstractQueueBase.listOf(new BooleanDirective("loadFileUploadData", false))).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(FieldKeys.companion.getCreatorId()).value(AbstractSortedMap.mapOf(TuplesKt.to("id", new VariableArgument("id")), TuplesKt.to("type", "page"))).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getIds()).value(new VariableArgument("articlesIdForFileUploadData")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getStatusCheck()).value("prototype").build())).selections(rangeArticleSelections).build()
        };
        rootSelections = AbstractQueueBase.listOf(fields);
    }

    private PageArticlesQuery() {
    }

    /**
     * Returns the root list holding both fields, the same object on each call.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
