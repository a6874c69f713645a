/*
 * Builds the selection for a series_save mutation that sends two arguments, taken from the
 * seriesId and series variables. It reads the saved series back through __typename and a Series
 * inline fragment of the shared series fields. seriesTypeFields is declared first because
 * selections embeds it, and Java runs these static initializers in declaration order.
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

public final class SeriesSaveMutation {
    public static final SeriesSaveMutation INSTANCE = new SeriesSaveMutation();
    private static final List<Selection> seriesTypeFields = AbstractQueueBase.p(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType())).c(), new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.e("Series")).b(SeriesFields.INSTANCE.getSelections()).a()});
    public static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("series_save", SeriesType.Companion.getType()).b(AbstractQueueBase.p(new Argument[]{new Argument.ArgumentBuilder(Columns.accessors.getListingId()).b(new VariableArgument("seriesId")).a(), new Argument.ArgumentBuilder(Columns.accessors.getSeries()).b(new VariableArgument("series")).a()})).e(seriesTypeFields).c());

    private SeriesSaveMutation() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
