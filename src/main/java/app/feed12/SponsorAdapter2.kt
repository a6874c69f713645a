/*
 * Reads and writes OtherSponsor. fromJson takes a typename its caller has already read, then reads
 * __typename and id from the object. Only when the SponsorArticle type condition holds does it
 * rewind and have ArticleWrapperAdapter3 read the article part. toJson writes __typename and id,
 * and adds the article fields only when onSponsorArticle is set.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The fallback branch of SponsorPurchaseFeedCtaFragment.Sponsor1 (form of TypedIdAdapter2): the
 * sponsor-article part is read only when the typename matches SponsorArticle.
 */
public object SponsorAdapter2 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): SponsorPurchaseFeedCtaFragment.OtherSponsor {
    // Seeded from the caller, so the __typename check below passes even when the object has no
    // __typename key; a key in the object overrides the seed.
    var fieldTypename: String? = typename
    var id: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fieldTypename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (fieldTypename == null) {
      CoroutineFailures.failMissingField(reader, "__typename")
    }
    var onSponsorArticle: SponsorPurchaseFeedCtaFragment.OnSponsorArticle? = null
    // The condition is given the SponsorArticle possible types plus falseVariables and
    // deferredFragmentIdentifiers from customScalarAdapters; when it is false, onSponsorArticle
    // stays null and the reader is not rewound.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SponsorArticle"), customScalarAdapters.falseVariables,
        fieldTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onSponsorArticle = ArticleWrapperAdapter3.resolve(reader, customScalarAdapters)
    }
    // id is checked only after the optional article read, so a missing id is reported after
    // ArticleWrapperAdapter3 has run.
    if (id == null) {
      CoroutineFailures.failMissingField(reader, "id")
    }
    return SponsorPurchaseFeedCtaFragment.OtherSponsor(
      __typename = fieldTypename,
      id = id,
      onSponsorArticle = onSponsorArticle)
  }

  public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseFeedCtaFragment.OtherSponsor,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    value.onSponsorArticle?.let { ArticleWrapperAdapter3.writeArticle(writer, customScalarAdapters, it) }
  }
}
