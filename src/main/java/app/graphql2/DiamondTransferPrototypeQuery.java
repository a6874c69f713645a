/*
 * Defines the selection for a diamond_transfer_prototype query: it passes the diamond_transfer
 * variable as the one argument and reads back only the resulting object's id. idFields is declared
 * first so it is already built when selections embeds it, since static initializers run top to
 * bottom.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.DiamondTransferType;
import app.schema.IdScalarType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class DiamondTransferPrototypeQuery {
    public static final DiamondTransferPrototypeQuery INSTANCE = new DiamondTransferPrototypeQuery();
    private static final List<Selection> idFields = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.b(IdScalarType.companion.getIdScalarType())).c());
    public static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("diamond_transfer_prototype", GraphqlTypes.b(DiamondTransferType.companion.getDiamondTransferType())).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(Columns.accessors.getDiamondTransfer()).b(new VariableArgument("diamond_transfer")).a())).e(idFields).c());

    private DiamondTransferPrototypeQuery() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
