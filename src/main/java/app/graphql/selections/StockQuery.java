/*
 * Builds, once at class load, the GraphQL selection for an invest security and shares it through
 * INSTANCE; ArticleQuery nests it inside its InvestSecurity fragment. Small lists for nested
 * objects are built first, then the two type-specific lists, and finally the main list that ties
 * them together. The main list reads the common fields of any security and nested objects such as
 * auth, chart, factsheet, page, share, follow, sentiment and stat. It ends with one fragment each
 * for InvestSecurityETF and InvestSecurityStock, chosen by the __typename it also selects.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.BooleanType;
import app.schema.ChartType;
import app.schema.DateType;
import app.schema.FactsheetType;
import app.schema.FloatScalarType;
import app.schema.FollowAction;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestFollowSecurityKeys;
import app.schema.InvestSecurityAuthorization;
import app.schema.InvestSecuritySentimentQuery;
import app.schema.PageProfileType;
import app.schema.PageQuery;
import app.schema.ShareType;
import app.schema.StatInvestSecurityClickType;
import app.schema.StatInvestSecurityType;
import app.schema.StringType;
import app.schema.TzOffsetDescriptor;
import app.util.AbstractQueueBase;
import java.util.List;

// Selections of an invest security, with the ETF and stock specific fields as inline fragments.
public final class StockQuery {
    public static final StockQuery INSTANCE = new StockQuery();

    /**
     * Non-null can_analyze, read inside the nullable auth object.
     */
    private static final List canAnalyzeFields;

    /**
     * chart and factsheet each read a non-null url; the two lists are equal but kept separate.
     */
    private static final List chartFields;

    private static final List factsheetFields;

    /**
     * Nullable website inside the page profile.
     */
    private static final List websiteFields;

    /**
     * Page: non-null id and the nullable profile carrying the website.
     */
    private static final List pageProfileFields;

    /**
     * The share url may be null, unlike the chart and factsheet urls.
     */
    private static final List shareUrlFields;

    /**
     * Follow state: a nullable notification flag and a non-null action.
     */
    private static final List notificationFields;

    /**
     * Non-null bearish_to_bullish float, read from the non-null sentiment.
     */
    private static final List bearishFields;

    private static final List shareStatFields;

    /**
     * stat: a nullable impression count and a non-null click object, from which only the share
     * count is read.
     */
    private static final List statFields;

    /**
     * Used as the InvestSecurityETF fragment in the main list; besides the shared market data it
     * includes nav.
     */
    private static final List investSecurityStockFields;

    /**
     * Used as the InvestSecurityStock fragment; it differs from the list above only by having
     * price_to_earning where that one has nav.
     */
    private static final List investSecurityEtfFields;

    private static final List selections;

    private StockQuery() {
    }

    /**
     * Returns the list built in the static block, the same object on each call.
     */
    public final List getSelections() {
        return selections;
    }

    static {
        List listE = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("can_analyze", GraphqlTypes.notNull(BooleanType.Companion.getType())).build());
        canAnalyzeFields = listE;

        List listE2 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("url", GraphqlTypes.notNull(StringType.Companion.getType())).build());
        chartFields = listE2;

        List listE3 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("url", GraphqlTypes.notNull(StringType.Companion.getType())).build());
        factsheetFields = listE3;

        List listE4 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("website", StringType.Companion.getType()).build());
        websiteFields = listE4;

        List listP = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("profile", PageProfileType.Companion.getType()).selections(listE4).build()});
        pageProfileFields = listP;

        List listE5 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("url", StringType.Companion.getType()).build());
        shareUrlFields = listE5;

        List listP2 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("notification", BooleanType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(FollowAction.Companion.getType())).build()});
        notificationFields = listP2;

        List listE6 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("bearish_to_bullish", GraphqlTypes.notNull(FloatScalarType.Companion.getType())).build());
        bearishFields = listE6;

        List listE7 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("share", IntScalarType.companion.getIntScalarType()).build());
        shareStatFields = listE7;

        List listP3 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("impression", IntScalarType.companion.getIntScalarType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("click", GraphqlTypes.notNull(StatInvestSecurityClickType.Companion.getType())).selections(listE7).build()});
        statFields = listP3;

        List listP4 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("market", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("previous_close", FloatScalarType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("market_cap", FloatScalarType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("nav", FloatScalarType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("dividend_yield", FloatScalarType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("country", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("country_hq", StringType.Companion.getType()).build()});
        investSecurityStockFields = listP4;

        List listP5 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("market", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("previous_close", FloatScalarType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("market_cap", FloatScalarType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("price_to_earning", FloatScalarType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("dividend_yield", FloatScalarType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("country", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("country_hq", StringType.Companion.getType()).build()});
        investSecurityEtfFields = listP5;

        // Non-null common fields include id, stat_target, slug, currency, symbol, name,
        // follow_count, is_adr, financials_updated_time and tz_offset. unlock_expire and the
        // nested auth, chart, factsheet, page, share, follow and stat objects may be null. The two
        // trailing fragments add their type's market data.
        List listP6 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("slug", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("auth", InvestSecurityAuthorization.Companion.getInvestSecurityAuthorizationType()).selections(canAnalyzeFields).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("chart", ChartType.companion.getChartType()).selections(chartFields).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("currency", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("factsheet", FactsheetType.Companion.getType()).selections(factsheetFields).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey()).selections(listP).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("unlock_expire", DateType.Companion.getType()).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("share", ShareType.companion.getShare()).selections(listE5).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("symbol", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("name", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("follow", InvestFollowSecurityKeys.Companion.getKey()).selections(listP2).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("follow_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("sentiment", GraphqlTypes.notNull(InvestSecuritySentimentQuery.Companion.getOperation())).selections(listE6).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("is_adr", GraphqlTypes.notNull(BooleanType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("financials_updated_time", GraphqlTypes.notNull(DateType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("tz_offset", GraphqlTypes.notNull(TzOffsetDescriptor.Companion.getDescriptor())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("stat", StatInvestSecurityType.Companion.getType()).selections(listP3).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("InvestSecurityETF", AbstractQueueBase.singletonList("InvestSecurityETF")).selections(listP4).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("InvestSecurityStock", AbstractQueueBase.singletonList("InvestSecurityStock")).selections(listP5).build()});
        selections = listP6;
    }
}
