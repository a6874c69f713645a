/*
 * Prebuilds the selection tree for iap_order_save, which sends the order variable and reads back
 * only the id of each returned order. The id list is built first and then set as the root field's
 * selections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.IapOrderType;
import app.schema.IdScalarType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class IapOrderSaveQuery {
    public static final IapOrderSaveQuery INSTANCE = new IapOrderSaveQuery();

    private static final List idFields;

    private static final List rootSelections;

    static {
        List e;
        List e2;
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build());
        idFields = e;
        // The result is declared as a non-null list of non-null orders, so even a single saved
        // order arrives inside a list; the argument key comes from
        // Columns.accessors.getGoogleOrder.
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("iap_order_save", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(IapOrderType.INSTANCE.getIapOrder())))).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(Columns.accessors.getGoogleOrder()).value(new VariableArgument("order")).build())).selections(e).build());
        rootSelections = e2;
    }

    private IapOrderSaveQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
