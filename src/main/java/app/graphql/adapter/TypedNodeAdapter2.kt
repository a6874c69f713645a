/*
 * Converts ArticleSaveMutation.ArticleSave to and from JSON, where ArticleSaveMutation is an
 * import alias for ArticleSavePostNowMutation. The object is read twice: first to pick up
 * __typename, and then, after a rewind, by CreatorFragmentAdapter for its fragment fields. Writing
 * puts __typename first and lets the fragment adapter add its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.CreatorFragmentAdapter
import app.graphql3.ArticleSavePostNowMutation as ArticleSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter2 : Resolver<ArticleSaveMutation.ArticleSave> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleSaveMutation.ArticleSave {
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
    // Reading the fragment depends on the rewind above, because the typename loop has already
    // moved the reader past the keys it visited.
    val articleAndArticlesCountFragment =
        CreatorFragmentAdapter.resolve(reader, customScalarAdapters)
    // This constructor uses the parameter name __typename, and a missing __typename is routed to
    // CoroutineFailures.fail only after the fragment is parsed.
    return ArticleSaveMutation.ArticleSave(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            articleAndArticlesCountFragment = articleAndArticlesCountFragment
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticleSaveMutation.ArticleSave
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment adapter writes into the object that is already open, without a key of its own.
    CreatorFragmentAdapter.accept(writer, customScalarAdapters,
        value.articleAndArticlesCountFragment)
  }
}
