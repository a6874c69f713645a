/*
 * Builds the selection tree for share_questions, filtered by the origin app key set to originId.
 * Its range is paged, and each entry is read as __typename plus the Article fragment from
 * ArticleFields3. Lists are built from the article shape outward in the static block.
 * rootSelections is private and reached only through INSTANCE.getRootSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.ArticleFields3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ShareQuestionsQuery {
    public static final ShareQuestionsQuery INSTANCE = new ShareQuestionsQuery();
    private static final List articleFragmentSelections;
    private static final List pagingSelections;
    private static final List rangeSelections;
    private static final List rootSelections;

    private ShareQuestionsQuery() {
    }

    static {
        articleFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields3.INSTANCE.getArticleFields()).a()});
        // The paging and fragment shapes match those in LocationQuery, so both trees read articles
        // in the same form.
        pagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleType2.Companion.getType())))).e(articleFragmentSelections).c()});
        // Unlike LocationQuery, the before argument here takes its value from the name before
        // rather than beforeId. Callers of the two queries must therefore supply differently named
        // values.
        rangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(ArticleRangeType.Companion.getArticleRange())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ArticleListType.Companion.getBeforeParam()).b(new n4.z_2("before")).a(), new n4.n_2.a_2(ArticleListType.Companion.getLimitParam()).b(new n4.z_2("limit")).a()})).e(pagingSelections).c());
        // the share_questions field is returned under the "articles" alias
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("share_questions", n4.t_2.b(ArticleListType.Companion.getType())).a("articles").b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getOriginApp()).b(new n4.z_2("originId")).a())).e(rangeSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
