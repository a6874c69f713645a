/*
 * Builds a four-level selection for a page's "articles" field. The top entry takes creator, date
 * and status arguments and holds "count" and "range". "range" takes before-id and limit arguments
 * and holds "data" and "before", and "data" holds the per-type list with the ArticleFields5
 * selections under "Article". The static block builds these from the inside out, because each list
 * is passed into the entry that encloses it, and it also keeps each intermediate list in a static
 * field.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.ArticleFields5;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Selection set of a page's "articles" query. */
public final class ArticlesQuery {
    public static final ArticlesQuery INSTANCE = new ArticlesQuery();
    private static final List articleTypeSelections;
    private static final List querySelections;
    private static final List rangeSelections;
    private static final List pageSelections;

    private ArticlesQuery() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields5.INSTANCE.getSelections()).a()});
        articleTypeSelections = typeList;
        // "data" comes before "before" here, while QuestionsQuery, SearchTopicQuery,
        // PageAdminsQuery and UserFeedSelections list "before" first.
        List pageList = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleType2.Companion.getType())))).e(typeList).c(), new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c()});
        pageSelections = pageList;
        // The range arguments pair the ArticleListType before and limit keys with the names
        // "beforeId" and "limit". "count" sits beside "range" in this list rather than inside it.
        List rangeList = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c(), new n4.r_2.a_2("range", n4.t_2.b(ArticleRangeType.Companion.getArticleRange())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ArticleListType.Companion.getBeforeParam()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(ArticleListType.Companion.getLimitParam()).b(new n4.z_2("limit")).a()})).e(pageList).c()});
        rangeSelections = rangeList;
        // The creator argument is a map rather than a single name: "id" maps to the "pageId" name
        // and "type" to the literal "page", so only the id part varies. The date and status
        // arguments use the names "dateBefore" and "status".
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FieldKeys.Companion.getCreatorId()).b(MapsKt.mapOf(TuplesKt.to("id", new n4.z_2("pageId")), TuplesKt.to("type", "page"))).a(), new n4.n_2.a_2(FieldKeys.Companion.getDateBeforeFilter()).b(new n4.z_2("dateBefore")).a(), new n4.n_2.a_2(FieldKeys.Companion.getStatusCheck()).b(new n4.z_2("status")).a()})).e(rangeList).c());
    }

    public final List getSelections() {
        return querySelections;
    }
}
