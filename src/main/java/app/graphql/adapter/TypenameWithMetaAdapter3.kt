/*
 * Maps NavigationHeaderProfileWatcherQuery.SizeS, made of a __typename and a fragment parsed by
 * PhotoAdapter8, to and from JSON. Reading takes two passes over one object: a selectName loop
 * that looks only for __typename, then a rewind and a full parse by PhotoAdapter8. Writing mirrors
 * this with __typename followed by PhotoAdapter8.toJson inside the same object, so the fragment
 * fields never get a wrapper key.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.PhotoAdapter8
import app.graphql3.NavigationHeaderProfileWatcherQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithMetaAdapter3 : Resolver<NavigationHeaderProfileWatcherQuery.SizeS> {
  /**
   * Only __typename is listed, so the first pass records nothing else.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.single("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.SizeS) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationHeaderProfileWatcherQuery.SizeS {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment reads the same object again from its start
    reader.rewind()
    // The second pass depends on the rewind just before it, and its result becomes photoFragment
    // unchanged.
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    // A null _typename, meaning the key was absent, makes fail run with "__typename".
    return NavigationHeaderProfileWatcherQuery.SizeS(
        __typename = _typename ?: fail(reader, "__typename"),
        photoFragment = photoFragment
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.SizeS) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // __typename is written first, then the fragment fields, all in the same object.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
