/*
 * Converts a sponsor purchase Target. resolve reads __typename, calls reader.m(), then has
 * AudienceAdapter read the SponsorPurchaseTarget fields with the same reader. accept writes
 * __typename, followed by AudienceAdapter's keys.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

/**
 * A sponsor purchase's Target: its own __typename plus the fields of the SponsorPurchaseTarget
 * fragment read by AudienceAdapter, all taken from one JSON object.
 */
public object TypedWrapperAdapter6 : Resolver<SponsorPurchaseDetailFragment.Target> {
  private val responseNames: List<String> = listOf("__typename")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseDetailFragment.Target,
  ) {
    writer.p0("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    AudienceAdapter.accept(writer, customScalarAdapters, value.sponsorPurchaseTargetFragment)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseDetailFragment.Target {
    var __typename: String? = null
    // The body runs each time a1 returns 0, the place of __typename in responseNames; any other
    // value ends the loop, with no explicit break.
    while (reader.a1(responseNames) == 0) {
      __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    reader.m()
    // AudienceAdapter runs before the __typename check, so a missing __typename is reported only
    // after the audience fields have been read.
    val fields = AudienceAdapter.resolve(reader, customScalarAdapters)
    return SponsorPurchaseDetailFragment.Target(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      sponsorPurchaseTargetFragment = fields
    )
  }
}
