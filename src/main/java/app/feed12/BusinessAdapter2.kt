/*
 * Converts a NotificationBusinessAdminFragment to and from a JSON object that has one required
 * key, business. fromJson scans keys until selectName stops matching RESPONSE_NAMES. The nested
 * value goes through NotificationNodeAdapter wrapped by obj(true) in both directions.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BusinessAdapter2 : Adapter<NotificationBusinessAdminFragment> {
  private val RESPONSE_NAMES = listOf("business")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationBusinessAdminFragment {
    var business: NotificationBusinessAdminFragment.Business? = null
    while (true) {
      // Index 0 is the position of business in RESPONSE_NAMES. A repeated key overwrites the value
      // read earlier.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> business = NotificationNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (business == null) {
      missingField(reader, "business")
    }
    return NotificationBusinessAdminFragment(business)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationBusinessAdminFragment) {
    writeBusiness(writer, customScalarAdapters, value)
  }

  fun writeBusiness(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationBusinessAdminFragment
  ) {
    // Only a name/value pair is written, with no beginObject or endObject, so the caller must
    // already have an object open on the writer.
    writer.name("business")
    NotificationNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.business)
  }

}
