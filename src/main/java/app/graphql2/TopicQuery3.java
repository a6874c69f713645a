/*
 * Builds once at class load the selection for a "topic" field looked up by the topicId variable,
 * reading __typename and a Topic fragment with TopicFields fields, and returns it from
 * selections().
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.TopicFields;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class TopicQuery3 {
   public static final TopicQuery3 INSTANCE;
   private static final List topicFragmentSelections;
   private static final List topicSelections;

   private TopicQuery3() {
   }

   /**
    * Returns the same one-element list on every call.
    */
   public final List selections() {
      return topicSelections;
   }

   static {
      TopicQuery3 instance = new TopicQuery3();
      INSTANCE = instance;
      // Assigned first because the topic field below uses it as its children.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Topic", AbstractQueueBase.singletonList("Topic"))).selections(TopicFields.INSTANCE.getSelections()).build()});
      topicFragmentSelections = list;
      // The topicId variable is passed under the argument name from getSponsorId; the result type
      // is nullable.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("topic", TopicType.Companion.getType())).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(FieldKeys.companion.getSponsorId())).value(new VariableArgument("topicId")).build())).selections(topicFragmentSelections).build());
      topicSelections = list;
   }
}
