/*
 * Builds notification_register with two variable arguments, platform and token, and no
 * sub-selections, since the result type is BooleanType. With no type selections, the class needs
 * only one selection list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.AbstractQueueBase;
import java.util.List;

public final class NotificationRegisterMutation {
  public static final NotificationRegisterMutation INSTANCE = new NotificationRegisterMutation();
  private static final List registerSelections;

  private NotificationRegisterMutation() {
  }

  public final List getOperation() {
    return registerSelections;
  }

  static {
    // The arguments go in the order platform then token, and both values come from the caller's
    // variables; nothing is fixed here.
    registerSelections = AbstractQueueBase.e((new ResponseFieldBuilder("notification_register", GraphqlTypes.b(BooleanType.Companion.getType()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(Columns.accessors.getDevicePlatform())).b(new VariableArgument("platform")).a(), (new ArgumentBuilder(Columns.accessors.getAccessToken())).b(new VariableArgument("token")).a()})).c());
  }
}
