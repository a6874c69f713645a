/*
 * Converts two feed GraphQL selections between JSON and model objects. For
 * UserProfileFragment.SizeM, fromJson reads __typename, rewinds, and passes the same object to
 * PhotoAdapter8 for the fragment's fields, while toJson writes __typename and then lets
 * PhotoAdapter8 add its fields. Neither adapter opens or closes the JSON object, so callers must
 * already be inside it.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object FeedItemRemnantSponsorAdapter :
    Adapter<UserProfileFragment.SizeM> {
    /**
     * A name's position in this list is the index selectName returns, so 0 stands for __typename.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserProfileFragment.SizeM {
        var __typename: String? = null
        // The loop ends once selectName yields anything but 0, and a repeated __typename key
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's own fields.
        reader.rewind()
        // The rewind above matters because the loop has already consumed the object's keys, so
        // PhotoAdapter8 would otherwise miss its fields.
        val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
        // A null __typename makes missingField fail the parse instead of building a model.
        return UserProfileFragment.SizeM(
            __typename = __typename ?: missingField(reader, "__typename"),
            photoFragment = photoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserProfileFragment.SizeM,
    ) {
        // There is no beginObject call, so __typename and PhotoAdapter8's fields all go into the
        // object the caller has already opened.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }
}

/**
 * The FeedItemRemnantSponsor branch of a feed item, which carries only its __typename. No beginObject is called here, so the reader
 * must already be inside the object.
 */
object TypenameAdapter26 : Adapter<FeedQueryData.OnFeedItemRemnantSponsor> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.OnFeedItemRemnantSponsor {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // As above, a missing __typename fails the read through missingField.
    return FeedQueryData.OnFeedItemRemnantSponsor(
      __typename = typename ?: missingField(reader, "__typename"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.OnFeedItemRemnantSponsor) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
