package app.feed12

import app.model.FeedItemRemnantSponsor
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Maps an object that carries only its __typename. No beginObject is called here, so the reader
 * must already be inside the object.
 */
object FeedItemRemnantSponsorAdapter : Adapter<FeedItemRemnantSponsor> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemRemnantSponsor {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null typename means the field never appeared, and missingField fails the parse.
    return FeedItemRemnantSponsor(
      typename = typename ?: missingField(reader, "__typename"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemRemnantSponsor) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
