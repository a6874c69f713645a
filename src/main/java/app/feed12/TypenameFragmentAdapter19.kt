/*
 * Reads and writes a sponsor-purchase call-to-action made of a __typename key plus fields handled
 * by ActionContentAdapter2, kept as the nested sponsorPurchaseCtaFragment. resolve collects the
 * type name, then calls reader.m() and lets ActionContentAdapter2 read the rest; write emits the
 * type name and then the fragment's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

public object TypenameFragmentAdapter19 : Resolver<SponsorPurchaseDetailFragment.Cta> {
  private val responseNames: List<String> = listOf("__typename")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseDetailFragment.Cta,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseDetailFragment.Cta {
    var __typename: String? = null

    // Loops while the result is 0, the position of "__typename" in responseNames; a repeated key
    // overwrites the earlier value, and the first other result moves on to the fragment.
    while (reader.a1(responseNames) == 0) {
      __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }

    reader.m()
    val fields = ActionContentAdapter2.resolve(reader, customScalarAdapters)

    return SponsorPurchaseDetailFragment.Cta(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      sponsorPurchaseCtaFragment = fields
    )
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseDetailFragment.Cta,
  ) {
    writer.p0("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    ActionContentAdapter2.write(writer, customScalarAdapters, value.sponsorPurchaseCtaFragment)
  }
}
