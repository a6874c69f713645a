/*
 * Builds the selection for one topic picked by topicId. It reads the topic's id plus its articles,
 * whose range, bounded by beforeId and limit, returns a before value and a data list of articles
 * with __typename and ArticleFields3. The static block assigns the lists innermost first.
 */
package app.graphql2;

import app.graphql.selections.ArticleFields3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.TopicType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TopicArticlesQuery {
    public static final TopicArticlesQuery INSTANCE;
    private static final List<n4.x_2> articleFields;
    private static final List<n4.r_2> beforeDataFields;
    private static final List<n4.r_2> rangeFields;
    private static final List<n4.r_2> topicFields;
    private static final List<n4.r_2> topicSelections;

    private TopicArticlesQuery() {
    }

    static {
        // The instance is made before the lists; its constructor does not read them.
        TopicArticlesQuery instance = new TopicArticlesQuery();
        INSTANCE = instance;
        // __typename sits beside the Article-only part so the concrete type can be checked first.
        articleFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields3.INSTANCE.getArticleFields()).a()});
        beforeDataFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("before", IdScalarType.Companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleType2.Companion.getType())))).e(articleFields).c()});
        // The argument keys come from ArticleListType, and their values from beforeId and limit.
        rangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(ArticleRangeType.Companion.getArticleRange())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(ArticleListType.Companion.getBeforeParam()).b(new n4.z_2("beforeId")).a(), new n4.n_2.a_2(ArticleListType.Companion.getLimitParam()).b(new n4.z_2("limit")).a()})).e(beforeDataFields).c());
        // The topic's own id is read next to the articles list.
        topicFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType())).e(rangeFields).c()});
        // The topic is keyed by FieldKeys.getSponsorId, with the value fed from topicId.
        topicSelections = CollectionsKt.listOf(new n4.r_2.a_2("topic", TopicType.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getSponsorId()).b(new n4.z_2("topicId")).a())).e(topicFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return topicSelections;
    }
}
