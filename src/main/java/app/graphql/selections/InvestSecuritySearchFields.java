/*
 * Builds the entries for a search item: __typename, id and stat_target, plus a
 * SearchItemInvestSecurity case that reaches invest_security and, inside it, a case reusing
 * SecurityQuoteSelections. The three lists are declared innermost first, since each one embeds the
 * list declared above it.
 */
package app.graphql.selections;

import static kotlin.collections.CollectionsKt.listOf;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.InvestSecurityQuery;
import app.schema.StringType;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import n4.x_2;

public final class InvestSecuritySearchFields {
   public final static InvestSecuritySearchFields INSTANCE = new InvestSecuritySearchFields();

   private InvestSecuritySearchFields() {
   }

   /**
    * This case is labelled InvestSecurity but lists two names, InvestSecurityStock and
    * InvestSecurityETF; every other case in these files lists only its own label.
    */
   private final static List<x_2> investSecurityTypeFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2(
               "InvestSecurity", listOf("InvestSecurityStock", "InvestSecurityETF")).b(SecurityQuoteSelections.INSTANCE.getSelections()).a());
   private final static List<r_2> investSecurityFields = listOf(new r_2.a_2("invest_security", t_2.b(InvestSecurityQuery.Companion.getKey())).e(
               investSecurityTypeFields).c());
   private final static List<x_2> searchItemFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new r_2.a_2("id",
               t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("stat_target", t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
               new s_2.a_2("SearchItemInvestSecurity", listOf("SearchItemInvestSecurity")).b(investSecurityFields).a());

   public final List<x_2> getSelections() {
      return searchItemFields;
   }
}
