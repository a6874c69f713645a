/*
 * Handles DraftArticlesQuery.Articles, whose JSON form is an object with a single "range" key;
 * BeforeDataAdapter24, wrapped by Adapters.obj, reads and writes the nested range. resolve accepts
 * the key wherever it appears in the object, fails when it is absent, and wraps the result. write
 * produces the same one-key shape.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DraftArticlesQuery.Articles
import app.graphql3.DraftArticlesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeDataAdapter3 : Resolver<Articles> {
  private val responseNames = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Articles {
    var range: Range? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> range = Adapters.obj(BeforeDataAdapter24).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty object {} leaves range null and goes to fail with "range".
    if (range == null) {
        CoroutineFailures.fail(reader, "range")
    }
    return Articles(
      range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Articles) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Articles) {
    writer.name("range")
    Adapters.obj(BeforeDataAdapter24).accept(writer, customScalarAdapters, value.range)
  }
}
