/*
 * Converts ArticleCommentsQuery.Article, a __typename plus an embedded fragment handled by
 * CommentsAdapter, between JSON and objects. resolve makes a first pass that picks out __typename,
 * rewinds the reader, and lets CommentsAdapter parse the whole object again for the fragment.
 * write emits __typename and then the fragment's own fields at the same level through
 * CommentsAdapter.toJson.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.CommentsAdapter
import app.graphql3.ArticleCommentsQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndStatusAdapter : Resolver<ArticleCommentsQuery.Article> {
  private val RESPONSE_NAMES = AbstractQueueBase.single("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentsQuery.Article) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCommentsQuery.Article {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is matched on this pass; the loop ends on the first selectName result
        // other than 0.
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment reads the same object again from its start
    reader.rewind()
    // This must come after rewind; without it, the read would start wherever the first pass
    // stopped.
    val articleCommentsFragment = CommentsAdapter.resolve(reader, customScalarAdapters)

    // A missing __typename still fails here even when the fragment parsed.
    return ArticleCommentsQuery.Article(
        __typename = _typename ?: fail(reader, "__typename"),
        articleCommentsFragment = articleCommentsFragment
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentsQuery.Article) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment is written without a key, so its fields join the same JSON object.
    CommentsAdapter.toJson(writer, customScalarAdapters, value.articleCommentsFragment)
  }
}
