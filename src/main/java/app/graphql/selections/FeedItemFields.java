/*
 * Assembles, once at class load, a nested description of feed items: a common head of
 * "__typename", "id" and "stat_target", followed by five branches keyed FeedItemArticle,
 * FeedItemPage, FeedItemUser, FeedItemSeries and FeedItemQuestion. Each branch wraps a one-entry
 * *Query list (article, page, user, series or question). That list's nested list pairs
 * "__typename" with a single type-named entry that takes its selections from another selections
 * object. The static block builds inner lists before the lists that read them, and reordering
 * would give an outer list a null. getFeedItemFields returns the same shared list to every caller.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleAuthorizationType;
import app.schema.ArticleType2;
import app.schema.BooleanType;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.QuestionType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

public final class FeedItemFields {
    public static final FeedItemFields INSTANCE = new FeedItemFields();
    private static final List<n4.x_2> permissionFields;
    private static final List<n4.x_2> articleAuthFields;
    private static final List<n4.x_2> articleQuery;
    private static final List<n4.x_2> pageFields;
    private static final List<n4.x_2> pageQuery;
    private static final List<n4.x_2> userFields;
    private static final List<n4.x_2> userQuery;
    private static final List<n4.x_2> seriesFields;
    private static final List<n4.x_2> seriesQuery;
    private static final List<n4.x_2> questionFields;
    private static final List<n4.x_2> questionQuery;
    private static final List<n4.x_2> feedItemFields;

    static {
        // Three entries, can_edit, can_delete and can_feedback, each built over BooleanType. This
        // list must come before articleAuthFields, which nests it under "auth".
        permissionFields = CollectionsKt.listOf(new n4.r_2[]{
                new n4.r_2.a_2("can_edit", n4.t_2.b(BooleanType.Companion.getType())).c(),
                new n4.r_2.a_2("can_delete", n4.t_2.b(BooleanType.Companion.getType())).c(),
                new n4.r_2.a_2("can_feedback", n4.t_2.b(BooleanType.Companion.getType())).c()});
        // Besides "__typename" and the "Article" entry fed by PostFragment, this list holds
        // "auth". Only "auth" gets an extra two-element list, built from ArticleType2's page and
        // user filters and tagged "asPage" and "asUser", before permissionFields is nested under
        // it.
        articleAuthFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(PostFragment.INSTANCE.getPostFields()).a(),
                new n4.r_2.a_2("auth", ArticleAuthorizationType.Companion.getType())
                        .b(CollectionsKt.listOf(new n4.n_2[]{
                                new n4.n_2.a_2(ArticleType2.Companion.getPageFilter()).b(new n4.z_2("asPage")).a(),
                                new n4.n_2.a_2(ArticleType2.Companion.getUserFilter()).b(new n4.z_2("asUser")).a()
                        })).e(permissionFields).c()});
        articleQuery = CollectionsKt.listOf(new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(articleAuthFields).c());
        // The page, user, series and question pairs share one shape: a "__typename" entry plus one
        // entry whose key matches its one-name list. Their nested selections come from PageFields,
        // PhotoProfileSelections2, SeriesSelections4 and QuestionDetailSelections respectively.
        pageFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(PageFields.INSTANCE.getPageFields()).a()});
        pageQuery = CollectionsKt.listOf(new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageFields).c());
        userFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(PhotoProfileSelections2.INSTANCE.getFields()).a()});
        userQuery = CollectionsKt.listOf(new n4.r_2.a_2("user", n4.t_2.b(UserType.Companion.getType())).e(userFields).c());
        seriesFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Series", CollectionsKt.listOf("Series")).b(SeriesSelections4.INSTANCE.getSeriesSelections()).a()});
        seriesQuery = CollectionsKt.listOf(new n4.r_2.a_2("series", n4.t_2.b(SeriesType.Companion.getType())).e(seriesFields).c());
        questionFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a()});
        questionQuery = CollectionsKt.listOf(new n4.r_2.a_2("question", n4.t_2.b(QuestionType.Companion.getQuestion())).e(questionFields).c());
        // The three head entries come before the branches, and each branch name is both the key
        // and the only element of its name list. Adding a feed item kind therefore takes one new
        // line here plus its *Query list built above.
        feedItemFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(),
                new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(),
                new n4.s_2.a_2("FeedItemArticle", CollectionsKt.listOf("FeedItemArticle")).b(articleQuery).a(),
                new n4.s_2.a_2("FeedItemPage", CollectionsKt.listOf("FeedItemPage")).b(pageQuery).a(),
                new n4.s_2.a_2("FeedItemUser", CollectionsKt.listOf("FeedItemUser")).b(userQuery).a(),
                new n4.s_2.a_2("FeedItemSeries", CollectionsKt.listOf("FeedItemSeries")).b(seriesQuery).a(),
                new n4.s_2.a_2("FeedItemQuestion", CollectionsKt.listOf("FeedItemQuestion")).b(questionQuery).a()});
    }

    private FeedItemFields() {
    }

    public final List<n4.x_2> getFeedItemFields() {
        return feedItemFields;
    }
}
