/*
 * Converts an Article1 to and from JSON with three required fields: a string id, a Teaser1 parsed
 * by TitleAdapter and a Creator parsed by TypenameFragmentAdapter17. resolve gathers the keys in
 * any order into nullable locals and builds Article1 only once the object ends. write emits them
 * in list order through the same nested adapters.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.DiamondTransfersDiamondUsageQuery.Teaser1
import app.graphql3.DiamondTransfersDiamondUsageQuery.Article1
import app.graphql3.DiamondTransfersDiamondUsageQuery.Creator
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Article1. The three when branches follow the order id, teaser,
 * creator in RESPONSE_NAMES.
 */
object ItemSummaryAdapter : Resolver<Article1> {
  private val RESPONSE_NAMES = listOf("id", "teaser", "creator")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Article1,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Article1 {
    var id: String? = null
    var teaser: Teaser1? = null
    var creator: Creator? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> teaser = Adapters.nonNull(TitleAdapter, false).resolve(reader, customScalarAdapters)
        2 -> creator = Adapters.nonNull(TypenameFragmentAdapter17, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run top to bottom, so when several keys are absent fail is reached for id first.
    // For example, with only creator present, fail is first called for id.
    return Article1(
      id = id ?: fail(reader, "id"),
      teaser = teaser ?: fail(reader, "teaser"),
      creator = creator ?: fail(reader, "creator"),
    )
  }

  /**
   * Writes no enclosing object and no __typename, only these three pairs.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Article1,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("teaser")
    Adapters.nonNull(TitleAdapter, false).accept(writer, customScalarAdapters, value.teaser)
    writer.name("creator")
    Adapters.nonNull(TypenameFragmentAdapter17, true).accept(writer, customScalarAdapters, value.creator)
  }
}
