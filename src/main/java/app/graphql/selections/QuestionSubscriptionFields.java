/*
 * Builds the selection for a question together with its subscription. It asks for the question's
 * id, status, title and three counts, plus a nested subscribe object with its own id, action and
 * two timestamps. subscribeFields is built first because questionFields nests it.
 * getQuestionSubscriptionFields returns the question list.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.QuestionStatus;
import app.schema.QuestionSubscribeAction;
import app.schema.QuestionSubscribeType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class QuestionSubscriptionFields {
   public static final QuestionSubscriptionFields INSTANCE = new QuestionSubscriptionFields();

   private static final List subscribeFields;
   private static final List questionFields;

   private QuestionSubscriptionFields() {}

   public final List getQuestionSubscriptionFields() {
      return questionFields;
   }

   static {
      // The two timestamps are nullable, so a subscription may come back with neither time set.
      subscribeFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.notNull(QuestionSubscribeAction.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("acknowledged_time", DateType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("last_answered_time", DateType.Companion.getType()).build()});
      // subscribe is nullable. A question with no subscription yields null there, while the
      // question fields still arrive.
      questionFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(QuestionStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("upvote_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("downvote_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("answer_count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType())).build(), new ResponseField.ResponseFieldBuilder("subscribe", QuestionSubscribeType.Companion.getQuestionSubscribe()).selections(subscribeFields).build()});
   }
}
