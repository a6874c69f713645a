/*
 * Assembles at class load a one-entry list for "feedback_question_save", typed by BooleanType
 * through n4.t_2.b, with no selection list passed to e(...).
 */
package app.graphql2;

import app.schema.BooleanType;
import app.schema.Columns;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FeedbackQuestionSaveMutation {
    public static final FeedbackQuestionSaveMutation INSTANCE = new FeedbackQuestionSaveMutation();
    private static final List<n4.r_2> feedbackQuestionSaveMutation;

    private FeedbackQuestionSaveMutation() {
    }

    static {
        List<n4.r_2> mutation;
        // The first argument is keyed by the Columns subscribe accessor yet built from
        // "questionId"; the second is the reason reference, built from "reason".
        mutation = CollectionsKt.listOf(new n4.r_2.a_2("feedback_question_save", n4.t_2.b(BooleanType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getSubscribe()).b(new n4.z_2("questionId")).a(), new n4.n_2.a_2(Columns.accessors.getReasonRef()).b(new n4.z_2("reason")).a()})).c());
        feedbackQuestionSaveMutation = mutation;
    }

    public final List<n4.r_2> getFeedbackQuestionSaveMutation() {
        return feedbackQuestionSaveMutation;
    }
}
