/*
 * Maps a JSON object with optional introduction and photo keys to TopicFragment.Profile and back;
 * the photo goes through a wrapper built around PixelateOptionsAdapter3.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object IntroPhotoAdapter : n4.a_2<TopicFragment.Profile> {

    override fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFragment.Profile) = write(writer, customScalarAdapters, value)

    /**
     * A missing key just leaves its value null, with no fallback call. The loop stops at the first
     * index other than 0 or 1.
     */
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFragment.Profile {

      var introduction: String? = null
      var photo: TopicFragment.Photo? = null

      loop@ while (true) {
        when (reader.a1(RESPONSE_NAMES)) {
          0 -> introduction = Adapters.i.a(reader, customScalarAdapters)
          1 -> photo = n4.b_2.b(n4.b_2.d(PixelateOptionsAdapter3, false, 1, null)).a(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return TopicFragment.Profile(
        introduction = introduction,
        photo = photo
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFragment.Profile) {
        writer.p0("introduction")
        Adapters.i.b(writer, customScalarAdapters, value.introduction)
        writer.p0("photo")
        // The wrapper is built again on each call with the same arguments as in a, so reading and
        // writing use the same setup.
        n4.b_2.b(n4.b_2.d(PixelateOptionsAdapter3, false, 1, null)).b(writer, customScalarAdapters, value.photo)
      }

    private val RESPONSE_NAMES = listOf(
      "introduction",
      "photo"
    )
}
