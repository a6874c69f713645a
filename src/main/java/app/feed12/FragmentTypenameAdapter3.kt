/*
 * Maps an OnFundItemCard to and from JSON by reading __typename from the object and then letting
 * DefaultCardAdapter read the card fragment from that same object. Writing mirrors this, putting
 * __typename and the fragment's fields side by side at one level rather than nesting the fragment.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.FundItem.OnFundItemCard
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentTypenameAdapter3 : Resolver<OnFundItemCard> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnFundItemCard {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)

        else -> break
      }
    }

    // Rewinding lets DefaultCardAdapter read the whole object again from its first key, including
    // the keys already passed over while looking for __typename.
    reader.rewind()
    val fundItemCardFragment = DefaultCardAdapter.resolve(reader, customScalarAdapters)

    return OnFundItemCard(__typename = _typename ?: fail(reader, "__typename"),
        fundItemCardFragment = fundItemCardFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnFundItemCard,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    DefaultCardAdapter.accept(writer, customScalarAdapters, value.fundItemCardFragment)
  }
}
