/*
 * Defines the selection list for an affiliate hotel card. It holds seven scalar fields plus cover
 * and room fields, and each of those two carries a one-field subtree: large for the cover and
 * price for the room. The subtrees are built first, then embedded when cover and room are built.
 * getCardSelections returns the shared top-level list.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AffiliateHotelCoverQuery;
import app.schema.AffiliateHotelRoomType;
import app.schema.AffiliateHotelSource;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class CardSelections {
   public static final CardSelections INSTANCE;
   private static final List<n4.x_2> cardSelections;
   private static final List<n4.x_2> coverSelections;
   private static final List<n4.x_2> roomSelections;

   static {
      INSTANCE = new CardSelections();
      // The local field is reused for two different fields. Each value is captured into its list
      // before being reassigned, so coverSelections keeps large and roomSelections keeps price.
      n4.r_2 field = (new n4.r_2.a_2("large", StringType.Companion.getType())).c();
      coverSelections = CollectionsKt.<n4.x_2>listOf(field);
      field = (new n4.r_2.a_2("price", FloatScalarType.Companion.getType())).c();
      roomSelections = CollectionsKt.<n4.x_2>listOf(field);
      // Only id and name pass their type through n4.t_2.b. The other seven fields receive their
      // type directly.
      n4.r_2 idField = (new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c();
      n4.r_2 nameField = (new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType()))).c();
      n4.r_2 starRatingField = (new n4.r_2.a_2("star_rating", FloatScalarType.Companion.getType())).c();
      n4.r_2 accommodationTypeField = (new n4.r_2.a_2("accommodation_type", StringType.Companion.getType())).c();
      n4.r_2 sourceField = (new n4.r_2.a_2("source", AffiliateHotelSource.Companion.getType())).c();
      n4.r_2 cityField = (new n4.r_2.a_2("city", StringType.Companion.getType())).c();
      n4.r_2 urlField = (new n4.r_2.a_2("url", StringType.Companion.getType())).c();
      n4.r_2 coverField = (new n4.r_2.a_2("cover", AffiliateHotelCoverQuery.Companion.getOperation())).e(coverSelections).c();
      n4.r_2 roomField = (new n4.r_2.a_2("room", AffiliateHotelRoomType.Companion.getType())).e(roomSelections).c();
      // The nine entries appear in this argument order: id, name, star_rating, accommodation_type,
      // source, city, url, cover, room.
      cardSelections = CollectionsKt.<n4.x_2>listOf(idField, nameField, starRatingField, accommodationTypeField, sourceField, cityField, urlField, coverField, roomField);
   }

   private CardSelections() {}

   public final List<n4.x_2> getCardSelections() {
      return cardSelections;
   }
}
