package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * SizeSVariant pairs typename with the fields PhotoAdapter8 reads from the same object.
 */
object TypenameWrapperAdapter6 : Resolver<PageProfileFragment.SizeS1> {

  private val responseNames = AbstractQueueBase.of("__typename")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageProfileFragment.SizeS1 {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Keep between the typename loop and PhotoAdapter8.resolve. Moving it changes what the
    // fragment reader sees.
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    // The typename check runs after the photo fields are parsed, not before.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return PageProfileFragment.SizeS1(
      __typename = typename,
      photoFragment = photoFragment,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PageProfileFragment.SizeS1,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Photo fields follow typename in the same object, with no key of their own.
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
