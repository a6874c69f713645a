/*
 * Reads and writes a UserProfileFragment.Photo made of an id, a pixelate string and three size
 * objects, each size decoded by its own adapter wrapped in obj. resolve collects the keys in
 * whatever order they appear and then builds the Photo from all five, while accept emits them in
 * the fixed order of the list.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageSizesAdapter2 : Resolver<UserProfileFragment.Photo> {
  private val RESPONSE_NAMES = listOf(
      "id",
      "pixelate",
      "sizeM",
      "sizeS",
      "sizeFullscreen"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserProfileFragment.Photo {
    var _id: String? = null
    var _pixelate: String? = null
    var _sizeM: UserProfileFragment.SizeM? = null
    var _sizeS: UserProfileFragment.SizeS? = null
    var _sizeFullscreen: UserProfileFragment.SizeFullscreen? = null

    // The loop stops on any selectName result outside 0..4. If a listed key is selected twice, its
    // field keeps the last value read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.resolve(reader, customScalarAdapters)

        1 -> _pixelate = StringAdapter.resolve(reader, customScalarAdapters)

        2 -> _sizeM = obj(FeedItemRemnantSponsorAdapter, true).resolve(reader, customScalarAdapters)

        3 -> _sizeS = obj(PhotoItemDataAdapter, true).resolve(reader, customScalarAdapters)

        4 -> _sizeFullscreen = obj(FeedItemFragmentAdapter2, true).resolve(reader,
            customScalarAdapters)

        else -> break
      }
    }

    // All five fields are required. Each one that is still null is passed to fail with its key
    // name, and the checks run in argument order starting with id.
    return UserProfileFragment.Photo(id = _id ?: fail(reader, "id"),
        pixelate = _pixelate ?: fail(reader, "pixelate"),
        sizeM = _sizeM ?: fail(reader, "sizeM"), sizeS = _sizeS ?: fail(reader, "sizeS"),
        sizeFullscreen = _sizeFullscreen ?: fail(reader, "sizeFullscreen"))
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserProfileFragment.Photo,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("pixelate")
    StringAdapter.accept(writer, customScalarAdapters, value.pixelate)

    // The three sizes are written with the same adapters that resolve uses for them:
    // FeedItemRemnantSponsorAdapter, PhotoItemDataAdapter and FeedItemFragmentAdapter2.
    writer.name("sizeM")
    obj(FeedItemRemnantSponsorAdapter, true).accept(writer, customScalarAdapters, value.sizeM)

    writer.name("sizeS")
    obj(PhotoItemDataAdapter, true).accept(writer, customScalarAdapters, value.sizeS)

    writer.name("sizeFullscreen")
    obj(FeedItemFragmentAdapter2, true).accept(writer, customScalarAdapters, value.sizeFullscreen)
  }
}
