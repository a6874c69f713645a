/*
 * Converts the Article object of ArticleCommentAtQuery, an id plus a comments object, between JSON
 * and its model. resolve reads the two keys, insists that both were found and builds the Article.
 * write emits id and then comments. In both directions, comments are handled by
 * CountRangeAdapter14 through Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleCommentAtQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdCommentsAdapter: Resolver<ArticleCommentAtQuery.Article> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("id", "comments")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCommentAtQuery.Article {
    // id and comments start null so that keys missing from the response can be caught after the
    // loop ends.
    var id: String? = null
    var comments: ArticleCommentAtQuery.Comments? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // id is read with the plain StringAdapter, which matches its required check below.
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> comments = Adapters.obj(CountRangeAdapter14).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required. A missing id or comments key is passed by name to
    // CoroutineFailures.fail before the Article is built, with id checked first.
    if(id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if(comments == null) {
      CoroutineFailures.fail(reader, "comments")
    }

    return ArticleCommentAtQuery.Article(id = id, comments = comments)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentAtQuery.Article) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleCommentAtQuery.Article) {
    // write emits the keys in the order id, comments, using the same adapters as resolve. It opens
    // no object of its own.
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("comments")
    Adapters.obj(CountRangeAdapter14).write(writer, customScalarAdapters, value.comments)
  }
}
