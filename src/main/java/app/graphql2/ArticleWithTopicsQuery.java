/*
 * Builds the selection tree for one article, looked up by articleId, with its Article fields, its
 * origin and its topics. The static block assigns the lists innermost first: topic entries, then
 * the data list, then a range capped by maxTopicPerContent, then the article level that pulls in
 * both origin and topics. The topics field is returned under the alias allTopics and is tied to
 * loadTopics with a false flag. Reordering the assignments would embed lists that are still null.
 */
package app.graphql2;

import app.graphql.selections.ArticleFields3;
import app.graphql.selections.NorroVexFields;
import app.graphql.selections.UserProfileSelections;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.NorroVexType;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ArticleWithTopicsQuery {
    public static final ArticleWithTopicsQuery INSTANCE;
    private static final List<n4.x_2> originFields;
    private static final List<n4.x_2> topicFields;
    private static final List<n4.r_2> dataFields;
    private static final List<n4.r_2> rangeFields;
    private static final List<n4.x_2> articleFields;
    private static final List<n4.r_2> articleSelections;

    private ArticleWithTopicsQuery() {
    }

    static {
        // The instance is made first; its constructor touches none of the lists, so creating it
        // before they exist is harmless.
        ArticleWithTopicsQuery instance = new ArticleWithTopicsQuery();
        INSTANCE = instance;
        // __typename is selected beside the type-conditioned part because only it shows which of
        // the five NorroVex types came back.
        originFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("NorroVex", CollectionsKt.listOf(new String[]{"NorroVexArticle", "NorroVexPage", "NorroVexUser", "NorroVexSeries", "NorroVexQuestion"})).b(NorroVexFields.INSTANCE.getNorroVexFields()).a()});
        // Topic entries pair __typename with a Topic-only part that reuses UserProfileSelections.
        topicFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic")).b(UserProfileSelections.INSTANCE.getSelections()).a()});
        dataFields = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(TopicType.Companion.getType())))).e(topicFields).c());
        // The range takes only a limit, fed from maxTopicPerContent, with no before or after
        // position, so a single window of topics is requested.
        rangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(TopicRangeType.Companion.getTopicRangeType())).b(CollectionsKt.listOf(new n4.n_2.a_2(TopicListType.Companion.getLimit()).b(new n4.z_2("maxTopicPerContent")).a())).e(dataFields).c());
        // The article level mixes __typename, an Article-only part from ArticleFields3, origin
        // read through originFields so its concrete NorroVex type is reported, and topics aliased
        // allTopics and tied to loadTopics.
        articleFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields3.INSTANCE.getArticleFields()).a(), new n4.r_2.a_2("origin", NorroVexType.Companion.getNorroVex()).e(originFields).c(), new n4.r_2.a_2("topics", n4.t_2.b(TopicListType.Companion.getType())).a("allTopics").d(CollectionsKt.listOf(new n4.p_2("loadTopics", false))).e(rangeFields).c()});
        // The article is picked by the FieldKeys id key, whose value comes from articleId.
        articleSelections = CollectionsKt.listOf(new n4.r_2.a_2("article", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getIdField()).b(new n4.z_2("articleId")).a())).e(articleFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return articleSelections;
    }
}
