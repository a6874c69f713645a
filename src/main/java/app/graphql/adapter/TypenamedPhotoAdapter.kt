/*
 * Converts the Review object of LocationReviewQuery to and from JSON as a required __typename plus
 * a review fragment that ArticleAdapter18 handles over the same object. fromJson reads __typename,
 * rewinds, and passes the reader to ArticleAdapter18. toJson writes __typename and then the
 * fragment's fields into that one object, so the caller must have opened it.
 */
package app.graphql.adapter

import app.feed12.ArticleAdapter18
import app.graphql3.LocationReviewQuery.Review
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenamedPhotoAdapter : Adapter<Review> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Review {
    var _typename: String? = null
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()

    // The fragment adapter is called directly, without obj(), because it parses fields of the
    // current object rather than a nested one.
    val _reviewLocationFragment = ArticleAdapter18.fromJson(reader, customScalarAdapters)

    return Review(
        __typename = _typename ?: missingField(reader, "__typename"),
        reviewLocationFragment = _reviewLocationFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Review,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ArticleAdapter18.toJson(writer, customScalarAdapters, value.reviewLocationFragment)
  }
}
