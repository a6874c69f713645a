/*
 * Converts the page-sponsor fragment of a feed item, holding a sponsor_purchase and a page,
 * through the n4.a_2 interface; FeedItemAdapter36.toJson hands its FeedItemPageSponsor value to
 * this object's toJson.
 */
package app.feed12

import app.feed12.FeedQueryData

internal object PageSponsorAdapter : n4.a_2<FeedQueryData.OnFeedItemPageSponsor> {
  private val RESPONSE_FIELDS: List<String> = listOf("sponsor_purchase", "page")

  // Interface entry point; delegates to toJson
  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedQueryData.OnFeedItemPageSponsor,
  ) {
    toJson(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      FeedQueryData.OnFeedItemPageSponsor {
    var sponsor_purchase: FeedQueryData.Sponsor_purchase1? = null
    var page: FeedQueryData.Page? = null
    while (true)  {
      when (reader.a1(RESPONSE_FIELDS)) {
        // Each field pairs its adapter with a flag, false for sponsor_purchase and true for page;
        // toJson passes the same pairs, so the two places must change together.
        0 -> sponsor_purchase = n4.b_2.c(SponsorAdapter3, false).a(reader,
            customScalarAdapters)
        1 -> page = n4.b_2.c(ResponseFragmentAdapter, true).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // These run after the loop, once per field, with the missing field's name, so when both fields
    // are absent there are two calls.
    if (sponsor_purchase == null) {
      n4.f_2.a(reader, "sponsor_purchase")
    }

    if (page == null) {
      n4.f_2.a(reader, "page")
    }

    return FeedQueryData.OnFeedItemPageSponsor(
        sponsor_purchase = sponsor_purchase, 
        page = page
    )
  }

  override fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedQueryData.OnFeedItemPageSponsor,
  ) {
    writer.p0("sponsor_purchase")
    n4.b_2.c(SponsorAdapter3, false).b(writer, customScalarAdapters,
        value.sponsor_purchase)

    writer.p0("page")
    n4.b_2.c(ResponseFragmentAdapter, true).b(writer, customScalarAdapters, value.page)
  }
}
