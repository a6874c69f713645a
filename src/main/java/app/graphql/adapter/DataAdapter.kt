/*
 * Converts the Range of ArticleQuery, a required list of data items each handled by
 * TypenameAdapter, between JSON and Kotlin.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleQuery
import r4.JsonReader
import r4.JsonWriter

object DataAdapter : Resolver<ArticleQuery.Range> {
  private val DATA_KEYS = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleQuery.Range {
    var data: List<ArticleQuery.Data1>? = null
    while (true) {
      when (reader.selectName(DATA_KEYS)) {
        // A repeated data key replaces the earlier list. If no data key arrives, data stays null
        // and the check below reports it.
        0 -> data = Adapters.list(Adapters.obj(TypenameAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (data == null) CoroutineFailures.fail(reader, "data")
    return ArticleQuery.Range(data = data)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleQuery.Range
  ) = write(writer, customScalarAdapters, value)

  /**
   * Only the data field is written, so writing a Range produces an object with exactly one key.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Range) {
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameAdapter, true)).write(writer, customScalarAdapters,
        value.data)
  }
}
