/*
 * Defines a mutation with no arguments, "notification_acknowledge_all", whose result is a single
 * non-null boolean.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.BooleanType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class NotificationAcknowledgeAllMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final NotificationAcknowledgeAllMutation instance = new NotificationAcknowledgeAllMutation();

  private static final List rootSelections;

  private NotificationAcknowledgeAllMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    // A scalar result, so the root field has neither arguments nor child selections.
    List selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("notification_acknowledge_all", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build());
    rootSelections = selections;
  }
}
