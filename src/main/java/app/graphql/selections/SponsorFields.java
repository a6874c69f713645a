/*
 * Builds the selection for a sponsor purchase: title, status, timing, budget, business,
 * permissions, delivery summary, call to action, audience target and the sponsored item. The
 * sponsored item is either an article or a page. Inline fragments on SponsorArticle and
 * SponsorPage pick between them in the response, and each pairs a review description with the item
 * itself. Several lists borrow selections from other builders (ArticleFields5, PageFields2,
 * SponsorPurchaseCtaFields, AudienceTargeting), whose class setup runs on first use. Lists are
 * assigned innermost first, so each exists before an outer list nests it.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.ArticleType2;
import app.schema.Business;
import app.schema.DateType;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.PageQuery;
import app.schema.SponsorFormat;
import app.schema.SponsorPurchaseAuthorizationDescriptor;
import app.schema.SponsorPurchaseCtaType;
import app.schema.SponsorPurchaseStatus;
import app.schema.SponsorPurchaseStatusUser;
import app.schema.SponsorPurchaseSummaryStatus;
import app.schema.SponsorPurchaseSummaryType;
import app.schema.SponsorPurchaseTargetQuery;
import app.schema.SponsorReviewArticleType;
import app.schema.SponsorReviewPageType;
import app.schema.SponsorSlot;
import app.schema.SponsorStatus;
import app.schema.SponsorType;
import app.schema.StringType;
import app.schema.BooleanType;
import kotlin.collections.CollectionsKt;

public final class SponsorFields {
    public static final SponsorFields INSTANCE = new SponsorFields();
    private static final List<ResponseField> authFields;
    private static final List<ResponseField> businessIdFields;
    private static final List<Selection> ctaFields;
    private static final List<Selection> pageFields;
    private static final List<ResponseField> pageReviewFields;
    private static final List<ResponseField> reviewArticleFields;
    private static final List<ResponseField> reviewFields;
    private static final List<ResponseField> reviewPageFields;
    private static final List<Selection> sponsorDetailFields;
    private static final List<Selection> sponsorFields;
    private static final List<ResponseField> summaryFields;
    private static final List<Selection> targetFields;
    /**
     * Built by its own initializer, which runs before the static block because it appears earlier
     * in the class; reviewFields later nests it under article. qualified_gauge sits outside the
     * Article fragment, so it is requested whatever the concrete type is.
     */
    private static final List<Selection> articleFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("qualified_gauge", FloatScalarType.Companion.getType()).build(), new InlineFragment.InlineFragmentBuilder("Article", CollectionsKt.listOf("Article")).selections(ArticleFields5.INSTANCE.getSelections()).build()});

    private SponsorFields() {
    }

    static {
        // Business selects only its non-null id.
        businessIdFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build());
        // Only two permission flags are requested here, both non-null.
        authFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("can_analyze", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build()});
        // summary is non-null on the purchase, and both its status and delivered_amount are
        // non-null.
        summaryFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(SponsorPurchaseSummaryStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("delivered_amount", GraphqlTypes.nonNull(FloatScalarType.Companion.getType())).build()});
        // CTA content comes from SponsorPurchaseCtaFields through a fragment on
        // SponsorPurchaseCta. The cta field itself is nullable on the purchase.
        ctaFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SponsorPurchaseCta", CollectionsKt.listOf("SponsorPurchaseCta")).selections(SponsorPurchaseCtaFields.INSTANCE.getSponsorPurchaseCtaFields()).build()});
        reviewArticleFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("description", StringType.Companion.getType()).build());
        // Used in the SponsorArticle fragment: the review's optional description and the article
        // through articleFields. Both parent fields are non-null.
        reviewFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("review_article", GraphqlTypes.nonNull(SponsorReviewArticleType.Companion.getType())).selections(reviewArticleFields).build(), new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType())).selections(articleFields).build()});
        // Reuses the entire page selection from PageFields2 under a fragment on Page, so any field
        // added there is also fetched for sponsored pages.
        pageFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", CollectionsKt.listOf("Page")).selections(PageFields2.INSTANCE.getPageFields()).build()});
        reviewPageFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("description", StringType.Companion.getType()).build());
        // Page counterpart of reviewFields. page is typed through PageQuery's key and selects
        // pageFields.
        pageReviewFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("review_page", GraphqlTypes.nonNull(SponsorReviewPageType.Companion.getType())).selections(reviewPageFields).build(), new ResponseField.ResponseFieldBuilder("page", GraphqlTypes.nonNull(PageQuery.Companion.getKey())).selections(pageFields).build()});
        // Applied under the nullable sponsor field. The shared fields are requested whenever a
        // sponsor is present: __typename, id, status, slots as a non-null list of non-null
        // SponsorSlot values, and format. The review and item fields come back only for the
        // fragment whose type matches: SponsorArticle gives reviewFields and SponsorPage gives
        // pageReviewFields.
        sponsorFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(SponsorStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("slots", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(SponsorSlot.Companion.getType())))).build(), new ResponseField.ResponseFieldBuilder("format", GraphqlTypes.nonNull(SponsorFormat.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SponsorArticle", CollectionsKt.listOf("SponsorArticle")).selections(reviewFields).build(), new InlineFragment.InlineFragmentBuilder("SponsorPage", CollectionsKt.listOf("SponsorPage")).selections(pageReviewFields).build()});
        // Audience data is delegated to AudienceTargeting through a fragment on
        // SponsorPurchaseTarget.
        targetFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("SponsorPurchaseTarget", CollectionsKt.listOf("SponsorPurchaseTarget")).selections(AudienceTargeting.INSTANCE.getAudienceFields()).build()});
        // This is the last statement of the block, since it nests businessIdFields, authFields,
        // summaryFields, ctaFields, sponsorFields and targetFields. id, title, status,
        // created_time, status_user, business and summary are non-null. Budgets, start and end
        // times, auth, cta, sponsor and target may be null.
        sponsorDetailFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(SponsorPurchaseStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("created_time", GraphqlTypes.nonNull(DateType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("status_user", GraphqlTypes.nonNull(SponsorPurchaseStatusUser.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("business", GraphqlTypes.nonNull(Business.Companion.getBusiness())).selections(businessIdFields).build(), new ResponseField.ResponseFieldBuilder("auth", SponsorPurchaseAuthorizationDescriptor.Companion.getDescriptor()).selections(authFields).build(), new ResponseField.ResponseFieldBuilder("summary", GraphqlTypes.nonNull(SponsorPurchaseSummaryType.companion.getSponsorPurchaseSummary())).selections(summaryFields).build(), new ResponseField.ResponseFieldBuilder("budget_daily", FloatScalarType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("budget_lifetime", FloatScalarType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("start_time", DateType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("end_time", DateType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("cta", SponsorPurchaseCtaType.Companion.getType()).selections(ctaFields).build(), new ResponseField.ResponseFieldBuilder("sponsor", SponsorType.Companion.getType()).selections(sponsorFields).build(), new ResponseField.ResponseFieldBuilder("target", SponsorPurchaseTargetQuery.Companion.getOperation()).selections(targetFields).build()});
    }

    /**
     * Returns the one list built at class load; every caller shares it.
     */
    public final List<Selection> getSponsorDetailFields() {
        return sponsorDetailFields;
    }
}
