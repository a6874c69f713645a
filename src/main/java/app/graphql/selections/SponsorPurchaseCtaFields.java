/*
 * Holds the two fields selected for a sponsor purchase's call to action. The list is built once
 * when the class loads and handed out through its getter.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.SponsorPurchaseCtaAction;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class SponsorPurchaseCtaFields {
    public static final SponsorPurchaseCtaFields INSTANCE = new SponsorPurchaseCtaFields();
    /**
     * action is non-null and content may be null. SponsorFields nests this list inside a fragment
     * on SponsorPurchaseCta.
     */
    private static final List<ResponseField> sponsorPurchaseCtaFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(SponsorPurchaseCtaAction.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("content", StringType.Companion.getType()).build()});

    private SponsorPurchaseCtaFields() {
    }

    public final List<ResponseField> getSponsorPurchaseCtaFields() {
        return sponsorPurchaseCtaFields;
    }
}
