/*
 * Reads and writes a Cta object in two passes over the same JSON object. The first pass takes only
 * __typename. The reader is then rewound so that ActionContentAdapter2 parses the object again for
 * the fragment fields, and both results go into one Cta. Writing emits __typename and then lets
 * the same adapter write the rest.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedEdgeAdapter : Adapter<SponsorInvoiceItemFragment.Cta> {
  private val NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorInvoiceItemFragment.Cta {
    var __typename: String? = null
    // Only __typename is matched here, and any other selectName result ends the loop.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again from its start for the fragment fields.
    reader.rewind()
    // This call runs before the __typename check, so the fragment is parsed even when the type
    // name turned out to be absent.
    val sponsorPurchaseCta = ActionContentAdapter2.fromJson(reader, customScalarAdapters)

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SponsorInvoiceItemFragment.Cta(
      __typename = __typename,
      sponsorPurchaseCtaFragment = sponsorPurchaseCta,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorInvoiceItemFragment.Cta,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields are written into the same object right after __typename, with no nested
    // object around them.
    ActionContentAdapter2.toJson(writer, customScalarAdapters, value.sponsorPurchaseCtaFragment)
  }
}
