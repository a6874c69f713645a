/*
 * Describes the collect_explore_menu_action mutation. It passes the exploresMenuAction variable
 * under the argument key from Columns.getActionLog and returns a non-null boolean. As a scalar
 * result it has no nested selections, so the whole tree is one field built at class load.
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

public final class ExploreMenuActionMutation {
    public static final ExploreMenuActionMutation INSTANCE = new ExploreMenuActionMutation();
    private static final List rootSelections;

    static {
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("collect_explore_menu_action", GraphqlTypes.notNull(BooleanType.Companion.getType()))).arguments(AbstractQueueBase.singletonList((new Argument.Builder(Columns.accessors.getActionLog())).value(new VariableArgument("exploresMenuAction")).build())).build());
    }

    private ExploreMenuActionMutation() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
