/*
 * Reads a SysNotificationsQuery article in two steps: it takes "__typename", rewinds, and lets
 * PostAdapter4 build the ArticlePreviewFragment from the same object. Accept writes the typename
 * first, then the fragment's fields without a key of their own.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.feed12.ArticlePreviewFragment
import app.feed12.PostAdapter4
import app.graphql3.SysNotificationsQuery.Article
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SysNotificationArticleAdapter : Resolver<Article> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Article {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, PostAdapter4 would begin past the keys the loop consumed and could not
    // see the fragment's fields.
    reader.rewind()
    val articlePreviewFragment: ArticlePreviewFragment =
        PostAdapter4.resolve(reader, customScalarAdapters)
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    // The Kotlin property here is named __typename, the same as the JSON key.
    return Article(
      __typename = typename,
      articlePreviewFragment = articlePreviewFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Article,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, `value`.__typename)
    PostAdapter4.accept(writer, customScalarAdapters, `value`.articlePreviewFragment)
  }
}
