/*
 * Converts a TopicShortFragment.Profile to and from JSON, where the object holds a single photo
 * field. accept and resolve are the Resolver entry points, and both pass the nested value through
 * the ImageEffectAdapter2 chain.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoAdapter4 : Resolver<TopicShortFragment.Profile> {
  private val fieldNames = listOf(
    "photo"
  )

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TopicShortFragment.Profile) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicShortFragment.Profile {
    var photo: TopicShortFragment.Photo? = null
    while (true) {
      // Matched names are read in turn. The loop ends as soon as selectName gives any index other
      // than 0, and photo stays null if the field never appears.
      when (reader.selectName(fieldNames)) {
        0 -> photo = ImageEffectAdapter2.obj().nullable().resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopicShortFragment.Profile(
      photo
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TopicShortFragment.Profile) {
    writer.name("photo")
    ImageEffectAdapter2.obj().nullable().accept(writer, customScalarAdapters, value.photo)
  }
}
