/*
 * Builds, once when the class loads, the selection tree for one article picked by articleId,
 * together with one page of its reactions. That page holds the reaction count and a range window
 * bounded by after, before and limit. Its data entries are ReactionArticle items with __typename
 * plus the shared ActionFields. Each list embeds the list declared just before it, and
 * getSelections hands out the finished top-level list.
 */
package app.graphql2;

import app.graphql.selections.ActionFields;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.ReactionArticleListType;
import app.schema.ReactionArticleRangeType;
import app.schema.ReactionArticleType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ArticleReactionsQuery2 {
    /**
     * The constructor reads none of the lists, so creating the instance before they are assigned
     * does no harm.
     */
    public static final ArticleReactionsQuery2 INSTANCE = new ArticleReactionsQuery2();
    /**
     * Innermost level: __typename sits beside a ReactionArticle-only part, so a reader can check
     * the concrete type before using the action fields.
     */
    private static final List<n4.x_2> articleFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("ReactionArticle", CollectionsKt.listOf("ReactionArticle")).b(ActionFields.INSTANCE.getFields()).a()});
    /**
     * The window's contents are a before value beside the data list of reaction articles.
     */
    private static final List<n4.r_2> beforeDataFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.Companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ReactionArticleType.Companion.getReactionArticleType())))).e(articleFields).c()});
    private static final List<n4.r_2> reactionsRangeFields;
    private static final List<n4.r_2> reactionsFields;
    private static final List<n4.r_2> articleSelections;

    private ArticleReactionsQuery2() {
    }

    static {
        // Static initializers run in text order, so the field initializers above have already set
        // articleFields and beforeDataFields here. Moving these assignments ahead of them would
        // embed null lists. The range takes after, before and limit, each fed from a value of the
        // same name.
        reactionsRangeFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("range", n4.t_2.b(ReactionArticleRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ReactionArticleListType.Companion.getAfter()).b(new n4.z_2("after")).a(), new n4.n_2.a_2(ReactionArticleListType.Companion.getBefore()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(ReactionArticleListType.Companion.getLimit()).b(new n4.z_2("limit")).a()})).e(beforeDataFields).c()});
        reactionsFields = CollectionsKt.listOf(new n4.r_2.a_2("reactions", n4.t_2.b(ReactionArticleListType.Companion.getType())).e(reactionsRangeFields).c());
        // Top level: the article is picked by its id key, fed from articleId, and wraps the
        // reactions field.
        articleSelections = CollectionsKt.listOf(new n4.r_2.a_2("article", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getIdField()).b(new n4.z_2("articleId")).a())).e(reactionsFields).c());
    }

    /**
     * Each call returns the same list object built at class load, shared by every caller.
     */
    public final List<n4.r_2> getSelections() {
        return articleSelections;
    }
}
