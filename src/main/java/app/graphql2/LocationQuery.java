/*
 * Builds the selection tree for a location's article feed. location is chosen by the parent key id
 * set to locationId, and its articles list is paged by beforeId and limit. Each article is read as
 * __typename plus the Article fragment from ArticleFields3. Lists are built from the article shape
 * outward in the static block and shared through INSTANCE and getRootSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.ArticleFields3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class LocationQuery {
    public static final LocationQuery INSTANCE = new LocationQuery();
    private static final List articleFragmentSelections;
    private static final List pagingSelections;
    private static final List rangeSelections;
    private static final List locationSelections;
    public static final List rootSelections;

    private LocationQuery() {
    }

    static {
        articleFragmentSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields3.INSTANCE.getArticleFields()).a()});
        // Only before is read beside data, and no after or count field is selected at any level of
        // this tree.
        pagingSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleType2.Companion.getType())))).e(articleFragmentSelections).c()});
        rangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(ArticleRangeType.Companion.getArticleRange())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ArticleListType.Companion.getBeforeParam()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(ArticleListType.Companion.getLimitParam()).b(new n4.z_2("limit")).a()})).e(pagingSelections).c());
        // The location's id is fetched along with articles. The articles field itself takes no
        // arguments; the paging arguments live on the nested range.
        locationSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType())).e(rangeSelections).c()});
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("location", LocationType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getParentKeyId()).b(new n4.z_2("locationId")).a())).e(locationSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
