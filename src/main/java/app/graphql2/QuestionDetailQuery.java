/*
 * Builds the selection for one question, returning __typename plus the ItemActionSelections fields
 * for Question results.
 */
package app.graphql2;

import app.graphql.selections.ItemActionSelections;
import app.schema.FieldKeys;
import app.schema.QuestionType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuestionDetailQuery {
    /**
     * INSTANCE is created in its initializer before the static block; the empty constructor makes
     * that order harmless.
     */
    public static final QuestionDetailQuery INSTANCE = new QuestionDetailQuery();
    private static final List<n4.x_2> questionFields;
    private static final List<n4.r_2> questionSelections;

    private QuestionDetailQuery() {
    }

    static {
        questionFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(ItemActionSelections.INSTANCE.getFields()).a()});
        // The argument key is FieldKeys.getRecordId, and its value comes from the name id.
        questionSelections = CollectionsKt.listOf(new n4.r_2.a_2("question", QuestionType.Companion.getQuestion()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getRecordId()).b(new n4.z_2("id")).a())).e(questionFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return questionSelections;
    }
}
