/*
 * Fetches one question by the id variable and selects __typename plus the TitleStatusQuery fields
 * under a Question inline fragment. The tree is built once at class load and getOperation returns
 * the stored list.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.TitleStatusQuery;
import app.schema.FieldKeys;
import app.schema.QuestionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class QuestionQuery6 {
  public static final QuestionQuery6 INSTANCE = new QuestionQuery6();
  /**
   * Initialized before the static block, which reads it when building questionSelections.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Question", AbstractQueueBase.e("Question"))).b(TitleStatusQuery.INSTANCE.getSelections()).a()});
  private static final List questionSelections;

  private QuestionQuery6() {
  }

  public final List getOperation() {
    return questionSelections;
  }

  static {
    // The argument key from FieldKeys.getRecordId is paired with the id variable, and it is the
    // only argument.
    questionSelections = AbstractQueueBase.e((new ResponseFieldBuilder("question", QuestionType.Companion.getQuestion())).b(AbstractQueueBase.e((new ArgumentBuilder(FieldKeys.Companion.getRecordId())).b(new VariableArgument("id")).a())).e(typeSelections).c());
  }
}
