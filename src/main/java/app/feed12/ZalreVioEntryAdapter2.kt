/*
 * Reads and writes an edit entry as OtherZalreVioFragment, where the typename can come from the
 * caller. readEntry collects four common fields in one pass. Then, for each type condition the
 * typename satisfies, it rewinds and lets a second adapter read the photo or introduction part
 * from the same object. The two conditions are tested independently, so if both are satisfied the
 * object is read twice more. writeEntry emits the common fields and then appends each non-null
 * part to the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.coroutine.context.possibleTypes
import app.coroutine.context.typeConditionSatisfied
import app.schema.DateType
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ZalreVioEntryAdapter2 {
  private val FIELD_NAMES = listOf(
      "__typename", "id", "updated_time", "updater"
    )

  /**
   * rootTypename seeds typename, so it is used when the object has no "__typename" key, and a
   * "__typename" key in the object replaces it.
   */
  fun readEntry(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    rootTypename: String
  ): OtherZalreVioFragment {
    var typename: String? = rootTypename
    var id: String? = null
    var updatedTime: Calendar? = null
    var updater: ZalreVioEditModels.UpdaterAccount? = null
    var onZalreVioEditPhoto: ZalreVioEditModels.ZalreVioEditPhoto? = null
    var onZalreVioEditIntroduction: ZalreVioEditModels.ZalreVioEditIntroduction? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        // Unlike the profile date, this adapter is not wrapped as nullable, and updated_time is
        // required below.
        2 -> updatedTime = customScalarAdapters.adapterFor<Calendar>(DateType.type)
            .resolve(reader, customScalarAdapters)
        3 -> updater =
            TypenameNodeAdapter2.obj(true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) throw IllegalStateException("__typename was not found")
    // Type-conditional fragments are read again from the start of the object
    if (possibleTypes("ZalreVioEditPhoto").typeConditionSatisfied(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onZalreVioEditPhoto = FromToPhotosAdapter.resolve(reader, customScalarAdapters)
    }
    if (possibleTypes("ZalreVioEditIntroduction").typeConditionSatisfied(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onZalreVioEditIntroduction = RangeAdapter22.resolve(reader, customScalarAdapters)
    }
    // These checks run after the type-conditional passes, so a missing id is reported only once
    // those passes have finished.
    if (id == null) {
      throw fail(reader, "id")
    }
    if (updatedTime == null) {
      throw fail(reader, "updated_time")
    }
    if (updater == null) {
      throw fail(reader, "updater")
    }
    return OtherZalreVioFragment(
      typename, id, updatedTime, updater, onZalreVioEditPhoto, onZalreVioEditIntroduction
    )
  }

  /**
   * writeEntry only writes name and value pairs; opening and closing the object is the caller's
   * job.
   */
  fun writeEntry(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherZalreVioFragment
  ) {
    writer.name("__typename")
    StringAdapter
        .accept(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter
        .accept(writer, customScalarAdapters, value.id)
    writer.name("updated_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type)
        .accept(writer, customScalarAdapters, value.updatedTime)
    writer.name("updater")
    TypenameNodeAdapter2.obj(true)
        .accept(writer, customScalarAdapters, value.updater)
    // Each part is written only when present and without a key of its own, so its fields sit
    // beside the common ones.
    if (value.onZalreVioEditPhoto != null) {
      FromToPhotosAdapter.toJson(writer, customScalarAdapters, value.onZalreVioEditPhoto)
    }
    if (value.onZalreVioEditIntroduction != null) {
      RangeAdapter22.toJson(writer, customScalarAdapters, value.onZalreVioEditIntroduction)
    }
  }
}
