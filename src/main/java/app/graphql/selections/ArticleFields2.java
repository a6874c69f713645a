/*
 * Builds, once at class load, a fixed tree of GraphQL field selections for an article and returns
 * it from the singleton's getSelections. The static block builds the child lists first (creator,
 * the category chain, location, invest) and then nests them under the article's own fields. Each
 * child list must therefore be built earlier in the block than the line that embeds it. The
 * creator, category and invest branches each pair a __typename field with a type-conditioned
 * branch that reuses another selection class's list.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AccountType;
import app.schema.ArticleCategoryListVariables;
import app.schema.ArticleCategoryRangeType;
import app.schema.ArticleCategoryType;
import app.schema.ArticleType;
import app.schema.BookmarkAction;
import app.schema.BookmarkArticleType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.InvestType;
import app.schema.LocationType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Compiled selections of an article with its creator, first category, location and invest. */
public final class ArticleFields2 {
    /**
     * The only instance, since the constructor is private; every caller shares it and the static
     * lists behind it.
     */
    public static final ArticleFields2 INSTANCE = new ArticleFields2();
    private static final List articleSelections;
    /**
     * Static initializers run in textual order, so this list is set before the static block below
     * reads it for the bookmark field.
     */
    private static final List bookmarkSelections = CollectionsKt.listOf(new n4.r_2.a_2("action", n4.t_2.b(BookmarkAction.Companion.getType())).c());

    private ArticleFields2() {
    }

    /**
     * Returns the top-level list built in the static block; every caller gets the same list
     * object.
     */
    public final List getSelections() {
        return this.articleSelections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        // The creator branch is conditioned on Account with possible types User and Page, and
        // reuses PageOrUserSelections' list; reading that INSTANCE starts its class initialisation
        // if it has not run yet.
        List list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Account", CollectionsKt.listOf(new String[]{"User", "Page"})).b(PageOrUserSelections.INSTANCE.getSelections()).a()});
        List creatorSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("ArticleCategory", CollectionsKt.listOf("ArticleCategory")).b(TopicSelections.INSTANCE.getFields()).a()});
        List categorySelections = list;
        // The category chain is built inside out: the category fragment is wrapped as 'data' here,
        // then 'data' is wrapped in 'range'.
        list = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleCategoryType.Companion.getType())))).e(categorySelections).c());
        List categoriesDataSelections = list;
        // The range field carries one argument, the one given by getLimitArgument, set to 1.
        list = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(ArticleCategoryRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(ArticleCategoryListVariables.Companion.getLimitArgument()).b(1).a())).e(categoriesDataSelections).c());
        List categoriesRangeSelections = list;
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("name", n4.t_2.b(stringType.getType())).c()});
        List locationSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Invest", CollectionsKt.listOf("Invest")).b(InvestFields.INSTANCE.getFields()).a()});
        List investSelections = list;
        // Top-level article fields; bookmark, creator, categories, location and invest each embed
        // a child list built above.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("type", n4.t_2.b(ArticleType.Companion.getType())).c(), new n4.r_2.a_2("published_time", DateType.Companion.getType()).c(), new n4.r_2.a_2("qualified_time", DateType.Companion.getType()).c(), new n4.r_2.a_2("bookmark", BookmarkArticleType.Companion.getType()).e(bookmarkSelections).c(), new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType())).e(creatorSelections).c(), new n4.r_2.a_2("categories", n4.t_2.b(ArticleCategoryListVariables.Companion.getType())).e(categoriesRangeSelections).c(), new n4.r_2.a_2("location", LocationType.Companion.getType()).e(locationSelections).c(), new n4.r_2.a_2("invest", InvestType.Companion.getType()).e(investSelections).c()});
        articleSelections = list;
    }
}
