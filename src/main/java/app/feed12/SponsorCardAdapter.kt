/*
 * Converts SponsorPurchaseFeedCtaFragment to and from JSON. fromJson collects id, sponsor and cta
 * by their index in responseFieldNames and builds the fragment. toJson forwards to
 * writeSponsorCard, which writes the same three names in the same order.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.nullable
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

public object SponsorCardAdapter : Adapter<SponsorPurchaseFeedCtaFragment> {
  override public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SponsorPurchaseFeedCtaFragment) {
    writeSponsorCard(writer, customScalarAdapters, value)
  }

  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseFeedCtaFragment {
    var id: String? = null
    var sponsor: SponsorPurchaseFeedCtaFragment.Sponsor1? = null
    var cta: SponsorPurchaseFeedCtaFragment.Cta? = null
    while (true) {
      when (reader.selectName(responseFieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // sponsor and cta go through nullable wrappers, and an absent field leaves them null
        // without involving missingField; only id is required.
        1 -> sponsor =
            ContentUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> cta =
            ActionContentAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SponsorPurchaseFeedCtaFragment(
        id = id ?: missingField(reader, "id"),
        sponsor = sponsor,
        cta = cta)
  }

  public fun writeSponsorCard(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SponsorPurchaseFeedCtaFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // All three names are written every time, even when sponsor or cta is null; the null value is
    // passed through the nullable wrapper.
    writer.name("sponsor")
    ContentUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.sponsor)
    writer.name("cta")
    ActionContentAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.cta)
  }

  /**
   * The order must match the 0, 1 and 2 branches in fromJson.
   */
  private val responseFieldNames: List<String> = listOf("id", "sponsor", "cta")
}
