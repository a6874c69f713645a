/*
 * Defines a GraphQL selection of an invest security id plus one aliased stat field, created once
 * at class load and shared through INSTANCE.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestSecurityQuery;
import app.schema.StatInvestSecurityType;
import app.util.AbstractQueueBase;
import java.util.List;

// Monthly stat selection, skipped unless "loadMonthStat" is set; the date range comes from query variables.
public final class InvestStatQuery {
    public static final InvestStatQuery INSTANCE = new InvestStatQuery();

    /**
     * A field initializer, so Java runs it before the static block below, which needs this list
     * already set when it builds the stat field.
     */
    private static final List impressionFields = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("impression", IntScalarType.companion.getIntScalarType()).build());

    private static final List selections;

    private InvestStatQuery() {
    }

    public final List getSelections() {
        return selections;
    }

    static {
        // stat appears as month_stat in the response. Its date_from and date_to arguments read the
        // invest_month_stat_date_from and invest_month_stat_date_to variables at request time,
        // while mode is always the literal custom. Only the nullable impression count is read from
        // it.
        List listP = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("stat", StatInvestSecurityType.Companion.getType()).alias("month_stat").condition(AbstractQueueBase.singletonList(new app.coroutine.context.BooleanDirective("loadMonthStat", false))).arguments(AbstractQueueBase.listOf(new app.coroutine.context.Argument[]{new app.coroutine.context.Argument.ArgumentBuilder(InvestSecurityQuery.Companion.getDateFromParam()).value(new app.coroutine.context.VariableArgument("invest_month_stat_date_from")).build(), new app.coroutine.context.Argument.ArgumentBuilder(InvestSecurityQuery.Companion.getDateToParam()).value(new app.coroutine.context.VariableArgument("invest_month_stat_date_to")).build(), new app.coroutine.context.Argument.ArgumentBuilder(InvestSecurityQuery.Companion.getModeParam()).value("custom").build()})).selections(impressionFields).build()});
        selections = listP;
    }
}
