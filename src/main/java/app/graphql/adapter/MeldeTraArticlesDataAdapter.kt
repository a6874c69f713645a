/*
 * Converts the root Data of MeldeTraArticlesQuery to and from JSON. Its only key is
 * qualify_extend_articles, which holds a list of items handled by TypedTargetAdapter2. resolve
 * collects that list and requires it to be present. write emits the same key and list, and accept
 * forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.MeldeTraArticlesQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

/**
 * Root data for the query. The response key is snake_case and maps to meldeTraArticles.
 */
object MeldeTraArticlesDataAdapter : Resolver<MeldeTraArticlesQuery.Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("qualify_extend_articles")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MeldeTraArticlesQuery.Data) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MeldeTraArticlesQuery.Data {
    var meldeTraArticles: List<MeldeTraArticlesQuery.MeldeTraArticle>? =
        null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only the absence of the key leaves meldeTraArticles null. Whatever list the list adapter
        // returns is stored as it is.
        0 -> meldeTraArticles = Adapters.list(Adapters.obj(TypedTargetAdapter2,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }


    // The name passed to fail is the JSON key, not the Kotlin property name, so error reports
    // refer to the response field.
    if(meldeTraArticles == null) {
      CoroutineFailures.fail(reader, "qualify_extend_articles")
    }

    return MeldeTraArticlesQuery.Data(
        meldeTraArticles = meldeTraArticles
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MeldeTraArticlesQuery.Data) {
    writer.name("qualify_extend_articles")
    Adapters.list(Adapters.obj(TypedTargetAdapter2,
        true)).write(writer, customScalarAdapters, value.meldeTraArticles)

  }
}
