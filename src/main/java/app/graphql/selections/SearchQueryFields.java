/*
 * Assembles, once at class load, the nested description returned by getSearchItemFields: a head of
 * "__typename", "id" and "stat_target", followed by eight branches, one per search item kind. Most
 * branches wrap a one-entry list (user, page, topic, question or voucher) whose nested list pairs
 * "__typename" with one type-named entry fed from another selections object. Two branches break
 * that shape: SearchItemTopSearch holds only a bare "keyword" entry, and SearchItemArticle holds
 * two entries, "teaser" and "article". Every list is assigned before the lists that read it, and
 * the static block's order keeps that true.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.QuestionType;
import app.schema.StringType;
import app.schema.TopicType;
import app.schema.UserType;
import app.schema.VoucherType;
import kotlin.collections.CollectionsKt;

public final class SearchQueryFields {
    public static final SearchQueryFields INSTANCE = new SearchQueryFields();
    /**
     * instance is a second name for INSTANCE; both point at the one object.
     */
    public static final SearchQueryFields instance = INSTANCE;
    private static final List<n4.x_2> userFields;
    private static final List<n4.x_2> userQuery;
    private static final List<? extends n4.x_2> pageTypenameFields;
    private static final List<n4.x_2> pageQueryFields;
    private static final List<n4.x_2> pageFields;
    private static final List<? extends n4.x_2> pageQuery;
    private static final List<? extends n4.x_2> keywordQuery;
    private static final List<n4.x_2> topicFields;
    private static final List<n4.x_2> topicQuery;
    private static final List<n4.x_2> articleFields;
    private static final List<? extends n4.x_2> teaserFields;
    private static final List<n4.x_2> questionFields;
    private static final List<n4.x_2> questionQuery;
    private static final List<n4.x_2> voucherFields;
    private static final List<n4.x_2> voucherQuery;
    private static final List<n4.x_2> searchItemFields;

    static {
        userFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("User", CollectionsKt.listOf("User")).b(UserProfileSelections2.INSTANCE.getSelections()).a()});

        userQuery = CollectionsKt.listOf(new n4.r_2.a_2("user", n4.t_2.b(UserType.Companion.getType())).e(userFields).c());

        // pageTypenameFields and pageFields below are built from the same arguments, and so are
        // pageQueryFields and pageQuery. The first pair serves SearchItemPage and the second
        // serves SearchItemPageSponsor, so changing one branch's page selections leaves the other
        // untouched.
        pageTypenameFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(ProfileFields3.INSTANCE.getSelections()).a()});

        pageQueryFields = CollectionsKt.listOf(new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageTypenameFields).c());

        pageFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Page", CollectionsKt.listOf("Page")).b(ProfileFields3.INSTANCE.getSelections()).a()});

        pageQuery = CollectionsKt.listOf(new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey())).e(pageFields).c());

        // A single entry built from StringType alone, with nothing nested. It must be assigned
        // before searchItemFields, which reads it.
        keywordQuery = CollectionsKt.listOf(new n4.r_2.a_2("keyword", n4.t_2.b(StringType.Companion.getType())).c());

        topicFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic")).b(TopicFields.INSTANCE.getSelections()).a()});

        topicQuery = CollectionsKt.listOf(new n4.r_2.a_2("topic", n4.t_2.b(TopicType.Companion.getType())).e(topicFields).c());

        // The "Article" entry takes its selections from FeedItemFragment, not from FeedItemFields
        // in this package.
        articleFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(FeedItemFragment.INSTANCE.getFeedItemFields()).a()});

        // teaser sits over StringType, and article sits over ArticleType2 with articleFields
        // nested, so articleFields must already be assigned.
        teaserFields = CollectionsKt.listOf(new n4.r_2[]{
                new n4.r_2.a_2("teaser", StringType.Companion.getType()).c(),
                new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType())).e(articleFields).c()});

        questionFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(QuestionDetailSelections.INSTANCE.getQuestionDetailSelections()).a()});

        questionQuery = CollectionsKt.listOf(new n4.r_2.a_2("question", n4.t_2.b(QuestionType.Companion.getQuestion())).e(questionFields).c());

        // The voucher pair draws on VoucherFields, and voucherQuery keys it under "voucher" using
        // VoucherType's getVoucher.
        voucherFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("Voucher", CollectionsKt.listOf("Voucher")).b(VoucherFields.INSTANCE.getSelections()).a()});
        voucherQuery = CollectionsKt.listOf(new n4.r_2.a_2("voucher", n4.t_2.b(VoucherType.Companion.getVoucher())).e(voucherFields).c());

        // Each of the eight branches uses its own name as the key and as the only element of its
        // name list. SearchItemPage and SearchItemPageSponsor differ only in which of the two
        // identically built page lists they wrap.
        searchItemFields = CollectionsKt.listOf(new n4.x_2[]{
                new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(),
                new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(),
                new n4.s_2.a_2("SearchItemUser", CollectionsKt.listOf("SearchItemUser")).b(userQuery).a(),
                new n4.s_2.a_2("SearchItemPage", CollectionsKt.listOf("SearchItemPage")).b(pageQueryFields).a(),
                new n4.s_2.a_2("SearchItemPageSponsor", CollectionsKt.listOf("SearchItemPageSponsor")).b(pageQuery).a(),
                new n4.s_2.a_2("SearchItemTopSearch", CollectionsKt.listOf("SearchItemTopSearch")).b(keywordQuery).a(),
                new n4.s_2.a_2("SearchItemTopic", CollectionsKt.listOf("SearchItemTopic")).b(topicQuery).a(),
                new n4.s_2.a_2("SearchItemArticle", CollectionsKt.listOf("SearchItemArticle")).b(teaserFields).a(),
                new n4.s_2.a_2("SearchItemQuestion", CollectionsKt.listOf("SearchItemQuestion")).b(questionQuery).a(),
                new n4.s_2.a_2("SearchItemVoucher", CollectionsKt.listOf("SearchItemVoucher")).b(voucherQuery).a()});
    }

    private SearchQueryFields() {
    }

    /**
     * Returns the same list on every call, so all callers share it.
     */
    public final List<n4.x_2> getSearchItemFields() {
        return searchItemFields;
    }
}
