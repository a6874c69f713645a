/*
 * Builds ArticleCoverAndBlocksQuery.Article by reading only __typename in a first pass. It then
 * rewinds the reader so PageFragmentAdapter3 parses the same object into
 * articleCoverAndBlocksFragment. toJson mirrors this, writing __typename and then letting the
 * fragment adapter append its pairs to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageFragmentAdapter3
import app.graphql3.ArticleCoverAndBlocksQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithFragmentAdapter6 : Resolver<ArticleCoverAndBlocksQuery.Article> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCoverAndBlocksQuery.Article) {
    toJson(writer, customScalarAdapters, value)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCoverAndBlocksQuery.Article {
    var typename: String? = null
    // Every other field is left for the fragment pass, so the loop exits at the first selectName
    // result other than 0.
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    val typename0 = typename
    // Read the same object again for the fragment fields
    reader.rewind()
    // The fragment adapter receives the rewound reader positioned at the object's start, so it
    // sees the __typename field again as well.
    val articleCoverAndBlocksFragment = PageFragmentAdapter3.resolve(reader,
        customScalarAdapters)
    // Only __typename is required here. Its failure is raised after the fragment has been read, so
    // a fragment parse error surfaces before a missing __typename does.
    if(typename0 == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleCoverAndBlocksQuery.Article(__typename = typename0,
        articleCoverAndBlocksFragment = articleCoverAndBlocksFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleCoverAndBlocksQuery.Article
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields without a preceding name call, which places them alongside
    // __typename in the caller's object.
    PageFragmentAdapter3.toJson(writer, customScalarAdapters,
        value.articleCoverAndBlocksFragment)
  }
}
