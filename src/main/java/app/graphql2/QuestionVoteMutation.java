/*
 * Builds a static selection tree for the question_vote_save root, paired with the voteInput name
 * under the vote column accessor. Under the root it selects a question entry, whose Question-typed
 * group uses QuestionDetailSelections.
 */
package app.graphql2;

import app.graphql.selections.QuestionDetailSelections;
import app.schema.Columns;
import app.schema.QuestionType;
import app.schema.QuestionVoteType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuestionVoteMutation {
    public static final QuestionVoteMutation instance = new QuestionVoteMutation();
    private static final List questionFragmentFields;
    private static final List questionSelections;
    /**
     * Public, and also returned by getVoteSelections. Both give the same list.
     */
    public static final List voteSelections;

    static {
        // Only the Question type name is listed, so the detail fields apply to Question items
        // alone.
        List questionTypes = CollectionsKt.listOf("Question");
        var stringType = StringType.Companion;
        questionFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Question", questionTypes).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a()});
        var questionType = QuestionType.companion;
        questionSelections = CollectionsKt.listOf(new n4.r_2.a_2("question", n4.t_2.b(questionType.getQuestion())).e(questionFragmentFields).c());
        var questionVoteType = QuestionVoteType.Companion;
        voteSelections = CollectionsKt.listOf(new n4.r_2.a_2("question_vote_save", n4.t_2.b(questionVoteType.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getVote()).b(new n4.z_2("voteInput")).a())).e(questionSelections).c());
    }

    private QuestionVoteMutation() {
    }

    public final List getVoteSelections() {
        return voteSelections;
    }
}
