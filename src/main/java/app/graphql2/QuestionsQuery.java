/*
 * Builds the "questions" selection with creator and date arguments. Inside it sits "range" with
 * before-id and limit arguments, then "before" and "data". Under "data" is the per-type list with
 * the QuestionDetailSelections fields under "Question". The static block builds the lists
 * innermost first and keeps each in a static field, but only the outermost one is returned.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.QuestionDetailSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.QuestionListTypes;
import app.schema.QuestionRangeType;
import app.schema.QuestionType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "questions" query. */
public final class QuestionsQuery {
    public static final QuestionsQuery INSTANCE = new QuestionsQuery();
    private static final List questionTypeSelections;
    private static final List pageSelections;
    private static final List rangeSelections;
    private static final List querySelections;

    private QuestionsQuery() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a()});
        questionTypeSelections = typeList;
        List pageList = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(QuestionType.Companion.getQuestion())))).e(typeList).c()});
        pageSelections = pageList;
        // The range pairs the QuestionListTypes before and limit arguments with the names
        // "beforeId" and "limit", as ArticlesQuery and SearchTopicQuery do.
        List rangeList = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(QuestionRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(QuestionListTypes.Companion.getBeforeArgument()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(QuestionListTypes.Companion.getLimitArgument()).b(new n4.z_2("limit")).a()})).e(pageList).c());
        rangeSelections = rangeList;
        // The creator argument takes the plain name "id", not a map as in ArticlesQuery, and the
        // date argument uses "dateBefore".
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("questions", n4.t_2.b(QuestionListTypes.Companion.getQuestionListType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FieldKeys.Companion.getCreator()).b(new n4.z_2("id")).a(), new n4.n_2.a_2(FieldKeys.Companion.getDateBefore()).b(new n4.z_2("dateBefore")).a()})).e(rangeList).c());
    }

    public final List getSelections() {
        return querySelections;
    }
}
