/*
 * Assembles at class load a one-entry list for "question", typed by QuestionType's question. It
 * takes one argument keyed by the FieldKeys record id and built from "questionId". Its selections
 * are "__typename" and a "Question" branch that reuses ChannelFields selections.
 */
package app.graphql2;

import app.graphql.selections.ChannelFields;
import app.schema.FieldKeys;
import app.schema.QuestionType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuestionQuery3 {
    private static final List<n4.x_2> questionFields;
    public static final QuestionQuery3 INSTANCE = new QuestionQuery3();
    private static final List<n4.r_2> questionQuery;

    private QuestionQuery3() {
    }

    static {
        List<n4.x_2> typenameFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(ChannelFields.INSTANCE.getSelections()).a()});
        questionFields = typenameFields;
        questionQuery = CollectionsKt.listOf(new n4.r_2.a_2("question", QuestionType.Companion.getQuestion()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getRecordId()).b(new n4.z_2("questionId")).a())).e(typenameFields).c());
    }

    /**
     * Returns the same list on each call.
     */
    public final List<n4.r_2> getQuestionQuery() {
        return questionQuery;
    }
}
