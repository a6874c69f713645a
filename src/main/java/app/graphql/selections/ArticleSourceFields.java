/*
 * Holds one list of two entries, source typed by AffiliateHotelSource and url typed as a string,
 * and returns it through the single INSTANCE.
 */
package app.graphql.selections;

import static kotlin.collections.CollectionsKt.listOf;

import java.util.List;

import app.schema.AffiliateHotelSource;
import app.schema.StringType;
import app.coroutine.context.r_2;
import app.coroutine.context.t_2;

public final class ArticleSourceFields {
   public final static ArticleSourceFields INSTANCE = new ArticleSourceFields();

   private ArticleSourceFields() {
   }

   private final static List<r_2> sourceFields = listOf(new r_2.a_2("source", t_2.b(AffiliateHotelSource.Companion.getType())).c(), new r_2.a_2("url",
               t_2.b(StringType.Companion.getType())).c());

   /**
    * No new list is made per call; every caller shares the one built at class load.
    */
   public final List<r_2> getSelections() {
      return sourceFields;
   }
}
