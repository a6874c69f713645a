/*
 * Holds the one-field selection for a compatibility query, which passes the version variable as
 * its only argument and asks for a compatibility status with no sub-fields; the list is created
 * once at class load and shared through INSTANCE.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.CompatibilityStatus;
import app.schema.FieldKeys;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CompatibilityQuery {
    public static final CompatibilityQuery INSTANCE = new CompatibilityQuery();
    private static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("compatibility", GraphqlTypes.b(CompatibilityStatus.Companion.getType())).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(FieldKeys.companion.getVersion()).b(new VariableArgument("version")).a())).c());

    private CompatibilityQuery() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
