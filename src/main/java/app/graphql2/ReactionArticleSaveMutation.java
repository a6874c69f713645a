/*
 * Builds the "reaction_article_save" selection. Its one argument is a map of "target" to the
 * "articleId" name and "action" to the "action" name. Under it sits an "article" entry, which
 * holds "__typename", "id", two "Article" groups and a "reaction" entry. That "reaction" entry in
 * turn holds the ReactionArticleFields selections under "ReactionArticle". The static block builds
 * these from the inside out, so the ReactionArticle list must exist before the article list, and
 * the article list before the top entry.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.ReactionArticleFields;
import app.graphql.selections.ReactionOptionsFragment;
import app.graphql.selections.ReactionSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.ReactionArticleType;
import app.schema.StringType;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Selection set of the "reaction_article_save" mutation. */
public final class ReactionArticleSaveMutation {
    public static final ReactionArticleSaveMutation INSTANCE = new ReactionArticleSaveMutation();
    private static final List querySelections;
    private static final List articleFieldSelections;
    private static final List articleSelections;
    private static final List reactionArticleTypeSelections;

    private ReactionArticleSaveMutation() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("ReactionArticle", CollectionsKt.listOf("ReactionArticle")).b(ReactionArticleFields.INSTANCE.getReactionArticleFields()).a()});
        reactionArticleTypeSelections = typeList;
        // the own reaction is read with both author arguments explicitly null
        List articleList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ReactionOptionsFragment.instance.getReactionFields()).a(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ReactionSelections.INSTANCE.getReactionSelections()).a(), new n4.r_2.a_2("reaction", ReactionArticleType.companion.getReactionArticleType()).a("reactionOwn").b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ArticleType2.Companion.getPageAuthor()).b(null).a(), new n4.n_2.a_2(ArticleType2.Companion.getUserAuthor()).b(null).a()})).e(typeList).c()});
        articleSelections = articleList;
        List articleFieldList = CollectionsKt.listOf(new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(articleList).c());
        articleFieldSelections = articleFieldList;
        // The top-level field and the nested "reaction" entry are both built with
        // ReactionArticleType's type, so the same type appears again two levels down inside
        // "article".
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("reaction_article_save", ReactionArticleType.companion.getReactionArticleType()).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getReaction()).b(MapsKt.mapOf(TuplesKt.to("target", new n4.z_2("articleId")), TuplesKt.to("action", new n4.z_2("action")))).a())).e(articleFieldList).c());
    }

    public final List getSelections() {
        return querySelections;
    }
}
