/*
 * Reads and writes QuestionFeedItemFragment.Auth as an object of two required booleans, can_edit
 * and can_delete. fromJson maps the JSON keys to the locals canEdit and canDelete and passes them
 * to the Auth constructor. A missing key ends parsing through missingField.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.feed12.QuestionFeedItemFragment.Auth
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object PermissionsAdapter : Adapter<Auth> {
  private val RESPONSE_NAMES = listOf("can_edit", "can_delete")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Auth) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Auth {
    var canEdit: Boolean? = null
    var canDelete: Boolean? = null
    while (true) {
      // Results 0 and 1 follow RESPONSE_NAMES order; any other result, including -1 at the end of
      // the object, leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> canEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> canDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // can_edit is checked first, so when both keys are absent the error names can_edit.
    if (canEdit == null) {
      missingField(reader, "can_edit")
    }
    if (canDelete == null) {
      missingField(reader, "can_delete")
    }
    return Auth(
        can_edit = canEdit,
        can_delete = canDelete
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Auth) {
    writer.name("can_edit")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_edit)
    writer.name("can_delete")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.can_delete)
  }
}
