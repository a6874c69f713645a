/*
 * Defines a query that fetches one question by id and reads only its id and modification time. The
 * static initializer builds the two-field list and then the root "question" field keyed by the
 * "questionId" variable. getSelections returns that root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.DateType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.QuestionType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class QuestionQuery4 {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final QuestionQuery4 instance = new QuestionQuery4();

  private static final List rootSelections;

  /**
   * Selections of the question: "id" and "modified_time", both non-null.
   */
  private static final List questionSelections;

  private QuestionQuery4() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new ResponseField[] { new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("modified_time", GraphqlTypes.nonNull(DateType.Companion.getType())).build() });
    questionSelections = __typenameSelections;
    // The question field is nullable, so a missing question can come back as null instead of an
    // object. Its key argument comes from FieldKeys.getRecordId.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("question", QuestionType.Companion.getQuestion()))
                    .arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getRecordId()))
                    .value(new VariableArgument("questionId"))
                    .build()))
              .selections(__typenameSelections)
              .build());
    rootSelections = selections;
  }
}
