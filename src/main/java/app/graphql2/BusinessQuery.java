/*
 * Builds the static selection tree for one business and a paged list of its agencies. The nesting
 * runs from the inside out: the Agency fragment with PageItemSelections' fields sits under "data",
 * "data" and the "before" cursor sit under "range", "range" sits under "agencies", and "agencies"
 * sits beside "id" under the root "business" field. Each inner list has to exist before the
 * builder that wraps it, so the static block follows that order. The request must bind the
 * businessId, beforeId and limit variables.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageItemSelections;
import app.schema.AgencyListType;
import app.schema.AgencyRangeType;
import app.schema.AgencyType;
import app.schema.Business;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class BusinessQuery {

    public static final BusinessQuery INSTANCE = new BusinessQuery();
    private static final List agencyFragment;
    private static final List agencyListSelections;
    private static final List rangeSelections;
    private static final List businessFieldSelections;
    public static final List selections;

    static {

        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("Agency", AbstractQueueBase.singleList("Agency")))
                .selections(PageItemSelections.INSTANCE.getSelections());

        agencyFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), inlineFragmentBuilder.build()});
        // One ID scalar type serves both the nullable "before" cursor and the non-null business
        // "id".
        IdScalarType.Companion result = IdScalarType.companion;
        // "data" is a non-null list of non-null agencies, each read through agencyFragment;
        // "before" is nullable and carries the cursor for the next page.
        List responseFields = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", result.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(AgencyType.Companion.getType()))))).selections(agencyFragment).build()});
        AgencyListType.AgencyListTypeCompanion agencyListType = AgencyListType.companion;
        agencyListSelections = responseFields;
        // Paging arguments: the beforeId and limit variables are bound to the before and limit
        // argument keys taken from AgencyListType's companion.
        ResponseField.ResponseFieldBuilder responseFieldBuilder = (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(AgencyRangeType.Companion.getType())))
                .arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(agencyListType.getBefore())).value(new VariableArgument("beforeId")).build(), (new Argument.ArgumentBuilder(agencyListType.getLimit())).value(new VariableArgument("limit")).build()}))
                .selections(responseFields);

        rangeSelections = AbstractQueueBase.singleList(responseFieldBuilder.build());
        // "id" is declared non-null and "agencies" must be present; the latter carries the range
        // selection with its paging arguments.
        businessFieldSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(result.getIdScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("agencies", GraphqlTypes.notNull(agencyListType.getType()))).selections(rangeSelections).build()});
        ResponseField.ResponseFieldBuilder responseField = (new ResponseField.ResponseFieldBuilder("business", Business.Companion.getBusiness()))
                .arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(FieldKeys.companion.getIdSelector())).value(new VariableArgument("businessId")).build()))
                .selections(businessFieldSelections);

        selections = AbstractQueueBase.singleList(responseField.build());
    }

    private BusinessQuery() {
    }

    public final List getSelections() {
        return selections;
    }
}
