/*
 * Builds, once at class load, a three-level selection: an "article" entry whose children are "id"
 * and "question", where "question" holds "__typename" plus a "Question" entry filled from
 * PhotoQuery's selections. The innermost list is built first so each outer entry can take the
 * finished inner list. getArticleSelections hands out that shared top list.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.QuestionType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection sets for an article together with its question. */
public final class ArticleSelections2 {

    public static final ArticleSelections2 INSTANCE = new ArticleSelections2();
    private static final List articleSelections;
    private static final List questionIdSelections;
    private static final List questionSelections;

    private ArticleSelections2() {
    }

    static {
        // Reading PhotoQuery.INSTANCE here runs that class's static setup first if it has not yet
        // run, so its selections exist before this array is built.
        n4.x_2[] selectionArr = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(PhotoQuery.INSTANCE.getSelections()).a()};
        questionSelections = CollectionsKt.listOf(selectionArr);
        n4.r_2[] selectionArr2 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("question", QuestionType.Companion.getQuestion()).e(questionSelections).c()};
        questionIdSelections = CollectionsKt.listOf(selectionArr2);
        articleSelections = CollectionsKt.listOf(new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(questionIdSelections).c());
    }

    public final List getArticleSelections() {
        return articleSelections;
    }
}
