/*
 * Builds the selection list for a financials value that is either FinancialsETF or
 * FinancialsStock. It holds __typename plus one entry per type, and each entry selects
 * previous_close typed by FloatScalarType. Only the combined list is exposed.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.FloatScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class FinancialsSelections {
   public static final FinancialsSelections INSTANCE;
   private static final List<n4.x_2> etfPreviousCloseSelections;
   private static final List<n4.x_2> financialsSelections;
   private static final List<n4.x_2> stockPreviousCloseSelections;

   static {
      INSTANCE = new FinancialsSelections();
      n4.r_2 previousCloseField = (new n4.r_2.a_2("previous_close", FloatScalarType.Companion.getType())).c();
      etfPreviousCloseSelections = CollectionsKt.<n4.x_2>listOf(previousCloseField);
      // A second, separate previous_close field object is built for the stock entry. Reassigning
      // the local leaves etfPreviousCloseSelections holding the first object.
      previousCloseField = (new n4.r_2.a_2("previous_close", FloatScalarType.Companion.getType())).c();
      stockPreviousCloseSelections = CollectionsKt.<n4.x_2>listOf(previousCloseField);
      n4.r_2 typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c();
      List<String> etfPossibleTypes = CollectionsKt.listOf("FinancialsETF");
      n4.s_2 etfFragment = (new n4.s_2.a_2("FinancialsETF", etfPossibleTypes)).b(etfPreviousCloseSelections).a();
      n4.s_2 stockFragment = (new n4.s_2.a_2("FinancialsStock", CollectionsKt.listOf("FinancialsStock"))).b(stockPreviousCloseSelections).a();
      // The order is __typename, then the ETF entry, then the stock entry.
      financialsSelections = CollectionsKt.<n4.x_2>listOf(typenameField, etfFragment, stockFragment);
   }

   private FinancialsSelections() {}

   public final List<n4.x_2> getFinancialsSelections() {
      return financialsSelections;
   }
}
