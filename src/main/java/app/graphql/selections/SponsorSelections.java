/*
 * Builds the selections for a sponsor slot, which may be one of three concrete item types. Every
 * item gets __typename and stat_target. A SponsorItemArticle fragment then asks for
 * sponsor_purchase, via SponsorArticleFields, and the article; a SponsorItemGoogle fragment asks
 * for stat_target again; a SponsorItemArticleHouse fragment asks only for the article. Both
 * article paths reuse PostSelections' full list inside an Article fragment, so a change there
 * changes both.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.SponsorPurchaseType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SponsorSelections {
    /**
     * Exposed only as instance, with no INSTANCE alias.
     */
    public static final SponsorSelections instance = new SponsorSelections();
    private static final List sponsorPurchaseFields;
    private static final List articleTeaserFields;
    private static final List articleFields;
    private static final List sponsorContentFields;
    private static final List statTargetFields;
    private static final List articleRefFields;
    private static final List selections;

    private SponsorSelections() {
    }

    static {
        ResponseField purchaseTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment sponsorPurchaseFragment = (new InlineFragment.InlineFragmentBuilder("SponsorPurchase", AbstractQueueBase.singletonList("SponsorPurchase"))).selections(SponsorArticleFields.INSTANCE.getSelections()).build();
        ResponseField articleTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // PostSelections.instance is used because PostSelections declares no INSTANCE field; this
        // first read also triggers its static initialization.
        InlineFragment articleFragment = (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(PostSelections.instance.getSelections()).build();
        // The two lists are assigned after both fragments exist; the order only has to place them
        // before the fields that use them.
        sponsorPurchaseFields = AbstractQueueBase.listOf(new Selection[]{purchaseTypenameField, sponsorPurchaseFragment});
        articleFields = AbstractQueueBase.listOf(new Selection[]{articleTypenameField, articleFragment});
        // sponsor_purchase and article both sit under SponsorItemArticle, so a sponsored article
        // brings its purchase details and its post fields together.
        ResponseField sponsorPurchaseField = (new ResponseField.ResponseFieldBuilder("sponsor_purchase", GraphqlTypes.nonNull(SponsorPurchaseType.companion.getSponsorPurchaseType()))).selections(sponsorPurchaseFields).build();
        ResponseField articleField = (new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType()))).selections(articleFields).build();
        sponsorContentFields = AbstractQueueBase.listOf(new ResponseField[]{sponsorPurchaseField, articleField});
        ResponseField statTargetField = (new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        statTargetFields = AbstractQueueBase.singletonList(statTargetField);
        ResponseField teaserTypenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // articleTeaserFields repeats articleFields' shape with new objects and is used only by
        // the house item.
        InlineFragment teaserArticleFragment = (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(PostSelections.instance.getSelections()).build();
        articleTeaserFields = AbstractQueueBase.listOf(new Selection[]{teaserTypenameField, teaserArticleFragment});
        ResponseField articleRefField = (new ResponseField.ResponseFieldBuilder("article", GraphqlTypes.nonNull(ArticleType2.Companion.getType()))).selections(articleTeaserFields).build();
        articleRefFields = AbstractQueueBase.singletonList(articleRefField);
        ResponseField typenameField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        // stat_target is asked at the top level and again inside the SponsorItemGoogle fragment;
        // both name the same field, so the response holds one value for it.
        ResponseField itemStatTargetField = (new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType()))).build();
        InlineFragment sponsorItemArticleFragment = (new InlineFragment.InlineFragmentBuilder("SponsorItemArticle", AbstractQueueBase.singletonList("SponsorItemArticle"))).selections(sponsorContentFields).build();
        // For SponsorItemGoogle no field beyond stat_target is requested.
        InlineFragment sponsorItemGoogleFragment = (new InlineFragment.InlineFragmentBuilder("SponsorItemGoogle", AbstractQueueBase.singletonList("SponsorItemGoogle"))).selections(statTargetFields).build();
        InlineFragment sponsorItemArticleHouseFragment = (new InlineFragment.InlineFragmentBuilder("SponsorItemArticleHouse", AbstractQueueBase.singletonList("SponsorItemArticleHouse"))).selections(articleRefFields).build();
        selections = AbstractQueueBase.listOf(new Selection[]{typenameField, itemStatTargetField, sponsorItemArticleFragment, sponsorItemGoogleFragment, sponsorItemArticleHouseFragment});
    }

    public final List getSelections() {
        return selections;
    }
}
