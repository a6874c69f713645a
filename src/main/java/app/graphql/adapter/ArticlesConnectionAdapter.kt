/*
 * Reads and writes the page object of the security articles query. That object carries its own
 * __typename and articles fields plus an account fragment's fields in the same JSON object.
 * fromJson makes two passes over it: one for the two named fields, then, after a rewind, one by
 * AccountAdapter over the whole object.
 */
package app.graphql.adapter

import app.feed12.AccountAdapter
import app.graphql3.InvestSecurityPageArticlesQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object ArticlesConnectionAdapter : Adapter<InvestSecurityPageArticlesQuery.Page> {
  private val RESPONSE_NAMES = listOf("__typename", "articles")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestSecurityPageArticlesQuery.Page {
    var typename: String? = null
    var articles: InvestSecurityPageArticlesQuery.Articles? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> articles = RangeAdapter58.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object
    reader.rewind()
    // The fragment parse runs before the presence checks below, so a missing __typename or
    // articles is reported only after AccountAdapter has consumed the object.
    val account = AccountAdapter.fromJson(reader, customScalarAdapters)
    typename ?: missingField(reader, "__typename")
    articles ?: missingField(reader, "articles")
    return InvestSecurityPageArticlesQuery.Page(
        __typename = typename,
        articles = articles,
        pageOnAccountFragment = account
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityPageArticlesQuery.Page
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("articles")
    RangeAdapter58.obj().toJson(writer, customScalarAdapters, value.articles)
    // No name is written for the fragment; its fields go straight into the same object after
    // articles.
    AccountAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
