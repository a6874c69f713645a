/*
 * Assembles a static GraphQL selection for an invest item: its sentiment, the security it refers
 * to with ETF- or stock-specific fields, and an Invest-only fragment whose fields come from
 * FinancialsSelections2. Sub-lists are built first and fed to the parent builders, so statements
 * in the static block run from the leaves up. getFields returns the finished top-level list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.InvestSecurityArticleSentiment;
import app.schema.InvestSecurityQuery;
import app.schema.StringType;
import app.schema.IdScalarType;
import kotlin.collections.CollectionsKt;

public final class InvestFields {
    public static final InvestFields INSTANCE;
    private static final List<Selection> ETF_FIELDS;
    private static final List<Selection> STOCK_FIELDS;
    private static final List<Selection> INVEST_SECURITY_FIELDS;
    private static final List<Selection> INVEST_FIELDS;

    public final List<Selection> getFields() {
        return INVEST_FIELDS;
    }

    private InvestFields() {
    }

    static {
        InvestFields instance = new InvestFields();
        INSTANCE = instance;
        // The ETF and stock leaves each ask only for a non-null country. They are kept as separate
        // list objects, one per fragment.
        List etf = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("country", GraphqlTypes.notNull(
                StringType.Companion.getType())))
                .build());
        ETF_FIELDS = etf;
        List stock = CollectionsKt.listOf((new ResponseField.ResponseFieldBuilder("country", GraphqlTypes.notNull(StringType.Companion.getType()))).build());
        STOCK_FIELDS = stock;
        // Security level. __typename decides which of the two fragments, InvestSecurityETF or
        // InvestSecurityStock, applies to a given security, while id and symbol are read for both.
        List investSecurity = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("symbol", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("InvestSecurityETF", CollectionsKt.listOf(
                        "InvestSecurityETF")))
                        .selections(etf).build(),
                (new InlineFragment.InlineFragmentBuilder("InvestSecurityStock", CollectionsKt.listOf(
                        "InvestSecurityStock")))
                        .selections(stock).build());
        INVEST_SECURITY_FIELDS = investSecurity;
        // invest_security is typed by InvestSecurityQuery.Companion.getKey() rather than a
        // getType() call, and it nests the security list above. The Invest fragment takes its
        // fields from FinancialsSelections2; reading that class's INSTANCE here initialises the
        // class first if it has not been initialised already.
        Selection[] selections = new Selection[]{
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("invest_sentiment", GraphqlTypes.notNull(InvestSecurityArticleSentiment.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("invest_security", GraphqlTypes.notNull(InvestSecurityQuery.Companion.getKey()))).selections(investSecurity).build(),
                (new InlineFragment.InlineFragmentBuilder("Invest", CollectionsKt.listOf("Invest"))).selections(FinancialsSelections2.INSTANCE.getFields()).build()};
        INVEST_FIELDS = (List) CollectionsKt.listOf(selections);
    }
}
