/*
 * Builds, at class load, the pricing selection: id, the qualify_extend integer, and pricing with
 * its price. IapProductMeldeTraSelections nests this list under its IapProductMeldeTraOneTime
 * branch.
 */
package app.graphql.selections;

import app.schema.FloatScalarType;
import app.schema.IapProductPricingQuery;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import java.util.List;
import app.coroutine.context.r_2;
import kotlin.collections.CollectionsKt;

public final class IapPricingSelections {
   private static final List priceFields;
   private static final List selections;
   public static final IapPricingSelections INSTANCE = new IapPricingSelections();

   public final List getSelections() {
      return selections;
   }

   private IapPricingSelections() {
   }

   static {
      List list = CollectionsKt.listOf((new r_2.a_2("price", n4.t_2.b(FloatScalarType.Companion.getType()))).c());
      priceFields = list;
      // list holds priceFields here, so pricing selects only price.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("qualify_extend", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c(), (new r_2.a_2("pricing", n4.t_2.b(IapProductPricingQuery.Companion.getOperation()))).e(list).c()});
      selections = list;
   }
}
