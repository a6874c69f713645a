/*
 * Provides the selections for fetching one question by the id variable. The question field is
 * nullable, and its contents come from QuestionSubscriptionFields through a Question inline
 * fragment next to __typename. The static initializer builds the fragment and then root, and
 * getSelections returns root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionSubscriptionFields;
import app.schema.FieldKeys;
import app.schema.QuestionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class QuestionQuery2 {

  public static final QuestionQuery2 INSTANCE;
  private static final List questionFragment;
  private static final List root;

  static {
    final QuestionQuery2 obj = new QuestionQuery2();
    INSTANCE = obj;
    // The fragment's only declared type is Question itself, and the fragment must exist before
    // root reads it.
    questionFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("Question",
            AbstractQueueBase.singletonList("Question"))
            .selections(QuestionSubscriptionFields.INSTANCE.getQuestionSubscriptionFields()).build()});
    // The id variable is passed under the argument keyed by FieldKeys.getRecordId(), and the
    // question field is not wrapped in notNull.
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("question", QuestionType.Companion.getQuestion())
            .arguments(AbstractQueueBase.singletonList(
                new Argument.ArgumentBuilder(FieldKeys.companion.getRecordId())
                    .value(new VariableArgument("id")).build()))
            .selections(questionFragment).build());
  }

  private QuestionQuery2() {
  }

  public final List getSelections() {
    return root;
  }
}
