/*
 * Selects a question subscription record: its id, the question it concerns, the subscribe action
 * and two optional timestamps. The question entry nests __typename plus a Question fragment whose
 * fields come from QuestionSubscriptionFields when this class loads. The static block runs after
 * the questionFragmentFields initializer, so that list is set before selections nests it.
 */
package app.graphql.selections;

import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.QuestionSubscribeAction;
import app.schema.QuestionType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuestionStatusSelections {
   public static final QuestionStatusSelections INSTANCE = new QuestionStatusSelections();
   private static final List questionFragmentFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Question", CollectionsKt.listOf("Question"))).b(QuestionSubscriptionFields.INSTANCE.getQuestionSubscriptionFields()).a()});
   private static final List selections;

   static {
      selections = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("question", n4.t_2.b(QuestionType.Companion.getQuestion()))).e(questionFragmentFields).c(), (new n4.r_2.a_2("action", n4.t_2.b(QuestionSubscribeAction.Companion.getType()))).c(), (new n4.r_2.a_2("acknowledged_time", DateType.Companion.getType())).c(), (new n4.r_2.a_2("last_answered_time", DateType.Companion.getType())).c()});
   }

   private QuestionStatusSelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
