/*
 * Selects a tradable security: shared fields such as id, stat_target, symbol, name, unlock_expire
 * and financials_updated_time, then one inline fragment per concrete type. __typename leads the
 * list so a response can be matched to the InvestSecurityETF or InvestSecurityStock fragment. The
 * two fragment lists overlap on country, market and previous_close; only the stock list adds
 * is_adr.
 */
package app.graphql.selections;

import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SecurityQuoteSelections {
   public static final SecurityQuoteSelections INSTANCE = new SecurityQuoteSelections();
   private static final List etfFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("country", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("market", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("previous_close", FloatScalarType.Companion.getType())).c()});
   private static final List stockFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("country", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("market", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("is_adr", n4.t_2.b(BooleanType.Companion.getType()))).c(), (new n4.r_2.a_2("previous_close", FloatScalarType.Companion.getType())).c()});
   /**
    * By GraphQL rules, a response whose concrete type is neither fragment's type receives only the
    * shared fields listed before the fragments.
    */
   private static final List selections = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("unlock_expire", DateType.Companion.getType())).c(), (new n4.r_2.a_2("symbol", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("financials_updated_time", n4.t_2.b(DateType.Companion.getType()))).c(), (new n4.s_2.a_2("InvestSecurityETF", CollectionsKt.listOf("InvestSecurityETF"))).b(etfFields).a(), (new n4.s_2.a_2("InvestSecurityStock", CollectionsKt.listOf("InvestSecurityStock"))).b(stockFields).a()});

   private SecurityQuoteSelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
