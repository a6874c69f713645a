/*
 * Reads and writes FundItemDefaultMutation.FundItemDefault, an object made of a __typename plus
 * the fields of a fragment handled by FundItemAdapter2. resolve first scans the keys for
 * __typename, then rewinds the reader and hands the whole object to FundItemAdapter2, so the same
 * JSON object is read twice. write puts __typename and the fragment's fields into one object, with
 * no key of its own for the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FundItemAdapter2
import app.graphql3.FundItemDefaultMutation
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object TypenameWithEntryAdapter : Resolver<FundItemDefaultMutation.FundItemDefault> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FundItemDefaultMutation.FundItemDefault {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    reader.rewind()
    val fundItemFragment = FundItemAdapter2.resolve(reader, customScalarAdapters)
    // The typename check comes after the fragment has been read, so a missing __typename is
    // reported only once FundItemAdapter2 has run.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return FundItemDefaultMutation.FundItemDefault(
      __typename = typename as String,
      fundItemFragment = fundItemFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FundItemDefaultMutation.FundItemDefault,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FundItemDefaultMutation.FundItemDefault,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    FundItemAdapter2.accept(writer, customScalarAdapters, value.fundItemFragment)
  }
}
