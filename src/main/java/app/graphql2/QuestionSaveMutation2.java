/*
 * Sends question_save with two variable arguments, id and questionInput. It reads the saved
 * question's __typename plus the QuestionDetailSelections fields under a Question inline fragment,
 * and the tree is built once when the class loads.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionDetailSelections;
import app.schema.Columns;
import app.schema.QuestionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class QuestionSaveMutation2 {
  public static final QuestionSaveMutation2 INSTANCE = new QuestionSaveMutation2();
  /**
   * Attaches the QuestionDetailSelections field list, which differs from the TitleStatusQuery list
   * that the single-question query uses.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Question", AbstractQueueBase.e("Question"))).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a()});
  private static final List questionSaveSelections;

  private QuestionSaveMutation2() {
  }

  public final List getOperation() {
    return questionSaveSelections;
  }

  static {
    // The key from Columns.accessors.getSessionId carries the id variable and the getQuestion key
    // carries questionInput; both values come from the caller.
    questionSaveSelections = AbstractQueueBase.e((new ResponseFieldBuilder("question_save", QuestionType.Companion.getQuestion())).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(Columns.accessors.getSessionId())).b(new VariableArgument("id")).a(), (new ArgumentBuilder(Columns.accessors.getQuestion())).b(new VariableArgument("questionInput")).a()})).e(typeSelections).c());
  }
}
