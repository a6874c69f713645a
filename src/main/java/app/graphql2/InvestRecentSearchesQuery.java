/*
 * Builds a selection tree for "invest_recent_searches" once. The root field takes no arguments and
 * wraps a "range" that takes "limit". The range selects a "data" list whose items carry
 * "__typename" plus an "InvestSecurity" fragment built from SecurityQuoteSelections.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.SecurityQuoteSelections;
import app.schema.InvestSecurityListType;
import app.schema.InvestSecurityQuery;
import app.schema.InvestSecurityRangeQuery;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class InvestRecentSearchesQuery {

   public static final InvestRecentSearchesQuery INSTANCE = new InvestRecentSearchesQuery();

   private static final List investSecuritySelections;
   private static final List dataSelections;
   private static final List rangeSelections;
   private static final List rootSelections;
   static {
      r_2 investTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      // The fragment lists two possible types, InvestSecurityStock and InvestSecurityETF, so the
      // quote fields apply to either kind of security in the list.
      s_2 investSecurityInline = (new s_2.a_2("InvestSecurity", CollectionsKt.listOf("InvestSecurityStock", "InvestSecurityETF")))
         .b(SecurityQuoteSelections.INSTANCE.getSelections()).a();
      investSecuritySelections = CollectionsKt.listOf(investTypeField, investSecurityInline);
      r_2 dataField = (new r_2.a_2("data", t_2.b(t_2.a(t_2.b(InvestSecurityQuery.Companion.getKey())))))
         .e(investSecuritySelections).c();
      dataSelections = CollectionsKt.listOf(dataField);
      // The only argument in this tree sits on "range", not on the root. Its value is a z_2 built
      // from "limit", so the number of entries comes from outside.
      r_2 rangeField = (new r_2.a_2("range", t_2.b(InvestSecurityRangeQuery.Companion.getOperation())))
         .b(CollectionsKt.listOf((new n_2.a_2(InvestSecurityListType.Companion.getLimit()))
            .b(new z_2("limit")).a()
         ))
         .e(dataSelections).c();
      rangeSelections = CollectionsKt.listOf(rangeField);
      r_2 rootField = (new r_2.a_2("invest_recent_searches", t_2.b(InvestSecurityListType.Companion.getInvestSecurityList())))
         .e(rangeSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private InvestRecentSearchesQuery() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
