package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads typename, then rewinds and hands the same object to PhotoAdapter8 for the photo fragment
 * fields.
 */
object TypenameFragmentAdapter28 : Resolver<UserOnAccountShortWithProfilePhotoFragment.PhotoFragmentWrapper> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOnAccountShortWithProfilePhotoFragment.PhotoFragmentWrapper {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.resolve(reader, customScalarAdapters)
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    // This runs before the typename check, so PhotoAdapter8 reads the object even when the type
    // name is missing.
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    if (typename == null) {
      fail(reader, "__typename")
    }

    return UserOnAccountShortWithProfilePhotoFragment.PhotoFragmentWrapper(
      typename = typename,
      photoFragment = photoFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountShortWithProfilePhotoFragment.PhotoFragmentWrapper) = writeValue(writer,
      customScalarAdapters,
      value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountShortWithProfilePhotoFragment.PhotoFragmentWrapper) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // No nested object is opened, so PhotoAdapter8 writes its fields straight after typename.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
