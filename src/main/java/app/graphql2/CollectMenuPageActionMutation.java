/*
 * Describes a mutation that sends the pageAction variable to collect_menu_page_action and gets
 * back a non-null boolean. The root field has no sub-selections because a scalar result takes
 * none, so the tree is a single field.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.AbstractQueueBase;

public final class CollectMenuPageActionMutation {
    public static final CollectMenuPageActionMutation INSTANCE = new CollectMenuPageActionMutation();
    private static final List rootSelections;

    static {
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("collect_menu_page_action", GraphqlTypes.notNull(BooleanType.Companion.getType()))).arguments(AbstractQueueBase.singletonList((new Argument.Builder(Columns.accessors.getActions())).value(new VariableArgument("pageAction")).build())).build());
    }

    private CollectMenuPageActionMutation() {
    }

    /**
     * Returns the same list on every call, since it is built once when the class loads.
     */
    public final List getSelections() {
        return rootSelections;
    }
}
