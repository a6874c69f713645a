/*
 * Builds a static GraphQL selection for a post: ids, publication time, a nullable invest block,
 * the creator and a teaser title. The invest block carries the security id, sentiment, financials
 * update time and a financials object. Its previous_close is fetched through either a
 * FinancialsStock or a FinancialsETF fragment. Creator data reuses the User/Page account
 * selections from PageOrUserSelections. Lists are built leaves first, and getFields returns the
 * finished POST_FIELDS list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.IdScalarType;
import app.schema.FloatScalarType;
import app.schema.DateType;
import app.schema.AccountType;
import app.schema.ArticleTeaserQuery;
import app.schema.InvestSecurityQuery;
import app.schema.InvestType;
import app.schema.FinancialsType;
import app.schema.InvestSecurityArticleSentiment;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class PostFields2 {
    public static final PostFields2 INSTANCE;
    private static final List<Selection> INVEST_SECURITY_ID_FIELDS;
    private static final List<Selection> PREVIOUS_CLOSE_FIELDS;
    private static final List<Selection> PREVIOUS_CLOSE_ETF_FIELDS;
    private static final List<Selection> FINANCIALS_FIELDS;
    private static final List<Selection> INVEST_FIELDS;
    private static final List<Selection> CREATOR_FIELDS;
    private static final List<Selection> TEASER_FIELDS;
    private static final List<Selection> POST_FIELDS;

    public final List<Selection> getFields() {
        return POST_FIELDS;
    }

    private PostFields2() {
    }

    static {
        PostFields2 instance = new PostFields2();
        INSTANCE = instance;
        // Only the id of the invest security is requested.
        List investSecurityId = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build());
        INVEST_SECURITY_ID_FIELDS = investSecurityId;
        // Stock and ETF each get their own one-field previous_close list, a nullable float. The
        // two lists hold equal content but are distinct objects, one per fragment.
        List stockPreviousClose = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("previous_close", FloatScalarType.Companion.getType())).build());
        PREVIOUS_CLOSE_FIELDS = stockPreviousClose;
        List etfPreviousClose = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("previous_close", FloatScalarType.Companion.getType())).build());
        PREVIOUS_CLOSE_ETF_FIELDS = etfPreviousClose;
        // __typename lets the response be matched to whichever financials fragment applies.
        // previous_close appears only inside the two fragments, never beside them.
        Selection[] selections = new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("FinancialsStock", CollectionsKt.listOf("FinancialsStock"))).selections(stockPreviousClose).build(),
                (new InlineFragment.InlineFragmentBuilder("FinancialsETF", CollectionsKt.listOf("FinancialsETF"))).selections(etfPreviousClose).build()};
        FINANCIALS_FIELDS = (List) CollectionsKt.listOf(selections);
        // Invest block: invest_security and invest_sentiment are declared non-null, while
        // financials_updated_time and financials are nullable. financials is typed by
        // FinancialsType.Companion.getFinancials().
        List invest = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("invest_security", GraphqlTypes.notNull(
                        InvestSecurityQuery.Companion.getKey())))
                        .selections(investSecurityId).build(),
                (new ResponseField.ResponseFieldBuilder("invest_sentiment", GraphqlTypes.notNull(InvestSecurityArticleSentiment.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("financials_updated_time", DateType.Companion.getType()))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("financials", FinancialsType.Companion.getFinancials())).selections(FINANCIALS_FIELDS).build());
        INVEST_FIELDS = invest;
        // The array variable is reused for the creator list. Reassigning it does not change the
        // array already wrapped into FINANCIALS_FIELDS, so that list keeps its three entries.
        selections = new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new InlineFragment.InlineFragmentBuilder("Account", CollectionsKt.listOf(
                        new String[]{"User", "Page"})))
                        .selections(PageOrUserSelections.INSTANCE.getSelections()).build()};
        CREATOR_FIELDS = (List) CollectionsKt.listOf(selections);
        // The teaser contributes only its nullable title.
        List teaser = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("title", StringType.Companion.getType())).build());
        TEASER_FIELDS = teaser;
        // Top level: invest, creator and teaser each nest one of the lists above, so those must be
        // assigned before this array is built. teaser is typed by
        // ArticleTeaserQuery.Companion.getOperation() and wrapped non-null.
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(),
                (new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(),
                (new ResponseField.ResponseFieldBuilder("published_time", DateType.Companion.getType())).build(),
                (new ResponseField.ResponseFieldBuilder("invest", InvestType.Companion.getType()))
                        .selections(INVEST_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("creator", GraphqlTypes.notNull(
                        AccountType.Companion.getType())))
                        .selections(CREATOR_FIELDS).build(),
                (new ResponseField.ResponseFieldBuilder("teaser", GraphqlTypes.notNull(
                        ArticleTeaserQuery.Companion.getOperation())))
                        .selections(TEASER_FIELDS).build()};
        // Raw cast from the ResponseField array's list to List<Selection>.
        POST_FIELDS = (List) CollectionsKt.listOf(fields);
    }
}
