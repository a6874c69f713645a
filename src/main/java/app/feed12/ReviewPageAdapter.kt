/*
 * Reads and writes the sponsor-page part of SponsorPurchaseDetailFragment, an object with
 * review_page and page fields, each handled by a wrapped nested adapter. resolve collects both
 * fields by name and reports any that stayed null; accept and toJson write the two fields in a
 * fixed order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object ReviewPageAdapter : Resolver<SponsorPurchaseDetailFragment.OnSponsorPage> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "review_page",
    "page"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseDetailFragment.OnSponsorPage {
    var reviewPage: SponsorPurchaseDetailFragment.ReviewPage? = null
    var page: SponsorPurchaseDetailFragment.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // toJson uses the same wrapped adapter with the same flag for this field, so a change to
        // either argument must be made on both sides.
        0 -> reviewPage = Adapters.nullable(DescriptionAdapter2, false).resolve(reader, customScalarAdapters)
        1 -> page = Adapters.nullable(TypenameFragmentAdapter27, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (reviewPage == null) {
      CoroutineFailures.fail(reader, "review_page")
    }
    if (page == null) {
      CoroutineFailures.fail(reader, "page")
    }
    return SponsorPurchaseDetailFragment.OnSponsorPage(
      reviewPage = reviewPage,
      page = page
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseDetailFragment.OnSponsorPage,
  ) {
    // Only forwards, so both Resolver write entry points produce the same output.
    toJson(writer, customScalarAdapters, value)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseDetailFragment.OnSponsorPage,
  ) {
    writer.name("review_page")
    Adapters.nullable(DescriptionAdapter2, false).accept(writer, customScalarAdapters,
        value.reviewPage)
    writer.name("page")
    Adapters.nullable(TypenameFragmentAdapter27, true).accept(writer, customScalarAdapters,
        value.page)
  }
}
