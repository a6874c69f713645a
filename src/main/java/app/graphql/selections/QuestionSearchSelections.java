/*
 * Builds a search result's selection list in three layers. The outer layer has the item's
 * __typename, id and stat_target plus a SearchItemQuestion branch. That branch holds a question
 * field, and under it are __typename and a Question branch reusing QuestionDetailSelections' list.
 * The static block fills the lists innermost first, because each assignment reads the list set
 * just before it, and a list not yet assigned would be read as null.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.QuestionType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class QuestionSearchSelections {
    public static final QuestionSearchSelections INSTANCE = new QuestionSearchSelections();

    private static final List questionSelections;

    private static final List questionWrapperSelections;

    private static final List rootSelections;

    private QuestionSearchSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

    static {
        questionSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a()});

        questionWrapperSelections = CollectionsKt.listOf(new n4.r_2.a_2("question", n4.t_2.b(QuestionType.Companion.getType())).e(questionSelections).c());

        rootSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.s_2.a_2("SearchItemQuestion", CollectionsKt.listOf("SearchItemQuestion")).b(questionWrapperSelections).a()});
    }

}
