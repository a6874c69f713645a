/*
 * Builds ArticleSaveEditArticleMutation.ArticleSave by reading __typename in a first pass, then
 * rewinding so CreatorFragmentAdapter parses the same object. The parsed fragment is stored as
 * articleAndArticlesCountFragment. On output, __typename is written first and
 * CreatorFragmentAdapter.write appends the fragment's pairs to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.CreatorFragmentAdapter
import app.graphql3.ArticleSaveEditArticleMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithValueAdapter2 : Resolver<ArticleSaveEditArticleMutation.ArticleSave> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSaveEditArticleMutation.ArticleSave) {
    toJson(writer, customScalarAdapters, value)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSaveEditArticleMutation.ArticleSave {
    var typename: String? = null
    // Only index 0 is handled, so the loop stops at the first selectName result other than 0 and
    // leaves the rest of the object to the fragment pass.
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    val typename0 = typename
    // Read the same object again for the fragment fields
    reader.rewind()
    // The fragment adapter reads from the rewound start of this object, not from where the first
    // loop stopped.
    val fragment = CreatorFragmentAdapter.resolve(reader, customScalarAdapters)
    // A missing __typename is reported by name, but only after the fragment pass has already run
    // over the whole object.
    if(typename0 == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleSaveEditArticleMutation.ArticleSave(__typename = typename0, articleAndArticlesCountFragment =
        fragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleSaveEditArticleMutation.ArticleSave
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Reading uses CreatorFragmentAdapter.resolve and writing uses its write method, so a change
    // to the fragment's shape must keep both methods consistent.
    CreatorFragmentAdapter.write(writer, customScalarAdapters, value.articleAndArticlesCountFragment)
  }
}
