/*
 * Reads and writes the ETF variant of ArticleInvestFragment, whose only field is the nullable
 * Double previous_close.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object PreviousCloseAdapter : Resolver<ArticleInvestFragment.OnFinancialsETF> {
  /**
   * The single entry means selectName returns 0 for previous_close, and any other result ends the
   * read loop.
   */
  private val FIELD_NAMES: List<String> = listOf(
      "previous_close"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleInvestFragment.OnFinancialsETF,
  ) = write(writer, customScalarAdapters, value)


  /**
   * previous_close is optional. A missing or null value leaves previous_close null, so reading
   * never calls fail.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleInvestFragment.OnFinancialsETF {
    var previous_close: Double? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // NullableDoubleAdapter turns the value into a Double or null. For example,
        // {"previous_close": 12.5} gives OnFinancialsETF(previous_close = 12.5).
        0 -> previous_close = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleInvestFragment.OnFinancialsETF(
      previous_close = previous_close
    )
  }

  /**
   * The name is always written, whatever previous_close holds.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleInvestFragment.OnFinancialsETF,
  ) {
    writer.name("previous_close")
    // A null previous_close is passed to the nullable adapter rather than skipped, so the key is
    // still followed by the adapter's null output.
    Adapters.NullableDoubleAdapter.accept(writer, customScalarAdapters, value.previous_close)

  }
}
