/*
 * Builds ReviewedSponsorFragment.Article from one JSON object read in two passes. A first scan
 * picks out __typename, and after rewinding, InvestFragmentAdapter reads the same object for
 * notificationArticleInfoFragment. Writing follows the same split, with the fragment's fields
 * added after __typename.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter36 : Resolver<ReviewedSponsorFragment.Article> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewedSponsorFragment.Article {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Go back to the start of the object so the fragment adapter reads it too
    reader.rewind()
    // __typename is checked against null only after this read, so a missing typename is reported
    // after InvestFragmentAdapter has already run.
    val notificationArticleInfoFragment = InvestFragmentAdapter.resolve(reader, customScalarAdapters)
    return ReviewedSponsorFragment.Article(
        __typename = __typename ?: CoroutineFailures.missingField(reader, "__typename"),
        notificationArticleInfoFragment = notificationArticleInfoFragment
    )
  }

  /**
   * No name is written for the fragment; InvestFragmentAdapter writes into the current object
   * right after __typename.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewedSponsorFragment.Article) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    InvestFragmentAdapter.toJson(writer, customScalarAdapters, value.notificationArticleInfoFragment)
  }
}
