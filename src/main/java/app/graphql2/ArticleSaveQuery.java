package app.graphql2;

import app.graphql.selections.ArticleCreatorSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.IntScalarType;
import app.schema.SeriesListQuery;
import app.schema.StringType;
import app.schema.TopicListType;

import java.util.List;

/** Compiled response selections of the article save mutation. */
public final class ArticleSaveQuery {
    public static final ArticleSaveQuery INSTANCE = new ArticleSaveQuery();

    private ArticleSaveQuery() {
    }

    private static final List seriesCountFields = ej0.t_2.e(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getType())).c());
    private static final List topicCountFields = ej0.t_2.e(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getType())).c());
    /**
     * Besides the ArticleCreatorSelections for "Article", only the counts of serieses and topics
     * are read, through two identical count lists.
     */
    private static final List articleFields = ej0.t_2.p(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", ej0.t_2.e("Article")).b(ArticleCreatorSelections.INSTANCE.getSelections()).a(), new n4.r_2.a_2("serieses", SeriesListQuery.Companion.getKey()).e(seriesCountFields).c(), new n4.r_2.a_2("topics", n4.t_2.b(TopicListType.Companion.getType())).e(topicCountFields).c()});
    /**
     * The single argument is a nested map in which each key takes a camelCase name: "question"
     * takes "questionId" and "location" takes "locationId". options nests its own map, where
     * show_monetize_ad takes "monetizeWithAds". A key and its name are separate strings, so
     * renaming one leaves the other unchanged.
     */
    private static final List articleSaveRoot = ej0.t_2.e(new n4.r_2.a_2("article_save", ArticleType2.Companion.getType()).b(ej0.t_2.e(new n4.n_2.a_2(Columns.accessors.getArticleRef()).b(ej0.o0_2.m(dj0.r_2.a("question", new n4.z_2("questionId")), dj0.r_2.a("status", new n4.z_2("status")), dj0.r_2.a("published_time", new n4.z_2("publishedTime")), dj0.r_2.a("blocks", new n4.z_2("blocks")), dj0.r_2.a("prototype", new n4.z_2("prototype")), dj0.r_2.a("categories", new n4.z_2("categories")), dj0.r_2.a("topics", new n4.z_2("topics")), dj0.r_2.a("options", ej0.o0_2.m(dj0.r_2.a("can_comment", new n4.z_2("canComment")), dj0.r_2.a("show_monetize_ad", new n4.z_2("monetizeWithAds")))), dj0.r_2.a("series", new n4.z_2("seriesId")), dj0.r_2.a("title", new n4.z_2("title")), dj0.r_2.a("location", new n4.z_2("locationId")), dj0.r_2.a("invest", new n4.z_2("invest")))).a())).e(articleFields).c());

    public final List getQuery() {
        return articleSaveRoot;
    }
}
