/*
 * Builds the selection list for "question_save", whose only argument is the "questionInput"
 * variable. The static initializer builds the "count" list first, then the question-level list
 * that uses it, and last the root field. getSelections returns the root.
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
import app.schema.IntScalarType;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for the "question_save" mutation, including the topic count.
public final class QuestionSaveMutation {
   @NotNull
   public static final QuestionSaveMutation INSTANCE = new QuestionSaveMutation();
   @NotNull
   private static final List<ResponseField> countSelections;
   @NotNull
   private static final List<Selection> topicsSelections;
   @NotNull
   private static final List<? extends Selection> questionSaveSelections;

   private QuestionSaveMutation() {
   }

   @NotNull
   public final List getSelections() {
      return questionSaveSelections;
   }

   static {
      // Only the topic count is read; no topic items are selected.
      List selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
      countSelections = selections;
      // The question-level list has three entries: __typename, an inline fragment on "Question"
      // with the QuestionDetailSelections fields, and "topics". "topics" sits outside the
      // fragment, directly on the result.
      selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Question", AbstractQueueBase.singletonList("Question")).selections(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).build(), new ResponseField.ResponseFieldBuilder("topics", GraphqlTypes.nonNull(TopicListType.Companion.getType())).selections(countSelections).build()});
      topicsSelections = selections;
      // "question_save" returns a nullable Question. The whole input object comes from the
      // variable, and no fixed values are set here.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("question_save", QuestionType.Companion.getQuestion()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(Columns.accessors.getQuestion()).value(new VariableArgument("questionInput")).build())).selections(selections).build());
      questionSaveSelections = root;
   }
}
