/*
 * Converts the diamond-transfer part of an article to and from JSON, holding one required "range"
 * object that DataListAdapter2 reads and writes.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter24 : Resolver<ArticleFragment.Diamond_transfers> {
  private val fieldNames = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment.Diamond_transfers {
    var range: ArticleFragment.Range1? = null

    // Any selectName result other than 0 ends the loop. A duplicate "range" key is read again and
    // replaces the first.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> range = Adapters.obj(DataListAdapter2).resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // A missing "range" fails with that name; anything inside the range object is left to
    // DataListAdapter2.
    if (range == null) CoroutineFailures.fail(reader, "range")

    return ArticleFragment.Diamond_transfers(
      range = range
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleFragment.Diamond_transfers,
  ) {
    // The key is written before the nested object, which DataListAdapter2 fills through obj.
    writer.name("range")
    Adapters.obj(DataListAdapter2).accept(writer, customScalarAdapters, value.range)
  }
}
