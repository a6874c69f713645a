/*
 * Builds a static GraphQL selection for a sponsor purchase record: its id, amount and creation
 * time, plus the sponsor statistics with impressions and clicks. It also covers the sponsor
 * purchase with its title, call-to-action and sponsor. Click data is read through a
 * StatSponsorClick fragment whose fields come from StatTargetFields. The call-to-action is read
 * through a SponsorPurchaseCta fragment from SponsorPurchaseCtaFields. Lists are built bottom-up
 * in the static block, and getFields returns the top-level one.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.FloatScalarType;
import app.schema.DateType;
import app.schema.SponsorFormat;
import app.schema.SponsorPurchaseCtaType;
import app.schema.SponsorPurchaseType;
import app.schema.SponsorSlot;
import app.schema.SponsorType;
import app.schema.StatSponsorClickType;
import app.schema.StatSponsorType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/**
 * Each private constant keeps one nesting level. Only the top level is reachable from outside,
 * through getFields on INSTANCE.
 */
public final class SponsorStatFields {
    public static final SponsorStatFields INSTANCE;
    private static final List<Selection> STAT_SPONSOR_CLICK_FIELDS;
    private static final List<Selection> IMPRESSION_FIELDS;
    private static final List<Selection> SPONSOR_PURCHASE_CTA_FIELDS;
    private static final List<Selection> SPONSOR_FIELDS;
    private static final List<Selection> CTA_FIELDS;
    private static final List<Selection> SPONSOR_PURCHASE_FIELDS;

    public final List<Selection> getFields() {
        return SPONSOR_PURCHASE_FIELDS;
    }

    private SponsorStatFields() {
    }

    static {
        SponsorStatFields instance = new SponsorStatFields();
        INSTANCE = instance;
        // Click level: __typename with the StatSponsorClick fragment, whose selections are
        // StatTargetFields.instance.getStatFields(). Reading instance there initialises that class
        // first if needed.
        List statSponsorClick = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())))
                        .build(),
                (new InlineFragment.InlineFragmentBuilder("StatSponsorClick", CollectionsKt.listOf(
                        "StatSponsorClick")))
                        .selections(StatTargetFields.instance.getStatFields()).build());
        STAT_SPONSOR_CLICK_FIELDS = statSponsorClick;
        // Statistics level: impression is a nullable integer and click a nullable object nesting
        // the click list just built. The list is stored as IMPRESSION_FIELDS.
        List statSponsor = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("impression", IntScalarType.companion.getIntScalarType())).build(),
                (new ResponseField.ResponseFieldBuilder("click", StatSponsorClickType.Companion.getStatSponsorClick()))
                        .selections(statSponsorClick).build());
        IMPRESSION_FIELDS = statSponsor;
        // The call-to-action level follows the same pattern of __typename plus a single fragment.
        List cta = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("SponsorPurchaseCta", CollectionsKt.listOf(
                        "SponsorPurchaseCta")))
                        .selections(SponsorPurchaseCtaFields.INSTANCE.getSponsorPurchaseCtaFields()).build());
        SPONSOR_PURCHASE_CTA_FIELDS = cta;
        // Sponsor level: notNull wraps both the slots list and each SponsorSlot element inside it,
        // so the list and every entry are declared non-null. It has no sub-selection.
        List sponsor = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("slots", GraphqlTypes.notNull(
                        GraphqlTypes.list(GraphqlTypes.notNull(SponsorSlot.Companion.getType())))))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("format", GraphqlTypes.notNull(SponsorFormat.Companion.getType()))).build());
        SPONSOR_FIELDS = sponsor;
        // The sponsor purchase level nests cta and sponsor. The constant holding it is CTA_FIELDS,
        // although it is the sub-selection of sponsor_purchase.
        List sponsorPurchase = CollectionsKt.listOf(
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())))
                        .build(),
                (new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.notNull(StringType.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("cta", SponsorPurchaseCtaType.Companion.getType())).selections(cta).build(),
                (new ResponseField.ResponseFieldBuilder("sponsor", SponsorType.Companion.getType())).selections(sponsor).build());
        CTA_FIELDS = sponsorPurchase;
        // Top level: stat_sponsor is nullable and typed through
        // StatSponsorType.companion.getStatSponsor(), while sponsor_purchase is non-null. Both
        // embed lists built above, so those must be assigned before this array.
        ResponseField[] fields = new ResponseField[]{
                (new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(),
                (new ResponseField.ResponseFieldBuilder("amount", GraphqlTypes.notNull(FloatScalarType.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("created_time", GraphqlTypes.notNull(DateType.Companion.getType()))).build(),
                (new ResponseField.ResponseFieldBuilder("stat_sponsor", StatSponsorType.companion.getStatSponsor()))
                        .selections(statSponsor).build(),
                (new ResponseField.ResponseFieldBuilder("sponsor_purchase",
                        GraphqlTypes.notNull(
                                SponsorPurchaseType.companion.getSponsorPurchaseType())))
                        .selections(sponsorPurchase).build()};
        // getFields returns this list, SPONSOR_PURCHASE_FIELDS, not the CTA_FIELDS list that sits
        // under the sponsor_purchase field.
        SPONSOR_PURCHASE_FIELDS = (List) CollectionsKt.listOf(fields);
    }
}
