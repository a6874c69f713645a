/*
 * Holds one static selection list for a sponsor purchase: __typename plus two inline fragments on
 * the same SponsorPurchase type. The first fragment takes SponsorFields' detail selections and the
 * second takes StatSponsorSelections'. In GraphQL both fragments apply to a SponsorPurchase
 * result, so the fields received are the merged set of both lists.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections for a sponsor purchase, combining its detail and stat selections.
 */
public final class SponsorPurchaseFragment {
   public static final SponsorPurchaseFragment INSTANCE = new SponsorPurchaseFragment();
   /**
    * Companion and instance are both aliases of INSTANCE, so all three names refer to one object.
    */
   public static final SponsorPurchaseFragment Companion = INSTANCE;
   public static final SponsorPurchaseFragment instance = INSTANCE;

   private static final List<Selection> sponsorPurchaseTypes = CollectionsKt.listOf(new Selection[]{(Selection)(new ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (Selection)(new InlineFragmentBuilder("SponsorPurchase", CollectionsKt.listOf("SponsorPurchase"))).selections(SponsorFields.INSTANCE.getSponsorDetailFields()).build(), (Selection)(new InlineFragmentBuilder("SponsorPurchase", CollectionsKt.listOf("SponsorPurchase"))).selections(StatSponsorSelections.INSTANCE.getSelections()).build()});

   private SponsorPurchaseFragment() {
   }

   public final List<Selection> getSponsorPurchaseTypes() {
      return sponsorPurchaseTypes;
   }
}
