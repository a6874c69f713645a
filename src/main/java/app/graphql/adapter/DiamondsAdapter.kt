/*
 * Reads an Article holding a diamond count and a nested transfer list, then writes the same two
 * fields back in a fixed order. If either field is missing after the loop, its name is reported to
 * CoroutineFailures.fail.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersByArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The article of a diamond-transfer list: its diamond count and the transfers, read by
 * RangeHolderAdapter2. Both fields are required.
 */
object DiamondsAdapter : Resolver<DiamondTransfersByArticleQuery.Article> {
  private val RESPONSE_NAMES = listOf("diamonds", "diamond_transfers")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransfersByArticleQuery.Article {
    var diamonds: Int? = null
    var diamondTransfers: DiamondTransfersByArticleQuery.Diamond_transfers? = null
    // Index 0 is parsed as an Int and index 1 as a RangeHolderAdapter2 object. Any other
    // selectName result ends the loop, so the keys may arrive in either order, and a repeated key
    // keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> diamonds = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        1 -> diamondTransfers = Adapters.obj(RangeHolderAdapter2).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return DiamondTransfersByArticleQuery.Article(
        diamonds = diamonds ?: CoroutineFailures.fail(reader, "diamonds"),
        diamond_transfers = diamondTransfers ?: CoroutineFailures.fail(reader, "diamond_transfers"),
    )
  }

  /**
   * Writes diamonds before diamond_transfers, whatever order they had in the input.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersByArticleQuery.Article) {
    writer.name("diamonds")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.diamonds)
    writer.name("diamond_transfers")
    Adapters.obj(RangeHolderAdapter2).accept(writer, customScalarAdapters, value.diamond_transfers)
  }
}
