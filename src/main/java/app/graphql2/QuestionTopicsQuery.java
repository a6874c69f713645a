/*
 * Builds a static selection tree for a question root, paired with the questionId name under the
 * record id key, which selects the question's id and its topics. The topics entry holds a range
 * paired with before and limit. That range holds a before field and a data list. Each data item is
 * matched on the Topic type name and uses BasicInfoSelections. Lists are built from the inside
 * out, each before the one that includes it.
 */
package app.graphql2;

import app.graphql.selections.BasicInfoSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class QuestionTopicsQuery {
    public static final QuestionTopicsQuery instance = new QuestionTopicsQuery();
    /**
     * Set in its declaration, which runs before the static block because static initializers
     * execute in textual order.
     */
    private static final List topicFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic")).b(BasicInfoSelections.instance.getSelections()).a()});
    private static final List topicPageSelections;
    private static final List rangeSelections;
    private static final List topicsSelections;
    private static final List questionSelections;

    static {
        IdScalarType.Companion idScalarType = IdScalarType.companion;
        topicPageSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", idScalarType.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(TopicType.companion.getType())))).e(topicFragmentFields).c()});
        TopicListType.Companion topicListType = TopicListType.Companion;
        // The before key is paired with the name before here, whereas the search and location
        // trees use beforeId.
        rangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(TopicRangeType.companion.getTopicRangeType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(topicListType.getBefore()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(topicListType.getLimit()).b(new n4.z_2("limit")).a()})).e(topicPageSelections).c());
        topicsSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idScalarType.getIdScalarType())).c(), new n4.r_2.a_2("topics", n4.t_2.b(topicListType.getType())).e(rangeSelections).c()});
        questionSelections = CollectionsKt.listOf(new n4.r_2.a_2("question", QuestionType.companion.getQuestion()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getRecordId()).b(new n4.z_2("questionId")).a())).e(topicsSelections).c());
    }

    private QuestionTopicsQuery() {
    }

    public final List getQuestionSelections() {
        return questionSelections;
    }
}
