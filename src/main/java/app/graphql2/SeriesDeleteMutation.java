/*
 * Builds the selection tree for series_delete: one argument whose value comes from the variable
 * id, and a result read by __typename and a Series fragment using SeriesFields. The fragment list
 * is built in the first static block because the second nests it. The result type is not wrapped
 * in nonNull, so the field may come back null.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SeriesFields;
import app.schema.Columns;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SeriesDeleteMutation {
    public static final SeriesDeleteMutation INSTANCE = new SeriesDeleteMutation();
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.listOf("Series"))).selections(SeriesFields.INSTANCE.getSelections()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    private static final List selections;

    static {
        // The argument key is the Columns accessor getProductId() while the variable is named id;
        // only the variable name is set here.
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("series_delete", SeriesType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getProductId()).value(new VariableArgument("id")).build())).selections(typeFragments).build());
    }

    private SeriesDeleteMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
