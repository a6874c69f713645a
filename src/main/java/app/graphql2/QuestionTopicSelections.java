/*
 * Builds once, at class load, two sibling top-level fields sent together: "question", looked up by
 * the questionId variable, and "topic", looked up by the topicId variable. Each result returns
 * __typename plus a type-specific fragment: ChannelFields for a Question and UserProfileFields for
 * a Topic. Both fragments are built before the fields that use them, and getSelections returns the
 * two fields in that order.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ChannelFields;
import app.graphql.selections.UserProfileFields;
import app.schema.FieldKeys;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;

public final class QuestionTopicSelections {
   public static final QuestionTopicSelections INSTANCE = new QuestionTopicSelections();

   private static final List<Selection> questionTypeSelections;
   private static final List<Selection> topicTypeSelections;
   public static final List selections;

   private QuestionTopicSelections() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // The Question fragment takes its fields from ChannelFields, so a change there changes the
      // shape of the question result.
      Selection[] questionFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Question", AbstractQueueBase.listOf("Question"))).selections(ChannelFields.Companion.getSelections()).build()};
      List questionList = AbstractQueueBase.listOfItems(questionFragment);
      questionTypeSelections = questionList;
      Selection[] topicFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Topic", AbstractQueueBase.listOf("Topic"))).selections(UserProfileFields.Companion.getSelections()).build()};
      topicTypeSelections = AbstractQueueBase.listOfItems(topicFragment);
      // The question takes its id under the key from getRecordId and the topic under the key from
      // getSponsorId, each fed by its own variable. Both fields are nullable, so either can come
      // back null independently of the other.
      ResponseField[] fields = new ResponseField[]{(new ResponseField.Builder("question", QuestionType.Companion.getQuestion())).arguments(AbstractQueueBase.listOf((new Argument.Builder(FieldKeys.Companion.getRecordId())).value(new VariableArgument("questionId")).build())).selections(questionList).build(), (new ResponseField.Builder("topic", TopicType.Companion.getType())).arguments(AbstractQueueBase.listOf((new Argument.Builder(FieldKeys.Companion.getSponsorId())).value(new VariableArgument("topicId")).build())).selections(topicTypeSelections).build()};
      selections = AbstractQueueBase.listOfItems(fields);
   }
}
