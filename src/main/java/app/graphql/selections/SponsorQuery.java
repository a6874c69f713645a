/*
 * Builds the GraphQL selection for a sponsor review, assembled once at class load and shared
 * through INSTANCE. It reads the non-null status and the sponsor purchase that status concerns.
 * The purchase carries a nullable sponsor whose concrete type picks the branch: for SponsorArticle
 * the article is read with PostFragment fields, and for SponsorPage the page is read with
 * ProfileFields3 fields. Each branch checks __typename again on its nested object before applying
 * its fragment.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.SponsorPurchaseType;
import app.schema.SponsorReviewStatusEnum;
import app.schema.SponsorType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

// Selections of a sponsor purchase whose sponsor is either an article or a page.
public final class SponsorQuery {
    public static final SponsorQuery INSTANCE = new SponsorQuery();

    /**
     * Article branch: __typename plus an Article fragment with the PostFragment post fields.
     */
    private static final List articleTypeFields;

    /**
     * Non-null article field wrapping that branch.
     */
    private static final List sponsorArticleFields;

    /**
     * Page branch: __typename plus a Page fragment with the ProfileFields3 selections.
     */
    private static final List pageTypeFields;

    private static final List sponsorPageFields;

    private static final List sponsorFields;

    private static final List sponsorPurchaseFields;

    private static final List selections;

    private SponsorQuery() {
    }

    public final List getSelections() {
        return selections;
    }

    static {
        List listP = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(PostFragment.instance.getPostFields()).build()});
        articleTypeFields = listP;

        List listE = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("article", GraphqlTypes.notNull(ArticleType2.Companion.getType())).selections(listP).build());
        sponsorArticleFields = listE;

        List listP2 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(ProfileFields3.INSTANCE.getSelections()).build()});
        pageTypeFields = listP2;

        List listE2 = AbstractQueueBase.singletonList(new app.coroutine.context.ResponseField.ResponseFieldBuilder("page", GraphqlTypes.notNull(PageQuery.Companion.getKey())).selections(listP2).build());
        sponsorPageFields = listE2;

        // __typename and id are read for every sponsor type. Each fragment lists a single type, so
        // a sponsor matches at most one of SponsorArticle and SponsorPage.
        List listP3 = AbstractQueueBase.listOf(new app.coroutine.context.Selection[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("SponsorArticle", AbstractQueueBase.singletonList("SponsorArticle")).selections(listE).build(), new app.coroutine.context.InlineFragment.InlineFragmentBuilder("SponsorPage", AbstractQueueBase.singletonList("SponsorPage")).selections(listE2).build()});
        sponsorFields = listP3;

        // Purchase: id, title and the nullable sponsor; a purchase with no sponsor returns null
        // there and no branch fields.
        List listP4 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("title", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("sponsor", SponsorType.Companion.getType()).selections(listP3).build()});
        sponsorPurchaseFields = listP4;

        // status and sponsor_purchase are both non-null, so every response carries a purchase.
        List listP5 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(SponsorReviewStatusEnum.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("sponsor_purchase", GraphqlTypes.notNull(SponsorPurchaseType.companion.getSponsorPurchaseType())).selections(listP4).build()});
        selections = listP5;
    }
}
