package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Handles ArticleBlocksFragment.Question as a bare member list: resolve and write neither begin nor end the JSON
 * object, so the caller must.
 */
object IdAdapter4 : Resolver<ArticleBlocksFragment.Question> {
  private val FIELD_NAMES = listOf("id")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleBlocksFragment.Question) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleBlocksFragment.Question {
    var id: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        
        else -> break
      }
    }

    // A ArticleBlocksFragment.Question is built only after "id" has been read.
    if (id == null) { CoroutineFailures.fail(reader, "id") }
    return ArticleBlocksFragment.Question(
      id = id
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleBlocksFragment.Question) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
