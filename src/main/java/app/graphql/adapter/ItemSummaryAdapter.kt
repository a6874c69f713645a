package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.DiamondTransfersDiamondUsageQuery.ArticleTeaser
import app.graphql3.DiamondTransfersDiamondUsageQuery.ArticleWithCreator
import app.graphql3.DiamondTransfersDiamondUsageQuery.Creator
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes ArticleWithCreator. The three when branches follow the order id, teaser,
 * creator in RESPONSE_NAMES.
 */
object ItemSummaryAdapter : Resolver<ArticleWithCreator> {
  private val RESPONSE_NAMES = listOf("id", "teaser", "creator")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleWithCreator,
  ) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Keys may come in any order. Each is stored as it appears, and a repeated key keeps the later
   * value.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWithCreator {
    var id: String? = null
    var teaser: ArticleTeaser? = null
    var creator: Creator? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> teaser = Adapters.nonNull(TitleAdapter, false).resolve(reader, customScalarAdapters)
        2 -> creator = Adapters.nonNull(TypenameFragmentAdapter17, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required, so fail is reached for the first absent one in the order id,
    // teaser, creator.
    return ArticleWithCreator(
      id = id ?: fail(reader, "id"),
      teaser = teaser ?: fail(reader, "teaser"),
      creator = creator ?: fail(reader, "creator"),
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleWithCreator,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("teaser")
    Adapters.nonNull(TitleAdapter, false).accept(writer, customScalarAdapters, value.teaser)
    writer.name("creator")
    Adapters.nonNull(TypenameFragmentAdapter17, true).accept(writer, customScalarAdapters, value.creator)
  }
}
