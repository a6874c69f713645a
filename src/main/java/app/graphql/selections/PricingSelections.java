/*
 * Selects an id, an amount and a pricing entry that nests priceFields. priceFields holds id,
 * price, price_before_discount and discount_percent, and every entry but id uses FloatScalarType.
 * priceFields is a field initializer, and the static block runs after it, so the nesting sees a
 * filled list.
 */
package app.graphql.selections;

import app.schema.CouponProductPricingType;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PricingSelections {
   public static final PricingSelections INSTANCE = new PricingSelections();
   private static final List priceFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("price", n4.t_2.b(FloatScalarType.Companion.getType()))).c(), (new n4.r_2.a_2("price_before_discount", n4.t_2.b(FloatScalarType.Companion.getType()))).c(), (new n4.r_2.a_2("discount_percent", n4.t_2.b(FloatScalarType.Companion.getType()))).c()});
   private static final List selections;

   static {
      // Only the pricing entry nests a list. id and amount are flat.
      selections = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("amount", n4.t_2.b(FloatScalarType.Companion.getType()))).c(), (new n4.r_2.a_2("pricing", n4.t_2.b(CouponProductPricingType.Companion.getType()))).e(priceFields).c()});
   }

   private PricingSelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
