/*
 * Reads and writes a Profile2 whose only field, photo, is handled by PixelateAdapter2, wrapped in
 * notNull and then nullable. Unlike the other adapters here, resolve checks nothing after the
 * loop, so an absent photo key simply yields a Profile2 whose photo is null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object PhotoAdapter2 : Resolver<UserOnAccountFragment.Profile2> {
  private val RESPONSE_NAMES = AbstractQueueBase.e("photo")
  @Suppress("NAME_SHADOWING")
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOnAccountFragment.Profile2 {
    var photo: UserOnAccountFragment.Photo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> photo =
            Adapters.nullable(Adapters.notNull(PixelateAdapter2)).resolve(reader,
                customScalarAdapters) as UserOnAccountFragment.Photo?
        else -> break
      }
    }
    return UserOnAccountFragment.Profile2(
      photo=photo)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountFragment.Profile2) = write(writer, customScalarAdapters, value)
  /**
   * write always emits the photo key and hands a null value to the same wrapped adapter used for
   * reading.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountFragment.Profile2) {
    writer.name("photo")
    Adapters.nullable(Adapters.notNull(PixelateAdapter2)).write(writer, customScalarAdapters,
        value.photo)
  }
}
