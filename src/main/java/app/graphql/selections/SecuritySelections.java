/*
 * Lays out, at class load, the field tree for an invest security: shared fields such as "id",
 * "slug", "symbol", "name", "currency", "follow_count" and "tz_offset", nested objects such as
 * "auth", "chart", "page", "share", "follow", "sentiment" and "stat", and two closing entries
 * keyed by "InvestSecurityETF" and "InvestSecurityStock" that carry the market lists. Small leaf
 * lists are built first, then the two variant lists, then the top array that takes them all.
 * getSecuritySelections returns that top list.
 */
package app.graphql.selections;

import java.util.List;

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
import app.schema.InvestSecurityEtfType;
import app.schema.InvestSecurityQuery;
import app.schema.InvestSecuritySentimentQuery;
import app.schema.InvestSecurityStockType;
import app.schema.PageProfileType;
import app.schema.PageQuery;
import app.schema.ShareType;
import app.schema.StatInvestSecurityClickType;
import app.schema.StatInvestSecurityType;
import app.schema.StringType;
import app.schema.TzOffsetDescriptor;
import kotlin.collections.CollectionsKt;

/** Selection sets for an invest security, with its ETF and stock variants. */
public final class SecuritySelections {

    public static final SecuritySelections INSTANCE = new SecuritySelections();
    private static final List bearishSelections;
    private static final List canAnalyzeSelections;
    private static final List idProfileSelections;
    private static final List impressionClickSelections;
    private static final List marketDisclaimerSelections;
    private static final List notificationSelections;
    private static final List priceDisclaimerSelections;
    private static final List securityFieldsSelections;
    private static final List shareSelections;
    private static final List urlOnlySelections;
    private static final List urlSelections;
    private static final List urlTypeSelections;
    private static final List websiteSelections;

    private SecuritySelections() {
    }

