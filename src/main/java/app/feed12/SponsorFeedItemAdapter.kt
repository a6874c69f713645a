/*
 * Reads and writes ReviewedSponsorFragment.OtherSponsor, a sponsor whose fields depend on its
 * runtime type. fromJson starts from the caller's type name, lets a "__typename" key replace it,
 * and reads id in the same pass. Then, for each type condition that TypeConditions.evaluate
 * accepts, it rewinds and parses the whole object again with that condition's adapter. toJson
 * writes __typename and id, then each fragment that is present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorFeedItemAdapter {
  private val RESPONSE_KEYS = listOf("__typename", "id")

  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): ReviewedSponsorFragment.OtherSponsor {
    // This starts as the caller's value, and a "__typename" key in the object overwrites it.
    var typeName: String? = typename
    var id: String? = null
    var data0: ReviewedSponsorFragment.OnSponsorArticle? = null
    var data1: ReviewedSponsorFragment.OnSponsorPage? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typeName = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (typeName == null) error("__typename was not found")

    // Each matching type condition reads the object again from the start for its fragment
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SponsorArticle"), customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Earlier reads moved the reader, so each fragment adapter starts from the object's
      // beginning.
      reader.rewind()
      data0 = ArticleAdapter17.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SponsorPage"), customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      data1 = PageAdapter.resolve(reader, customScalarAdapters)
    }
    // If typeName is "SponsorPage" and only the second condition is true, onSponsorArticle stays
    // null and onSponsorPage holds PageAdapter's result.
    return ReviewedSponsorFragment.OtherSponsor(
      __typename = typeName,
      id = id ?: CoroutineFailures.fail(reader, "id"),
      onSponsorArticle = data0,
      onSponsorPage = data1,
    )
  }

  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReviewedSponsorFragment.OtherSponsor,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    if (value.onSponsorArticle != null) ArticleAdapter17.toJson(writer, customScalarAdapters, value.onSponsorArticle)
    if (value.onSponsorPage != null) PageAdapter.toJson(writer, customScalarAdapters, value.onSponsorPage)
  }
}
