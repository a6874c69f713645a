/*
 * Builds once at class load a selection that reads only the not-null count_unacknowledged from the
 * not-null "notifications" field, and returns it from selections().
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.IntScalarType;
import app.schema.NotificationListVariables;
import app.util.AbstractQueueBase;
import java.util.List;

public final class NotificationsQuery2 {
   public static final NotificationsQuery2 INSTANCE;
   private static final List countSelections;
   private static final List notificationsSelections;

   private NotificationsQuery2() {
   }

   public final List selections() {
      return notificationsSelections;
   }

   static {
      NotificationsQuery2 instance = new NotificationsQuery2();
      INSTANCE = instance;
      // The only child selected, so no notification items come back, just the count.
      List list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("count_unacknowledged", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build());
      countSelections = list;
      // Takes no arguments, so no request variables are needed.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("notifications", GraphqlTypes.notNull(NotificationListVariables.Companion.getType()))).selections(countSelections).build());
      notificationsSelections = list;
   }
}