    static {
        // Feeds "auth" with a lone "can_analyze" flag.
        canAnalyzeSelections = CollectionsKt.listOf(new n4.r_2.a_2("can_analyze", n4.t_2.b(BooleanType.Companion.getType())).c());
        // urlSelections and urlTypeSelections hold the same single "url" entry, passed through
        // n4.t_2.b, yet feed different parents, "chart" and "factsheet"; urlOnlySelections below
        // differs by passing the type straight in and feeds "share".
        urlSelections = CollectionsKt.listOf(new n4.r_2.a_2("url", n4.t_2.b(StringType.Companion.getType())).c());
        urlTypeSelections = CollectionsKt.listOf(new n4.r_2.a_2("url", n4.t_2.b(StringType.Companion.getType())).c());
        websiteSelections = CollectionsKt.listOf(new n4.r_2.a_2("website", StringType.Companion.getType()).c());
        // Feeds the top-level "page" entry, so a security's page comes with "id" and a "profile"
        // narrowed to "website".
        n4.r_2[] selectionArr2 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("profile", PageProfileType.Companion.getType()).e(websiteSelections).c()};
        idProfileSelections = CollectionsKt.listOf(selectionArr2);
        urlOnlySelections = CollectionsKt.listOf(new n4.r_2.a_2("url", StringType.Companion.getType()).c());
        // Feeds "follow": "notification" takes its BooleanType directly while "action" goes
        // through n4.t_2.b.
        n4.r_2[] selectionArr3 = {new n4.r_2.a_2("notification", BooleanType.Companion.getType()).c(), new n4.r_2.a_2("action", n4.t_2.b(FollowAction.Companion.getType())).c()};
        notificationSelections = CollectionsKt.listOf(selectionArr3);
        // Feeds "sentiment" with one "bearish_to_bullish" number passed through n4.t_2.b.
        bearishSelections = CollectionsKt.listOf(new n4.r_2.a_2("bearish_to_bullish", n4.t_2.b(FloatScalarType.Companion.getType())).c());
        shareSelections = CollectionsKt.listOf(new n4.r_2.a_2("share", IntScalarType.Companion.getIntScalarType()).c());
        // Feeds "stat", which reaches the "share" count only through "click", beside a plain
        // "impression" count.
        n4.r_2[] selectionArr5 = {new n4.r_2.a_2("impression", IntScalarType.Companion.getIntScalarType()).c(), new n4.r_2.a_2("click", n4.t_2.b(StatInvestSecurityClickType.Companion.getType())).e(shareSelections).c()};
        impressionClickSelections = CollectionsKt.listOf(selectionArr5);
        // ETF variant: same entries as the stock list below except that the fourth is "nav" in
        // place of "price_to_earning", and both "disclaimer" entries take their mode argument from
        // InvestSecurityEtfType. The two "disclaimer" entries differ only by the strings
        // "disclaimer_brief" and "disclaimer_legal" given to a(...) and by the values "brief" and
        // "legal".
        n4.r_2[] selectionArr6 = {new n4.r_2.a_2("market", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("previous_close", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("market_cap", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("nav", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("dividend_yield", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("country", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("country_hq", StringType.Companion.getType()).c(), new n4.r_2.a_2("disclaimer", StringType.Companion.getType()).a("disclaimer_brief").b(CollectionsKt.listOf(new n4.n_2.a_2(InvestSecurityEtfType.Companion.getMode()).b("brief").a())).c(), new n4.r_2.a_2("disclaimer", StringType.Companion.getType()).a("disclaimer_legal").b(CollectionsKt.listOf(new n4.n_2.a_2(InvestSecurityEtfType.Companion.getMode()).b("legal").a())).c()};
        marketDisclaimerSelections = CollectionsKt.listOf(selectionArr6);
        // Stock variant: its mode argument comes from InvestSecurityStockType.getModeArgument, so
        // the argument definitions of the two variants stay separate even where the values match.
        n4.r_2[] selectionArr7 = {new n4.r_2.a_2("market", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("previous_close", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("market_cap", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("price_to_earning", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("dividend_yield", FloatScalarType.Companion.getType()).c(), new n4.r_2.a_2("country", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("country_hq", StringType.Companion.getType()).c(), new n4.r_2.a_2("disclaimer", StringType.Companion.getType()).a("disclaimer_brief").b(CollectionsKt.listOf(new n4.n_2.a_2(InvestSecurityStockType.Companion.getModeArgument()).b("brief").a())).c(), new n4.r_2.a_2("disclaimer", StringType.Companion.getType()).a("disclaimer_legal").b(CollectionsKt.listOf(new n4.n_2.a_2(InvestSecurityStockType.Companion.getModeArgument()).b("legal").a())).c()};
        priceDisclaimerSelections = CollectionsKt.listOf(selectionArr7);
        // The top array repeats the "disclaimer" pair with InvestSecurityQuery's argument, so
        // brief and legal text is requested here and again in each of the two variant lists at the
        // end. Those last two entries read marketDisclaimerSelections and
        // priceDisclaimerSelections, so this line must stay after both are assigned.
        n4.x_2[] selectionArr8 = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("slug", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("auth", InvestSecurityAuthorization.Companion.getInvestSecurityAuthorizationType()).e(canAnalyzeSelections).c(), new n4.r_2.a_2("chart", ChartType.Companion.getChartType()).e(urlSelections).c(), new n4.r_2.a_2("currency", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("disclaimer", StringType.Companion.getType()).a("disclaimer_brief").b(CollectionsKt.listOf(new n4.n_2.a_2(InvestSecurityQuery.Companion.getModeSecondaryParam()).b("brief").a())).c(), new n4.r_2.a_2("disclaimer", StringType.Companion.getType()).a("disclaimer_legal").b(CollectionsKt.listOf(new n4.n_2.a_2(InvestSecurityQuery.Companion.getModeSecondaryParam()).b("legal").a())).c(), new n4.r_2.a_2("factsheet", FactsheetType.Companion.getType()).e(urlTypeSelections).c(), new n4.r_2.a_2("page", PageQuery.Companion.getKey()).e(idProfileSelections).c(), new n4.r_2.a_2("unlock_expire", DateType.Companion.getType()).c(), new n4.r_2.a_2("share", ShareType.Companion.getShare()).e(urlOnlySelections).c(), new n4.r_2.a_2("symbol", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("follow", InvestFollowSecurityKeys.Companion.getKey()).e(notificationSelections).c(), new n4.r_2.a_2("follow_count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("sentiment", n4.t_2.b(InvestSecuritySentimentQuery.Companion.getOperation())).e(bearishSelections).c(), new n4.r_2.a_2("is_adr", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("financials_updated_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("tz_offset", n4.t_2.b(TzOffsetDescriptor.Companion.getDescriptor())).c(), new n4.r_2.a_2("stat", StatInvestSecurityType.Companion.getType()).e(impressionClickSelections).c(), new n4.s_2.a_2("InvestSecurityETF", CollectionsKt.listOf("InvestSecurityETF")).b(marketDisclaimerSelections).a(), new n4.s_2.a_2("InvestSecurityStock", CollectionsKt.listOf("InvestSecurityStock")).b(priceDisclaimerSelections).a()};
        securityFieldsSelections = CollectionsKt.listOf(selectionArr8);
    }

    /**
     * Hands out the single top-level list built in the static block; nothing is built per call.
     */
    public final List getSecuritySelections() {
        return securityFieldsSelections;
    }
}
