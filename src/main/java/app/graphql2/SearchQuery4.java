/*
 * Prebuilds one request that runs six searches side by side under the aliases accounts, reserves,
 * topics, questions, invests and articles. Each branch has three levels built innermost first: a
 * typed item list, a before-and-data page, and a range field with a limit. The root list then
 * wraps each range in an aliased search field with its own mode and arguments. Every branch reads
 * the keyword variable, five of the six are tied to a boolean condition, and only articles pages
 * through variables rather than a fixed limit.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.InvestSecuritySearchFields;
import app.graphql.selections.QuestionSearchSelections;
import app.graphql.selections.SearchItemFragment;
import app.graphql.selections.SearchQueryFields;
import app.graphql.selections.SearchItemArticleSelections;
import app.graphql.selections.TopicSearchItemSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SearchItemListType;
import app.schema.SearchItemRangeType;
import app.schema.SearchItemType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SearchQuery4 {
    public static final SearchQuery4 INSTANCE = new SearchQuery4();

    /**
     * The fields come in threes per branch, namely item selections, the before-and-data page and
     * the range wrapper; rootSelections refers directly only to the range lists.
     */
    private static final List searchItemFields;

    private static final List beforeDataSearchFields;

    private static final List rangeAccountFields;

    private static final List searchItemReserveFields;

    private static final List beforeDataReserveFields;

    /**
     * Feeds the reserves alias, whose search mode is the literal voucher.
     */
    private static final List rangeReserveFields;

    private static final List topicFields;

    private static final List beforeDataTopicFields;

    private static final List rangeTopicFields;

    private static final List questionFields;

    private static final List beforeDataQuestionFields;

    private static final List rangeQuestionFields;

    private static final List investFields;

    private static final List beforeDataInvestFields;

    private static final List rangeInvestFields;

    private static final List articleFields;

    private static final List beforeDataArticleFields;

    private static final List rangeArticleFields;

    /**
     * Holds the six aliased root entries and is the only list this class hands out.
     */
    private static final List rootSelections;

    static {
        List p;
        List p2;
        List p3;
        List p4;
        List p5;
        List p6;
        List p7;
        List p8;
        List p9;
        List p10;
        List p11;
        List p12;
        List p13;
        List p14;
        // Accounts branch items: __typename plus a SearchItem fragment over 12 listed concrete
        // types, with item fields from SearchItemFragment.
        p = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SearchItem", AbstractQueueBase.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).selections(SearchItemFragment.instance.getSearchItemFields()).build()});
        searchItemFields = p;
        // before is a nullable id and data a non-null list of non-null SearchItem entries. This
        // before-and-data shape repeats in every branch; only the item selections inside data
        // change.
        p2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.INSTANCE.getType())))).selections(p).build()});
        beforeDataSearchFields = p2;
        // The accounts range passes a fixed limit of 4, while the other fixed-limit branches pass
        // 2.
        p3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(SearchItemListType.INSTANCE.getLimit()).value(4).build())).selections(p2).build());
        rangeAccountFields = p3;
        // Reserves repeats the same 12 type names as accounts but takes its item fields from
        // SearchQueryFields instead of SearchItemFragment.
        p4 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SearchItem", AbstractQueueBase.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).selections(SearchQueryFields.instance.getSearchItemFields()).build()});
        searchItemReserveFields = p4;
        p5 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.INSTANCE.getType())))).selections(p4).build()});
        beforeDataReserveFields = p5;
        p6 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(SearchItemListType.INSTANCE.getLimit()).value(2).build())).selections(p5).build());
        rangeReserveFields = p6;
        // The topics branch narrows its fragment to SearchItemTopic alone, so only items of that
        // type get the TopicSearchItemSelections fields and other items carry just __typename.
        p7 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SearchItemTopic", AbstractQueueBase.singletonList("SearchItemTopic")).selections(TopicSearchItemSelections.INSTANCE.getSelections()).build()});
        topicFields = p7;
        p8 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.INSTANCE.getType())))).selections(p7).build()});
        beforeDataTopicFields = p8;
        // Topics also uses the fixed limit of 2.
        p9 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(SearchItemListType.INSTANCE.getLimit()).value(2).build())).selections(p8).build());
        rangeTopicFields = p9;
        // Questions likewise narrows to the single SearchItemQuestion type, with fields from
        // QuestionSearchSelections.
        p10 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SearchItemQuestion", AbstractQueueBase.singletonList("SearchItemQuestion")).selections(QuestionSearchSelections.INSTANCE.getSelections()).build()});
        questionFields = p10;
        p11 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.INSTANCE.getType())))).selections(p10).build()});
        beforeDataQuestionFields = p11;
        p12 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(SearchItemListType.INSTANCE.getLimit()).value(2).build())).selections(p11).build());
        rangeQuestionFields = p12;
        // Invests returns to the full 12-type fragment, with fields from
        // InvestSecuritySearchFields.
        p13 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SearchItem", AbstractQueueBase.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).selections(InvestSecuritySearchFields.INSTANCE.getSelections()).build()});
        investFields = p13;
        p14 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.INSTANCE.getType())))).selections(p13).build()});
        beforeDataInvestFields = p14;
        // Unlike the other branches, this range reads the static beforeDataInvestFields instead of
        // a local, so it depends on the assignment just above having run first.
        rangeInvestFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(SearchItemListType.INSTANCE.getLimit()).value(2).build())).selections(beforeDataInvestFields).build());
        List p15;
        List p16;
        List p17;
        // e is built last because it refers to every range list assigned above.
        List e;
        // Articles uses the full 12-type fragment with fields from SearchItemArticleSelections.
        p15 = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SearchItem", AbstractQueueBase.listOf(new String[]{"SearchItemUser", "SearchItemPage", "SearchItemPageSponsor", "SearchItemArticle", "SearchItemQuestion", "SearchItemTopSearch", "SearchItemTopic", "SearchItemTopicCreate", "SearchItemLocationPOI", "SearchItemLocationState", "SearchItemInvestSecurity", "SearchItemVoucher"})).selections(SearchItemArticleSelections.INSTANCE.getSelections()).build()});
        articleFields = p15;
        p16 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(SearchItemType.INSTANCE.getType())))).selections(p15).build()});
        beforeDataArticleFields = p16;
        // This is the only range driven by variables: articleBeforeId sets the before value and
        // articleLimit the limit, while every other branch has a fixed literal limit.
        p17 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(SearchItemRangeType.INSTANCE.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(SearchItemListType.INSTANCE.getBefore()).value(new VariableArgument("articleBeforeId")).build(), new Argument.ArgumentBuilder(SearchItemListType.INSTANCE.getLimit()).value(new VariableArgument("articleLimit")).build()})).selections(p16).build());
        rangeArticleFields = p17;
        // Four entries query the same search field, so aliases keep their results apart; topics
        // and invests use search_topic and search_invest_security. The mode literal picks each
        // kind: account, voucher, question and article on search, topic on search_topic, search on
        // search_invest_security. accounts and articles also pass order score, and questions and
        // articles add the dateAfter variable. keyword is sent under three keys: getKeyword,
        // getKeywordList and getKeywordSearch. Conditions use loadSearchPreview, except questions,
        // which uses loadQuestion, and articles, which has none.
        e = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("search", GraphqlTypes.notNull(SearchItemListType.INSTANCE.getType())).alias("accounts").condition(AbstractQueueBase.singletonList(new BooleanDirective("loadSearchPreview", false))).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getKeyword()).value(new VariableArgument("keyword")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getMode()).value("account").build(), new Argument.ArgumentBuilder(FieldKeys.companion.getOrder()).value("score").build()})).selections(p3).build(), new ResponseField.ResponseFieldBuilder("search", GraphqlTypes.notNull(SearchItemListType.INSTANCE.getType())).alias("reserves").condition(AbstractQueueBase.singletonList(new BooleanDirective("loadSearchPreview", false))).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getKeyword()).value(new VariableArgument("keyword")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getMode()).value("voucher").build()})).selections(p6).build(), new ResponseField.ResponseFieldBuilder("search_topic", GraphqlTypes.notNull(SearchItemListType.INSTANCE.getType())).alias("topics").condition(AbstractQueueBase.singletonList(new BooleanDirective("loadSearchPreview", false))).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getKeywordList()).value(new VariableArgument("keyword")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getModeFilter()).value("topic").build()})).selections(p9).build(), new ResponseField.ResponseFieldBuilder("search", GraphqlTypes.notNull(SearchItemListType.INSTANCE.getType())).alias("questions").condition(AbstractQueueBase.singletonList(new BooleanDirective("loadQuestion", false))).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getDateAfter()).value(new VariableArgument("dateAfter")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getKeyword()).value(new VariableArgument("keyword")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getMode()).value("question").build()})).selections(p12).build(), new ResponseField.ResponseFieldBuilder("search_invest_security", GraphqlTypes.notNull(SearchItemListType.INSTANCE.getType())).alias("invests").condition(AbstractQueueBase.singletonList(new BooleanDirective("loadSearchPreview", false))).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getKeywordSearch()).value(new VariableArgument("keyword")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getModeType()).value("search").build()})).selections(rangeInvestFields).build(), new ResponseField.ResponseFieldBuilder("search", GraphqlTypes.notNull(SearchItemListType.INSTANCE.getType())).alias("articles").arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getDateAfter()).value(new VariableArgument("dateAfter")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getKeyword()).value(new VariableArgument("keyword")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getMode()).value("article").build(), new Argument.ArgumentBuilder(FieldKeys.companion.getOrder()).value("score").build()})).selections(p17).build()});
        rootSelections = e;
    }

    private SearchQuery4() {
    }

    /**
     * Returns the same shared list on every call, so callers should not modify it.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
