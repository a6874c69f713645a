/*
 * Converts an article entry of SponsorPurchaseDetailFragment to and from JSON. It reads __typename
 * and qualified_gauge itself and hands the remaining fields of the same object to PostAdapter4.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QualifiedGaugeAdapter : Resolver<SponsorPurchaseDetailFragment.Article> {
  private val FIELD_NAMES = listOf("__typename", "qualified_gauge")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseDetailFragment.Article {
    var __typename: String? = null
    var qualified_gauge: Double? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // This uses the nullable adapter, so a JSON null leaves qualified_gauge null, and it is
        // not checked after the loop.
        1 -> qualified_gauge = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read again from the start of the same object.
    reader.rewind()
    val userNameFragment = PostAdapter4.resolve(reader, customScalarAdapters)
    // This check runs only after PostAdapter4 has returned, so any failure raised while reading
    // the fragment surfaces before a missing __typename does.
    if (__typename == null) CoroutineFailures.fail(reader, "__typename")
    val _typename = __typename
    return SponsorPurchaseDetailFragment.Article(_typename, qualified_gauge, userNameFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseDetailFragment.Article) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("qualified_gauge")
    Adapters.NullableDoubleAdapter.accept(writer, customScalarAdapters, value.qualifiedGauge)
    // Writes the fragment's fields into the same object with no name of their own, mirroring the
    // rewind and reread in resolve.
    PostAdapter4.toJson(writer, customScalarAdapters, value.articlePreviewFragment)
  }}
