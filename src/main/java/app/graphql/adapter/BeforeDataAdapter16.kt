/*
 * Converts ArticleReactionsQuery.Range to and from a JSON object with the keys before and data.
 * Each data element goes through TypedReferenceAdapter inside a list adapter. resolve collects the
 * keys in whatever order they arrive and then insists on data. write always emits before first and
 * data second.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleReactionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter16 : Resolver<ArticleReactionsQuery.Range> {
  val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleReactionsQuery.Range {
    var before : String? = null
    var data : List<ArticleReactionsQuery.ReactionNode>? = null

    // selectName gives the position of the next known key in RESPONSE_NAMES and skips keys that
    // are not listed. It returns -1 once the object has no keys left, which ends the loop.
    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> before = Adapters.nullableString.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.obj(TypedReferenceAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // before may stay null when its key is absent or null. A missing data is reported through
    // CoroutineFailures.fail under the name "data". An empty list is not null and passes.
    val _data = data
    if (_data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return ArticleReactionsQuery.Range(
      before = before,
      data = _data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleReactionsQuery.Range) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleReactionsQuery.Range
  ) {
    writer.name("before")
    Adapters.nullableString.write(writer, customScalarAdapters, value.before)

    writer.name("data")
    Adapters.list(Adapters.obj(TypedReferenceAdapter, true)).write(writer, customScalarAdapters, value.data)
  }
}
