/*
 * Builds the selection list for a "topic" given by the "topicId" variable, together with the
 * topic's id and its "questions". The questions are read through a "range" paged by "beforeId" and
 * "limit". The range holds a nullable "before" and the "data" list of Question items. The static
 * initializer builds from the Question fields outward, reusing one local list and storing each
 * level in a field; getSelections returns only the root.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionDetailSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.QuestionListTypes;
import app.schema.QuestionRangeType;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.TopicType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for a "topic" and its questions, paged by beforeId and limit.
public final class TopicQuestionsQuery {
   @NotNull
   public static final TopicQuestionsQuery INSTANCE = new TopicQuestionsQuery();
   @NotNull
   private static final List<Selection> questionTypeSelections;
   @NotNull
   private static final List<ResponseField> questionBeforeDataSelections;
   @NotNull
   private static final List<Selection> rangeQuestionSelections;
   @NotNull
   private static final List<ResponseField> topicQuestionsSelections;
   @NotNull
   private static final List<? extends ResponseField> topicSelections;

   private TopicQuestionsQuery() {
   }

   @NotNull
   public final List getSelections() {
      return topicSelections;
   }

   static {
      // Question fields come from QuestionDetailSelections, the same set QuestionSaveMutation
      // reads, under an inline fragment on "Question".
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Question", AbstractQueueBase.singletonList("Question")).selections(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).build()});
      questionTypeSelections = selections;
      // "data" is a non-null list of non-null questions, and "before" is nullable.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(QuestionType.Companion.getQuestion())))).selections(selections).build()});
      questionBeforeDataSelections = selections;
      // Both paging values come from variables; the argument keys come from QuestionListTypes.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(QuestionRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(QuestionListTypes.Companion.getBeforeArgument()).value(new VariableArgument("beforeId")).build(), new Argument.ArgumentBuilder(QuestionListTypes.Companion.getLimitArgument()).value(new VariableArgument("limit")).build()})).selections(selections).build());
      rangeQuestionSelections = selections;
      // "questions" takes no arguments of its own, because paging lives on its "range"; "id" is
      // read beside it as non-null.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("questions", GraphqlTypes.nonNull(QuestionListTypes.Companion.getQuestionListType())).selections(selections).build()});
      topicQuestionsSelections = selections;
      // "topic" is nullable, and "topicId" is passed under the argument key from
      // FieldKeys.companion.getSponsorId.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("topic", TopicType.Companion.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getSponsorId()).value(new VariableArgument("topicId")).build())).selections(selections).build());
      topicSelections = root;
   }
}
