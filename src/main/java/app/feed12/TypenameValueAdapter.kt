/*
 * Converts the data of an invest-security feed item between JSON and a model holding __typename
 * and a fragment built by PublishedArticleAdapter. fromJson first looks for __typename, then
 * rewinds the reader so PublishedArticleAdapter can read the same object from its first field.
 * write emits __typename and then the fragment's fields side by side.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameValueAdapter : Adapter<InvestSecurityFeedFragment.Data> {
  private val typenameField = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityFeedFragment.Data
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): InvestSecurityFeedFragment.Data {
    var typename: String? = null
    while (true) {
      when (reader.selectName(typenameField)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from the start
    reader.rewind()
    val articleInvestFragment = PublishedArticleAdapter.fromJson(reader,
        customScalarAdapters)

    // Because this check follows the fragment read, an object without __typename is still passed
    // through PublishedArticleAdapter before missingField throws.
    val __typename = typename ?: missingField(reader, "__typename")
    return InvestSecurityFeedFragment.Data(__typename, articleInvestFragment)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityFeedFragment.Data
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragment, since its fields share the object with __typename, just
    // as fromJson reads them.
    PublishedArticleAdapter.writeValue(writer, customScalarAdapters, value.articleInvestFragment)
  }
}
