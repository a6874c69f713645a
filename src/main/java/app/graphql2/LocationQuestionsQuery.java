/*
 * Builds a query for the questions attached to one location. The root "location" field takes the
 * locationId variable and is nullable. Inside it, the location's id sits next to a non-null
 * "questions" list, which is paged through "range" with the beforeId and limit variables. Each
 * page returns a before cursor and a [Question!]! data list. Its items are read through __typename
 * and a Question fragment that reuses QuestionDetailSelections. Lists go from innermost to root in
 * the static block.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.QuestionDetailSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.QuestionListTypes;
import app.schema.QuestionRangeType;
import app.schema.QuestionType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class LocationQuestionsQuery {
    public static final LocationQuestionsQuery INSTANCE = new LocationQuestionsQuery();
    private static final List questionFragmentSelections;
    private static final List pagingSelections;
    private static final List rangeSelections;
    private static final List locationSelections;
    private static final List rootSelections;

    static {
        questionFragmentSelections = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Question", AbstractQueueBase.singletonList("Question"))).selections(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).build()});
        // data and its elements are non-null, while before is a nullable id.
        pagingSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.Builder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(QuestionType.Companion.getQuestion()))))).selections(questionFragmentSelections).build()});
        // The variable here is named beforeId, while the argument key comes from
        // QuestionListTypes. The operation must therefore declare a variable named beforeId, not
        // before.
        rangeSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("range", GraphqlTypes.notNull(QuestionRangeType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.Builder(QuestionListTypes.Companion.getBeforeArgument())).value(new VariableArgument("beforeId")).build(), (new Argument.Builder(QuestionListTypes.Companion.getLimitArgument())).value(new VariableArgument("limit")).build()})).selections(pagingSelections).build());
        // Reading id alongside questions gives the location object an identifier in the response.
        locationSelections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.Builder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.Builder("questions", GraphqlTypes.notNull(QuestionListTypes.Companion.getQuestionListType()))).selections(rangeSelections).build()});
        rootSelections = AbstractQueueBase.singletonList((new ResponseField.Builder("location", LocationType.companion.getType())).arguments(AbstractQueueBase.singletonList((new Argument.Builder(FieldKeys.companion.getParentKeyId())).value(new VariableArgument("locationId")).build())).selections(locationSelections).build());
    }

    private LocationQuestionsQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
