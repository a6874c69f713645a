/*
 * Holds the selection for a recent_search_save mutation, which passes the keyword variable as its
 * only argument and returns a boolean-typed value with no sub-fields; the list is built once at
 * class load and shared through INSTANCE.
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

public final class RecentSearchSaveMutation {
    public static final RecentSearchSaveMutation INSTANCE = new RecentSearchSaveMutation();
    private static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("recent_search_save", GraphqlTypes.b(BooleanType.Companion.getType())).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(Columns.accessors.getKeyword()).b(new VariableArgument("keyword")).a())).c());

    private RecentSearchSaveMutation() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
