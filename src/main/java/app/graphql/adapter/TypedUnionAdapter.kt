/*
 * Reads and writes NotificationsQuery.Article. The __typename string is pulled out first, then the
 * same JSON object is read again by PostAdapter4 as the article preview fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter4
import app.graphql3.NotificationsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedUnionAdapter : Resolver<NotificationsQuery.Article> {
  private val FIELD_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.Article {
    var typename: String? = null
    // Only index 0 keeps the loop going, so it stops at the first selectName result other than
    // __typename.
    while(reader.selectName(FIELD_NAMES) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    // The reader goes back to the start of this object so that PostAdapter4 sees all of its
    // fields, not just those after the point where the loop stopped.
    reader.rewind()
    val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)
    // A null typename here means the key never appeared, and CoroutineFailures.fail is called with
    // "__typename".
    return NotificationsQuery.Article(
      __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
      articlePreviewFragment = articlePreviewFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Article) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // PostAdapter4 writes into the same object with no wrapping key, so __typename and the
    // fragment fields sit side by side.
    PostAdapter4.accept(writer, customScalarAdapters, value.articlePreviewFragment)
  }
}
