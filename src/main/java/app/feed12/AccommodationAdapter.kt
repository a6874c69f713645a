/*
 * Converts an AffiliateHotelFragment to and from its nine response fields. `a` fills one nullable
 * local per field in whatever order the fields arrive, then builds the object. `b` hands the value
 * to `write`, which emits all nine in `responseNames` order. Source goes through
 * `AffiliateHotelSourceAdapter` wrapped by `n4.b_2.b`. Cover and room go through
 * `LargeSizeAdapter` and `PriceAdapter`, each wrapped by `n4.b_2.c` and then `n4.b_2.b`.
 */
package app.feed12

import app.adapter2.AffiliateHotelSourceAdapter
import app.schema.AffiliateHotelSource

/** Reads and writes an [AffiliateHotelFragment]. */
internal object AccommodationAdapter : n4.a_2<AffiliateHotelFragment> {
  /**
   * The position of each name here is its branch number in `a`, so inserting a name means
   * renumbering every branch after it.
   */
  private val responseNames = listOf("id", "name", "star_rating", "accommodation_type", "source", "city", "url", "cover", "room")

  override fun b(writer: r4.h_2, context: n4.a0_2, value: AffiliateHotelFragment) {
    write(writer, context, value)
  }

  override fun a(reader: r4.f_2, context: n4.a0_2): AffiliateHotelFragment {
    var id: String? = null
    var name: String? = null
    var starRating: Double? = null
    var accommodationType: String? = null
    var source: AffiliateHotelSource? = null
    var city: String? = null
    var url: String? = null
    var cover: AffiliateHotelFragment.Cover? = null
    var room: AffiliateHotelFragment.Room? = null
    while (true) {
      // A result of 2 sends the next value to `starRating`, and a result of 8 sends it to `room`.
      // Any result outside 0 to 8 ends the loop.
      when (reader.a1(responseNames)) {
        0 -> id = n4.b_2.a.a(reader, context)
        1 -> name = n4.b_2.a.a(reader, context)
        2 -> starRating = n4.b_2.j.a(reader, context)
        3 -> accommodationType = n4.b_2.i.a(reader, context)
        4 -> source = n4.b_2.b(AffiliateHotelSourceAdapter).a(reader, context)
        5 -> city = n4.b_2.i.a(reader, context)
        6 -> url = n4.b_2.i.a(reader, context)
        7 -> cover = n4.b_2.b(n4.b_2.c(LargeSizeAdapter, false)).a(reader, context)
        8 -> room = n4.b_2.b(n4.b_2.c(PriceAdapter, false)).a(reader, context)
        else -> break
      }
    }
    // Only id and name reach this check. The other seven fields may still be null when the object
    // is built.
    if (id == null) n4.f_2.a(reader, "id")
    if (name == null) n4.f_2.a(reader, "name")
    return AffiliateHotelFragment(
      id = id,
      name = name,
      starRating = starRating,
      accommodationType = accommodationType,
      source = source,
      city = city,
      url = url,
      cover = cover,
      room = room,
    )
  }

  /**
   * Every field is written, null ones included, under the same names and through the same
   * per-field adapters that `a` uses, so a change to either method must be made in both.
   */
  fun write(writer: r4.h_2, context: n4.a0_2, value: AffiliateHotelFragment) {
    writer.p0("id"); n4.b_2.a.b(writer, context, value.id)
    writer.p0("name"); n4.b_2.a.b(writer, context, value.name)
    writer.p0("star_rating"); n4.b_2.j.b(writer, context, value.starRating)
    writer.p0("accommodation_type"); n4.b_2.i.b(writer, context, value.accommodationType)
    writer.p0("source"); n4.b_2.b(AffiliateHotelSourceAdapter).b(writer, context, value.source)
    writer.p0("city"); n4.b_2.i.b(writer, context, value.city)
    writer.p0("url"); n4.b_2.i.b(writer, context, value.url)
    writer.p0("cover"); n4.b_2.b(n4.b_2.c(LargeSizeAdapter, false)).b(writer, context, value.cover)
    writer.p0("room"); n4.b_2.b(n4.b_2.c(PriceAdapter, false)).b(writer, context, value.room)
  }
}
