/*
 * Queries one page of sponsor purchases scoped by the businessId and pageId variables. The request
 * runs sponsor_purchases → range (before and limit variables) → a connection with a before value
 * and a data list. Each entry in data is read through a SponsorPurchase fragment using
 * SponsorPurchaseFragment's fields. Every static list is declared above the one that nests it, as
 * Java's top-down static initialization and forward-reference rule require, and getSelections
 * returns the root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SponsorPurchaseFragment;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SponsorPurchaseListQuery;
import app.schema.SponsorPurchaseRangeKeys;
import app.schema.SponsorPurchaseType;
import app.schema.StringType;
import app.util.PlatformVersion;
import java.util.List;

public final class SponsorPurchasesQuery {
    public static final SponsorPurchasesQuery INSTANCE = new SponsorPurchasesQuery();

    /**
     * The fragment's fields come from SponsorPurchaseFragment.Companion rather than from an
     * INSTANCE, as the other selection sources do.
     */
    private static final List<Selection> typeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("SponsorPurchase", PlatformVersion.listOf(
                    "SponsorPurchase")).selections(SponsorPurchaseFragment.Companion.getSponsorPurchaseTypes())
                    .build());

    /**
     * data is a non-null list of non-null entries, so a page with no purchases yields an empty
     * list. before is nullable.
     */
    private static final List<Selection> connectionSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType()).build(),
            new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(SponsorPurchaseType.Companion.getSponsorPurchaseType()))))
            .selections(typeSelections)
            .build());

    /**
     * The argument keys come from SponsorPurchaseListQuery.Companion, not FieldKeys, and bind the
     * before and limit variables.
     */
    private static final List<Selection> rangeSelections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(SponsorPurchaseRangeKeys.Companion.getKey()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(SponsorPurchaseListQuery.Companion.getBeforeParam())
                                    .value(new VariableArgument("before"))
                                    .build(),

                            new Argument.ArgumentBuilder(SponsorPurchaseListQuery.Companion.getLimitParam())
                                    .value(new VariableArgument("limit"))
                                    .build()))

                    .selections(connectionSelections)
                    .build());

    /**
     * The root field, range, data and each entry are all non-null. Under GraphQL null propagation,
     * a null anywhere down to the entries would null the whole response data. businessId and
     * pageId bind FieldKeys.getBusiness() and getPage().
     */
    public static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("sponsor_purchases", GraphqlTypes.nonNull(SponsorPurchaseListQuery.Companion.getKey()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(FieldKeys.Companion.getBusiness())
                                    .value(new VariableArgument("businessId"))
                                    .build(),

                            new Argument.ArgumentBuilder(FieldKeys.Companion.getPage())
                                    .value(new VariableArgument("pageId"))
                                    .build()))

                    .selections(rangeSelections)
                    .build());

    private SponsorPurchasesQuery() {}

    public final List<Selection> getSelections() {
        return selections;
    }
}
