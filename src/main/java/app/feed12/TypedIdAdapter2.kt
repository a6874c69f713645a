/*
 * Reads and writes a SponsorPurchaseFeedCtaFragment.SponsorArticleSponsor made of __typename, id
 * and an onSponsorArticle part. fromJson reads the two plain fields, then rewinds so
 * ArticleWrapperAdapter3 can read the same object for onSponsorArticle. toJson writes the two
 * fields and then that part's fields into the same open object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypedIdAdapter2 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): SponsorPurchaseFeedCtaFragment.SponsorArticleSponsor {
    // This starts from the caller's typename, so a __typename key is optional; when one is
    // present, it overrides the passed value.
    var fieldTypename: String? = typename
    var id: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fieldTypename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // onSponsorArticle is read for every object, with no type condition. The rewind takes the
    // reader back to the object start, so ArticleWrapperAdapter3 sees the fields the loop already
    // consumed.
    reader.rewind()
    val onSponsorArticle =
        ArticleWrapperAdapter3.resolve(reader, customScalarAdapters)
    // These checks run after onSponsorArticle has been read, so that adapter has already processed
    // the object before a missing id is reported.
    if (fieldTypename == null) {
      CoroutineFailures.failMissingField(reader, "__typename")
    }
    if (id == null) {
      CoroutineFailures.failMissingField(reader, "id")
    }
    return SponsorPurchaseFeedCtaFragment.SponsorArticleSponsor(
      __typename = fieldTypename,
      id = id,
      onSponsorArticle = onSponsorArticle)
  }

  public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseFeedCtaFragment.SponsorArticleSponsor,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)

    // This is written every time, matching fromJson, and with no name before it, so its fields
    // join this object.
    ArticleWrapperAdapter3.writeArticle(
      writer,
      customScalarAdapters,
      value.onSponsorArticle
    )
  }
}
