/*
 * Defines a mutation that saves a recent topic and returns a non-null boolean. The root
 * "recent_topic_save" field has no child selections. Its single argument, keyed by
 * Columns.ACCESSORS.getTopicId, is bound to the "topicId" variable.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.AbstractQueueBase;
import java.util.List;

public final class RecentTopicSaveMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final RecentTopicSaveMutation instance = new RecentTopicSaveMutation();

  private static final List rootSelections;

  private RecentTopicSaveMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    // The result is a scalar, so the field is built with arguments only and needs no helper lists.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("recent_topic_save", GraphqlTypes.nonNull(BooleanType.Companion.getType()))).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(Columns.ACCESSORS.getTopicId())).value(new VariableArgument("topicId")).build())).build());
    rootSelections = selections;
  }
}
