package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

/**
 * Maps a creator to and from JSON. Only id is required; name, hide and profile stay null when
 * their keys are absent.
 */
object ItemSummaryAdapter : Resolver<QuestionFragment.Creator> {
 override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Creator) {
  writer.p0("id")
  Adapters.a.accept(writer, customScalarAdapters, value.id)
  writer.p0("name")
  Adapters.i.accept(writer, customScalarAdapters, value.name)
  writer.p0("hide")
  Adapters.b(Adapters.d(ActivityActionAdapter)).accept(writer, customScalarAdapters, value.hide)
  writer.p0("profile")
  Adapters.b(Adapters.d(PhotoWrapperAdapter)).accept(writer, customScalarAdapters, value.profile)
 }

 override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
     QuestionFragment.Creator {
  var id: String? = null
  var name: String? = null
  var hide: QuestionFragment.Hide? = null
  var profile: QuestionFragment.Profile? = null
  while (true) {
   // Branch numbers follow FIELD_NAMES order, so "hide" is branch 2. Reordering either list breaks
   // the mapping, and any other result ends the loop.
   when (reader.a1(FIELD_NAMES)) {
    0 -> id = Adapters.a.resolve(reader, customScalarAdapters)
    1 -> name = Adapters.i.resolve(reader, customScalarAdapters)
    2 -> hide = Adapters.b(Adapters.d(ActivityActionAdapter)).resolve(reader, customScalarAdapters)
    3 -> profile = Adapters.b(Adapters.d(PhotoWrapperAdapter)).resolve(reader, customScalarAdapters)
    else -> break
   }
  }
  return QuestionFragment.Creator(
   id = id ?: CoroutineFailures.fail(reader, "id"),
   name = name,
   hide = hide,
   profile = profile)
 }

 private val FIELD_NAMES = AbstractQueueBase.p(*arrayOf("id", "name", "hide", "profile"))
}
