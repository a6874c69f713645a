/*
 * Converts ArticleMonetizedFragment.Photo between JSON and Kotlin. id and pixelate are plain
 * strings, and sizeM is a nested object handled by TypenameItemAdapter2 through Adapters.wrap. All
 * three fields are required.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageEffectAdapter : Resolver<ArticleMonetizedFragment.Photo> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("id", "pixelate", "sizeM")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: ArticleMonetizedFragment.SizeM? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        // The same wrap(TypenameItemAdapter2, true) combination is used on write, so sizeM is
        // treated alike in both directions.
        2 -> sizeM = Adapters.wrap(TypenameItemAdapter2, true).resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in key-list order after the loop, so an object missing both pixelate and
    // sizeM calls fail with "pixelate" first.
    if (id == null) fail("id")
    if (pixelate == null) fail("pixelate")
    if (sizeM == null) fail("sizeM")

    ArticleMonetizedFragment.Photo(id, pixelate, sizeM)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMonetizedFragment.Photo) {
    writer.writeData(customScalarAdapters, value)
  }

  /**
   * Writes all three keys as id, pixelate, sizeM, whatever order they were read in.
   */
  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: ArticleMonetizedFragment.Photo) {
    name("id")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.id)
    name("pixelate")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.pixelate)
    name("sizeM")
    Adapters.wrap(TypenameItemAdapter2, true).accept(this, customScalarAdapters, value.sizeM)
  }
}
