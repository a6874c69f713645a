/*
 * Sends topic_save_profile with the topicId and profileInput variables. It reads the saved topic's
 * __typename plus the PhotoTopicSelections fields through a Topic inline fragment, and the tree is
 * built once at class load and returned by getOperation.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PhotoTopicSelections;
import app.schema.Columns;
import app.schema.StringType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class TopicSaveProfileSelections {
  public static final TopicSaveProfileSelections INSTANCE = new TopicSaveProfileSelections();
  /**
   * Set by its initializer before the static block reads it.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Topic", AbstractQueueBase.e("Topic"))).b(PhotoTopicSelections.INSTANCE.getSelections()).a()});
  private static final List topicSaveSelections;

  private TopicSaveProfileSelections() {
  }

  public final List getOperation() {
    return topicSaveSelections;
  }

  static {
    // The topic type comes from TopicType.INSTANCE rather than a Companion. The argument keys are
    // Columns.accessors.getVoteId for topicId and getBio for profileInput, used as they stand.
    topicSaveSelections = AbstractQueueBase.e((new ResponseFieldBuilder("topic_save_profile", GraphqlTypes.b(TopicType.INSTANCE.getType()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(Columns.accessors.getVoteId())).b(new VariableArgument("topicId")).a(), (new ArgumentBuilder(Columns.accessors.getBio())).b(new VariableArgument("profileInput")).a()})).e(typeSelections).c());
  }
}
