/*
 * Builds, at class load, the selection for a qualify-extend product. It splits by __typename into
 * a one-time branch that uses IapPricingSelections and a subscription branch that uses
 * ProductSelections. ShopCartSelections nests the result under its IapProduct branch.
 */
package app.graphql.selections;

import app.schema.IdScalarType;
import app.schema.StringType;
import java.util.List;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import kotlin.collections.CollectionsKt;
import n4.x_2;

public final class IapProductMeldeTraSelections {
   private static final List oneTimeFragment;
   private static final List subscriptionFragment;
   private static final List selections;
   public static final IapProductMeldeTraSelections INSTANCE = new IapProductMeldeTraSelections();

   public final List getSelections() {
      return selections;
   }

   private IapProductMeldeTraSelections() {
   }

   static {
      List oneTime = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("IapProductMeldeTraOneTime", CollectionsKt.listOf("IapProductMeldeTraOneTime"))).b(IapPricingSelections.INSTANCE.getSelections()).a()});
      oneTimeFragment = oneTime;
      List subscription = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("IapProductMeldeTraSubscription", CollectionsKt.listOf("IapProductMeldeTraSubscription"))).b(ProductSelections.instance.getSelections()).a()});
      subscriptionFragment = subscription;
      // Each root branch nests a list that repeats __typename and the same type condition. So an
      // IapProductMeldeTraOneTime result gets __typename, id, then IapPricingSelections' id,
      // qualify_extend and pricing.price.
      selections = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new s_2.a_2("IapProductMeldeTraOneTime", CollectionsKt.listOf("IapProductMeldeTraOneTime"))).b(oneTime).a(), (new s_2.a_2("IapProductMeldeTraSubscription", CollectionsKt.listOf("IapProductMeldeTraSubscription"))).b(subscription).a()});
   }
}
