/*
 * Holds a one-field selection list for "notification_deregister", built in the static initializer
 * and returned by getSelections. The field takes the "platform" and "token" variables as its two
 * arguments. It returns a non-null boolean, so it has no sub-selections.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "notification_deregister" mutation.
public final class NotificationDeregisterMutation {
   @NotNull
   public static final NotificationDeregisterMutation INSTANCE = new NotificationDeregisterMutation();
   @NotNull
   private static final List<? extends ResponseField> deregisterSelections;

   private NotificationDeregisterMutation() {
   }

   @NotNull
   public final List getSelections() {
      return deregisterSelections;
   }

   static {
      // The platform-name argument comes first, then the push token; both values come from
      // variables, and no value is fixed here.
      List selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("notification_deregister", GraphqlTypes.nonNull(BooleanType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(Columns.accessors.getPlatformName()).value(new VariableArgument("platform")).build(), new Argument.ArgumentBuilder(Columns.accessors.getPushToken()).value(new VariableArgument("token")).build()})).build());
      deregisterSelections = selections;
   }
}
