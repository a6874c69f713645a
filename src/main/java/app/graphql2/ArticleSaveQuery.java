/*
 * Holds the nested field lists for the article_save mutation in one shared singleton. The root
 * entry carries the argument map and nests articleFields, which in turn nests the series and topic
 * count lists. Every list is built once when the class is initialized, inner lists before outer
 * ones, and getQuery hands out the root.
 */
package app.graphql2;

import app.graphql.selections.ArticleCreatorSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.IntScalarType;
import app.schema.SeriesListQuery;
import app.schema.StringType;
import app.schema.TopicListType;

import java.util.List;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Compiled response selections of the article save mutation. */
public final class ArticleSaveQuery {
    public static final ArticleSaveQuery INSTANCE = new ArticleSaveQuery();

    private ArticleSaveQuery() {
    }

    /**
     * Holds the same single count field as topicCountFields but is a separate list object. Each
     * list must be declared above the list that nests it, because a static initializer cannot read
     * a field declared further down.
     */
    private static final List seriesCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getType())).c());
    private static final List topicCountFields = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getType())).c());
    /**
     * Puts a plain __typename entry first and an Article entry that reuses the shared article
     * creator selections second. Then come serieses and topics, each narrowed to its count.
     */
    private static final List articleFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleCreatorSelections.INSTANCE.getSelections()).a(), new n4.r_2.a_2("serieses", SeriesListQuery.Companion.getKey()).e(seriesCountFields).c(), new n4.r_2.a_2("topics", n4.t_2.b(TopicListType.Companion.getType())).e(topicCountFields).c()});
    /**
     * The argument keys on the left are fixed names, each paired with a name such as questionId.
     * The options key holds a nested map whose keys can_comment and show_monetize_ad pair with
     * canComment and monetizeWithAds, so a key and its paired name can differ.
     */
    private static final List articleSaveRoot = CollectionsKt.listOf(new n4.r_2.a_2("article_save", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(Columns.accessors.getArticleRef()).b(MapsKt.mapOf(TuplesKt.to("question", new n4.z_2("questionId")), TuplesKt.to("status", new n4.z_2("status")), TuplesKt.to("published_time", new n4.z_2("publishedTime")), TuplesKt.to("blocks", new n4.z_2("blocks")), TuplesKt.to("prototype", new n4.z_2("prototype")), TuplesKt.to("categories", new n4.z_2("categories")), TuplesKt.to("topics", new n4.z_2("topics")), TuplesKt.to("options", MapsKt.mapOf(TuplesKt.to("can_comment", new n4.z_2("canComment")), TuplesKt.to("show_monetize_ad", new n4.z_2("monetizeWithAds")))), TuplesKt.to("series", new n4.z_2("seriesId")), TuplesKt.to("title", new n4.z_2("title")), TuplesKt.to("location", new n4.z_2("locationId")), TuplesKt.to("invest", new n4.z_2("invest")))).a())).e(articleFields).c());

    /**
     * Returns the same list object on every call.
     */
    public final List getQuery() {
        return articleSaveRoot;
    }
}
