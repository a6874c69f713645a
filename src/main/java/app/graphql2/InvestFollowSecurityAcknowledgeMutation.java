/*
 * Builds the selection tree for an invest_follow_security_acknowledge mutation that sends the id
 * variable and reads back the acknowledged record's id, acknowledged_time and user. For that user
 * it asks for id and invest_follow_security_unacknowledged_count, so the response also carries the
 * user's unacknowledged count. The static block builds idFields, then acknowledgeUserFields, then
 * selections, each embedding the one before.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.InvestFollowSecurityKeys;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class InvestFollowSecurityAcknowledgeMutation {
    public static final InvestFollowSecurityAcknowledgeMutation INSTANCE = new InvestFollowSecurityAcknowledgeMutation();
    /**
     * Holds the user's id and invest_follow_security_unacknowledged_count and is nested under the
     * user field.
     */
    private static final List<Selection> idFields;
    private static final List<Selection> acknowledgeUserFields;
    private static final List<Selection> selections;

    private InvestFollowSecurityAcknowledgeMutation() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }

    static {
        IdScalarType.Companion idScalarType = IdScalarType.companion;
        idFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.b(idScalarType.getIdScalarType())).c(), new ResponseField.ResponseFieldBuilder("invest_follow_security_unacknowledged_count", IntScalarType.companion.getIntScalarType()).c()});
        acknowledgeUserFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.b(idScalarType.getIdScalarType())).c(), new ResponseField.ResponseFieldBuilder("acknowledged_time", DateType.Companion.getType()).c(), new ResponseField.ResponseFieldBuilder("user", GraphqlTypes.b(UserType.Companion.getType())).e(idFields).c()});
        selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("invest_follow_security_acknowledge", InvestFollowSecurityKeys.Companion.getKey()).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(Columns.accessors.getSubscribeId()).b(new VariableArgument("id")).a())).e(acknowledgeUserFields).c());
    }
}
