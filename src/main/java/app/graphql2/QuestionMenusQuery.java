/*
 * Builds the question_menus selection tree once, when the class loads. The root nests range, range
 * nests data, and data nests the QuestionMenu entry, which reuses the shared topic selections. The
 * root takes no arguments, and getQuery returns that same root list each time.
 */
package app.graphql2;

import app.graphql.selections.TopicFields2;
import app.schema.QuestionMenuListType;
import app.schema.QuestionMenuRangeType;
import app.schema.QuestionMenuType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the question menus query. */
public final class QuestionMenusQuery {
    public static final QuestionMenusQuery INSTANCE = new QuestionMenusQuery();

    private QuestionMenusQuery() {
    }

    private static final List questionMenuFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("QuestionMenu", CollectionsKt.listOf("QuestionMenu")).b(TopicFields2.INSTANCE.getTopicSelections()).a()});
    private static final List dataFields = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(QuestionMenuType.Companion.getType())))).e(questionMenuFields).c());
    /**
     * Sets the limit to the literal 50 instead of pairing it with a name, so every use of this
     * tree carries the same limit. Changing the number here affects every caller of getQuery.
     */
    private static final List rangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(QuestionMenuRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(QuestionMenuListType.Companion.getLimit()).b(50).a())).e(dataFields).c());
    private static final List questionMenusRoot = CollectionsKt.listOf(new n4.r_2.a_2("question_menus", n4.t_2.b(QuestionMenuListType.Companion.getQuestionMenuListType())).e(rangeFields).c());

    public final List getQuery() {
        return questionMenusRoot;
    }
}
