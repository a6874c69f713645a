/*
 * Reads and writes MeldeTraArticlesQuery.MeldeTraArticle as a __typename plus a fragment parsed by
 * PostAdapter4. resolve makes a first pass over the object for __typename, rewinds, and has
 * PostAdapter4 read the whole object again. accept writes __typename and then lets PostAdapter4
 * add its fields alongside it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter4
import app.graphql3.MeldeTraArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedTargetAdapter2 : Resolver<MeldeTraArticlesQuery.MeldeTraArticle> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): MeldeTraArticlesQuery.MeldeTraArticle {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // the fragment reads its fields from the start of the object again
    reader.rewind()
    // This call must come after rewind, because the first loop has already consumed keys that the
    // fragment may need.
    val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)
    // The fragment is parsed before this point, so a response without __typename reaches
    // CoroutineFailures.fail only after PostAdapter4 has returned.
    return MeldeTraArticlesQuery.MeldeTraArticle(
            typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            articlePreviewFragment = articlePreviewFragment
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MeldeTraArticlesQuery.MeldeTraArticle
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // PostAdapter4 writes its fields into the object already open here, with no enclosing key.
    PostAdapter4.accept(writer, customScalarAdapters, value.articlePreviewFragment)
  }
}
