/*
 * Describes a feedback_series_save mutation that takes its two arguments from the reason and
 * seriesId variables and returns a single boolean-typed result with no sub-fields. The selection
 * list is built once when the class loads and is returned by getSelections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.AbstractQueueBase;
import java.util.List;

public final class FeedbackSeriesSaveMutation {
    public static final FeedbackSeriesSaveMutation INSTANCE = new FeedbackSeriesSaveMutation();
    private static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("feedback_series_save", GraphqlTypes.b(BooleanType.Companion.getType())).b(AbstractQueueBase.p(new Argument[]{new Argument.ArgumentBuilder(Columns.accessors.getReasonKey()).b(new VariableArgument("reason")).a(), new Argument.ArgumentBuilder(Columns.accessors.getSeriesRef()).b(new VariableArgument("seriesId")).a()})).c());

    private FeedbackSeriesSaveMutation() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
