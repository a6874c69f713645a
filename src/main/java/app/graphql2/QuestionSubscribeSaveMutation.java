/*
 * Builds once at class load the selection for the "question_subscribe_save" mutation field, which
 * takes the questionSubscribeInput variable. The result is read as its id, the question through a
 * Question fragment with QuestionDetailSelections fields, and the subscriber's id and
 * unacknowledged question-subscribe count. The static block builds the two child lists first,
 * because the third list nests both and the root nests the third.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionDetailSelections;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.QuestionSubscribeType;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class QuestionSubscribeSaveMutation {
   public static final QuestionSubscribeSaveMutation INSTANCE;
   private static final List questionFragmentSelections;
   private static final List questionIdSelections;
   private static final List questionSubscribeSelections;
   private static final List questionSubscribeSaveSelections;

   private QuestionSubscribeSaveMutation() {
   }

   /**
    * Returns the same prebuilt list on every call.
    */
   public final List selections() {
      return questionSubscribeSaveSelections;
   }

   static {
      QuestionSubscribeSaveMutation instance = new QuestionSubscribeSaveMutation();
      INSTANCE = instance;
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Question", AbstractQueueBase.singletonList("Question"))).selections(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).build()});
      questionFragmentSelections = list;
      // Selected on the subscriber, not on the question; the count is nullable while id is
      // not-null.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("question_subscribe_unacknowledged_count", IntScalarType.companion.getIntScalarType())).build()});
      questionIdSelections = list;
      // Three children: the subscription id, the question and the subscriber, all three typed
      // not-null.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("question", GraphqlTypes.notNull(QuestionType.Companion.getQuestion()))).selections(questionFragmentSelections).build(), (new ResponseField.ResponseFieldBuilder("subscriber", GraphqlTypes.notNull(UserType.Companion.getType()))).selections(questionIdSelections).build()});
      questionSubscribeSelections = list;
      // The root result type is not wrapped in notNull, so the mutation may return null even
      // though its children are required.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("question_subscribe_save", QuestionSubscribeType.Companion.getQuestionSubscribe())).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(Columns.accessors.getSubscribe())).value(new VariableArgument("questionSubscribeInput")).build())).selections(questionSubscribeSelections).build());
      questionSubscribeSaveSelections = list;
   }
}
