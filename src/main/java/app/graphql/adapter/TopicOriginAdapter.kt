/*
 * Builds ArticleQuery.Article from one JSON object in two passes. The first pass reads __typename,
 * origin and allTopics. The reader is then rewound so PageFragmentAdapter4 can read its fragment
 * from that same object. On output the three fields come first, and the fragment's fields follow
 * inside the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageFragmentAdapter4
import app.graphql3.ArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicOriginAdapter : Resolver<ArticleQuery.Article> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "origin", "allTopics")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleQuery.Article) {
    toJson(writer, customScalarAdapters, value)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleQuery.Article {
    var typename: String? = null
    var origin: ArticleQuery.Origin? = null
    var allTopics: ArticleQuery.AllTopics? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            // Only __typename is required; origin and allTopics use nullable wrappers, so their
            // absence leaves null without a failure.
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            1 -> origin = Adapters.nullable(Adapters.obj(TypenameFragmentAdapter3, true)).resolve(reader, customScalarAdapters)
            2 -> allTopics = Adapters.nullable(Adapters.obj(RangeAdapter63)).resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    val typename0 = typename
    val origin0 = origin
    val allTopics0 = allTopics
    // Read the same object again for the fragment fields
    reader.rewind()
    val articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)
    // This check runs after the fragment has been parsed, so a missing __typename is reported only
    // once the second pass is done.
    if(typename0 == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleQuery.Article(__typename = typename0, origin = origin0, allTopics =
        allTopics0, articleFragment = articleFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleQuery.Article
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("origin")
    Adapters.nullable(Adapters.obj(TypenameFragmentAdapter3, true)).accept(writer, customScalarAdapters, value.origin)
    writer.name("allTopics")
    Adapters.nullable(Adapters.obj(RangeAdapter63)).accept(writer, customScalarAdapters, value.allTopics)
    // No name is written before this call, so the fragment adapter adds its own pairs directly
    // into the object already holding __typename, origin and allTopics.
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
