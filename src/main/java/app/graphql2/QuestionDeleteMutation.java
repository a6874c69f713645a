/*
 * Assembles at class load a one-entry list for "question_delete", typed by QuestionType's
 * question. It takes one argument keyed by the Columns question id and built from "id". Its
 * selections are "__typename" and a "Question" branch that reuses QuestionDetailSelections.
 */
package app.graphql2;

import app.graphql.selections.QuestionDetailSelections;
import app.schema.Columns;
import app.schema.QuestionType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuestionDeleteMutation {
    public static final QuestionDeleteMutation INSTANCE = new QuestionDeleteMutation();
    private static final List<n4.x_2> questionDeleteFields;
    private static final List<n4.r_2> questionDeleteMutation;

    private QuestionDeleteMutation() {
    }

    static {
        List<n4.x_2> typenameFields;
        List<n4.r_2> mutation;
        typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a()});
        questionDeleteFields = typenameFields;
        // Columns.accessors is read into a local that serves only the argument key below.
        Columns.ColumnAccessors columnAccessors = Columns.accessors;
        mutation = CollectionsKt.listOf(new n4.r_2.a_2("question_delete", QuestionType.Companion.getQuestion()).b(CollectionsKt.listOf(new n4.n_2.a_2(columnAccessors.getQuestionId()).b(new n4.z_2("id")).a())).e(typenameFields).c());
        questionDeleteMutation = mutation;
    }

    /**
     * Returns the list built in the static block.
     */
    public final List<n4.r_2> getQuestionDeleteMutation() {
        return questionDeleteMutation;
    }
}
