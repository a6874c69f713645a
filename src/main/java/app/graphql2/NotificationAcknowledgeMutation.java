/*
 * Builds a selection tree for "notification_acknowledge" once. The tree passes one argument and
 * asks back only for "id".
 */
package app.graphql2;

import java.util.List;

import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.NotificationType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class NotificationAcknowledgeMutation {

   public static final NotificationAcknowledgeMutation INSTANCE = new NotificationAcknowledgeMutation();

   private static final List idSelections;
   private static final List rootSelections;
   static {
      r_2 idField = (new r_2.a_2("id", t_2.b(IdScalarType.companion.getIdScalarType())))
         .c();
      idSelections = CollectionsKt.listOf(idField);
      // The argument key comes from Columns.accessors.getOrderId(), and its value is a z_2 built
      // from "id". The same string also names the single selected field.
      r_2 rootField = (new r_2.a_2("notification_acknowledge", NotificationType.Companion.getType()))
         .b(CollectionsKt.listOf((new n_2.a_2(Columns.accessors.getOrderId()))
            .b(new z_2("id")).a()
         ))
         .e(idSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private NotificationAcknowledgeMutation() {
   }

   public final List getRootSelections() {
      return rootSelections;
   }
}
