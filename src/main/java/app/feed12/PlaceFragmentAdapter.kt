/*
 * Converts a location object's JSON to and from LocationFragment. Ten listed keys are read in a
 * single pass, then the reader is rewound so SecurityFragmentAdapter2 can read the same object as
 * a spread fragment. Four keys are required and are checked only after that spread read. Writing
 * emits the same fields in the same order and then appends the spread fragment's output.
 */
package app.feed12

import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.failBlock
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.feed12.LocationFragment.Auth
import app.feed12.LocationFragment.Page
import app.feed12.LocationFragment.Review
import app.feed12.LocationFragment.Review_summary
import app.feed12.LocationFragment.Reviews
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceFragmentAdapter : Resolver<LocationFragment> {
  /**
   * Each key's index selects a branch in resolve; for example, "review" at 5 and "auth" at 8 are
   * nested objects that may be null.
   */
  private val RESPONSE_KEYS =
      listOf("__typename", "address", "is_local", "review_summary", "reviews", "review", "tel", "website", "auth", "page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationFragment {
    var typename: String? = null
    var address: String? = null
    var isLocal: Boolean? = null
    var reviewSummary: Review_summary? = null
    var reviews: Reviews? = null
    var review: Review? = null
    var tel: String? = null
    var website: String? = null
    var auth: Auth? = null
    var page: Page? = null
    while (true) {
      // Nested objects go through obj, and the optional ones are also wrapped in nullable; any
      // selectName result outside 0 to 9 ends the loop.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> address = NullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> isLocal = BooleanAdapter.resolve(reader, customScalarAdapters)
        3 -> reviewSummary = obj(RatingMeanAdapter).resolve(reader, customScalarAdapters)
        4 -> reviews = obj(CountAdapter).resolve(reader, customScalarAdapters)
        5 -> review = nullable(obj(IdDataAdapter2)).resolve(reader, customScalarAdapters)
        6 -> tel = NullableStringAdapter.resolve(reader, customScalarAdapters)
        7 -> website = NullableStringAdapter.resolve(reader, customScalarAdapters)
        8 -> auth = nullable(obj(ClaimPermissionsAdapter)).resolve(reader, customScalarAdapters)
        9 -> page = nullable(obj(UserAdapter9)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The spread fragment reads the same object again from its start.
    reader.rewind()
    // Runs before the required-field checks, so a missing key is reported only after this fragment
    // has read the object.
    val locationShortFragment = SecurityFragmentAdapter2.resolve(reader, customScalarAdapters)
    // __typename, is_local, review_summary and reviews are required; address, review, tel,
    // website, auth and page may stay null.
    if (typename == null) {
      failBlock(reader, "__typename")
    }
    if (isLocal == null) {
      failBlock(reader, "is_local")
    }
    if (reviewSummary == null) {
      failBlock(reader, "review_summary")
    }
    if (reviews == null) {
      failBlock(reader, "reviews")
    }
    return LocationFragment(
        typename,
        address,
        isLocal,
        reviewSummary,
        reviews,
        review,
        tel,
        website,
        auth,
        page,
        locationShortFragment)
  }

  /**
   * Delegates to writeValue, which callers can also use directly.
   */
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationFragment,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Emits names and values only, into an object the caller has already begun; the spread
   * fragment's fields are written last into that same object.
   */
  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationFragment,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("address")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.address)
    writer.name("is_local")
    BooleanAdapter.accept(writer, customScalarAdapters, value.is_local)
    writer.name("review_summary")
    obj(RatingMeanAdapter).accept(writer, customScalarAdapters, value.review_summary)
    writer.name("reviews")
    obj(CountAdapter).accept(writer, customScalarAdapters, value.reviews)
    writer.name("review")
    nullable(obj(IdDataAdapter2)).accept(writer, customScalarAdapters, value.review)
    writer.name("tel")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.tel)
    writer.name("website")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.website)
    writer.name("auth")
    nullable(obj(ClaimPermissionsAdapter)).accept(writer, customScalarAdapters, value.auth)
    writer.name("page")
    nullable(obj(UserAdapter9)).accept(writer, customScalarAdapters, value.page)
    SecurityFragmentAdapter2.accept(writer, customScalarAdapters, value.locationShortFragment)
  }
}
